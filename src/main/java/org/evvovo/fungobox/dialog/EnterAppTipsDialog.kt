/*
 * Shows a full-screen, undimmed dialog whose image comes from the bean's imgUrl, with a single
 * button. When the bean's forceCloseApp is 1, the button is relabelled and a click finishes all
 * activities instead of calling the callback. initView caches the views that initData and
 * loadDataEveryTime use, so it must run before them. The bean has to be set before initData reads
 * it, or the image gets a null URL and the label stays as in the layout.
 */
package org.evvovo.fungobox.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.ActivityUtils
import com.drake.brv.R
import com.hjq.shape.view.ShapeTextView
import org.evvovo.common.dialog.BaseDialog
import org.evvovo.common.util.loadBg
import org.evvovo.fungobox.bean.EnterAppTipsBean
import org.evvovo.fungobox.databinding.DialogEnterAppTipsBinding

class EnterAppTipsDialog(activity: Activity) : BaseDialog<DialogEnterAppTipsBinding>(activity, R.style.AlertDialog_AppCompat) {

    private var enterAppTipsBean: EnterAppTipsBean? = null
    private var enterAppTipsCallback: EnterAppTipsCallback? = null

    /**
     * These are lateinit, so reading them before initView assigns them throws.
     */
    private lateinit var imgContent: AppCompatImageView
    private lateinit var tvConfirm: ShapeTextView

    override fun getBinding(inflater: LayoutInflater): DialogEnterAppTipsBinding {
        return DialogEnterAppTipsBinding.inflate(inflater)
    }

    override fun setDialogStyle() {
        window?.let {
            val layoutParams = it.attributes
            layoutParams.windowAnimations = org.evvovo.fungobox.R.style.app_upgrade_dialog_anim

            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.decorView.setPadding(0, 0, 0, 0)
            val attributes = it.attributes
            attributes.gravity = Gravity.CENTER
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
            // With no dim and a transparent background, the match-parent image alone covers the
            // screen.
            attributes.dimAmount = 0f
            it.attributes = attributes
        }
    }

    override fun initViewModel() {
    }

    override fun initView() {
        imgContent = binding.imgContent
        tvConfirm = binding.tvConfirm
        tvConfirm.setOnClickListener {
            dismiss()
            // The bean is read at click time. A value of 1 closes every activity and skips the
            // callback. Any other value, or no bean, calls the callback if one is set.
            if (enterAppTipsBean != null && enterAppTipsBean!!.forceCloseApp == 1) {
                ActivityUtils.finishAllActivities()
            } else {
                enterAppTipsCallback?.confirmClick()
            }
        }
    }

    override fun initData() {
        // The URL is null when no bean was set before this runs.
        imgContent.loadBg(enterAppTipsBean?.imgUrl)
        if (enterAppTipsBean != null && enterAppTipsBean!!.forceCloseApp == 1) {
            // Only the label changes here. The click behaviour for this case is decided in
            // initView.
            tvConfirm.setText(org.evvovo.fungobox.R.string.protocol_disagree)
        }
    }

    override fun loadDataEveryTime() {
        // Confirm regains focus in loadDataEveryTime, not only once in initView.
        tvConfirm.requestFocus()
    }

    fun setEnterAppTipsBean(enterAppTipsBean: EnterAppTipsBean) {
        this.enterAppTipsBean = enterAppTipsBean
    }

    fun setEnterAppTipsCallback(enterAppTipsCallback: EnterAppTipsCallback) {
        this.enterAppTipsCallback = enterAppTipsCallback
    }

    interface EnterAppTipsCallback {
        fun confirmClick()
    }
}
