/*
 * Shows a full-window prompt with a title, a description and two button labels passed in by the
 * caller, and passes button presses on to an optional listener. initView caches the binding's four
 * views and initData fills them, so initView must run first or the lateinit fields throw. The
 * listener can be set any time before a click.
 */
package org.evvovo.fungobox.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import com.drake.brv.R
import com.hjq.shape.view.ShapeTextView
import org.evvovo.common.dialog.BaseDialog
import org.evvovo.fungobox.databinding.DialogLoginRelatedTipsBinding

/**
 * 通用的登录相关提示的对话框
 */
public class LoginRelatedTipsDialog constructor(activity: Activity, private val title: String, private val desc: String, private val confirm: String, private val cancel: String) :
    BaseDialog<DialogLoginRelatedTipsBinding>(activity, R.style.AlertDialog_AppCompat) {

    override fun getBinding(inflater: LayoutInflater): DialogLoginRelatedTipsBinding {
        return DialogLoginRelatedTipsBinding.inflate(inflater)
    }

    override fun setDialogStyle() {
        val window = window
        if (window != null) {
            // The animation style comes from the app's own R and is fully qualified, because the
            // imported R belongs to the list library and only supplies the base dialog theme.
            window.attributes.windowAnimations = org.evvovo.fungobox.R.style.app_upgrade_dialog_anim
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.decorView.setPadding(0, 0, 0, 0)
            val lp = window.attributes
            lp.gravity = Gravity.CENTER
            // Both dimensions fill the screen and the window background is transparent, so the
            // inflated layout decides where its visible content sits and what covers the rest.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = lp
        }
    }

    private lateinit var tvTitle: AppCompatTextView
    private lateinit var tvDesc: AppCompatTextView
    private lateinit var tvConfirm: ShapeTextView
    private lateinit var tvCancel: ShapeTextView
    override fun initView() {
        tvTitle = binding.tvTitle
        tvDesc = binding.tvDesc
        tvConfirm = binding.tvConfirm
        tvCancel = binding.tvCancel
        // Confirm dismisses before notifying, while cancel notifies before dismissing. With no
        // listener set, both buttons only close the dialog.
        tvConfirm.setOnClickListener {
            dismiss()
            buttonClickListener?.confirmButtonClicked()
        }
        tvCancel.setOnClickListener {
            buttonClickListener?.cancelButtonClicked()
            dismiss()
        }
    }

    override fun initViewModel() {
    }

    override fun initData() {
        tvTitle.text = title
        tvDesc.text = desc
        tvConfirm.text = confirm
        tvCancel.text = cancel
    }

    override fun loadDataEveryTime() {
    }

    private var buttonClickListener: ButtonClickListener? = null
    /**
     * Only one listener is kept, so a later call replaces the earlier one.
     */
    fun setButtonClickListener(buttonClickListener: ButtonClickListener) {
        this.buttonClickListener = buttonClickListener
    }

    interface ButtonClickListener {
        fun confirmButtonClicked()
        fun cancelButtonClicked()
    }

}
