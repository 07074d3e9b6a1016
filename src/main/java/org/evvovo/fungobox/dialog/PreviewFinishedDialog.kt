/*
 * Shows a centred notice that a preview has ended and that the user cannot dismiss without
 * choosing. Its tip text, image and button labels come from the enjoy_card_conf server config.
 * Confirm calls confirmClick and leaves the dialog open, while cancel dismisses first and then
 * calls cancelClick. Each time the dialog is shown, focus moves to the confirm button.
 */
package org.evvovo.fungobox.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater

import com.drake.brv.R

import org.evvovo.common.CommonCache
import org.evvovo.common.dialog.BaseDialog
import org.evvovo.common.util.JSONUtils
import org.evvovo.common.util.loadBg
import org.evvovo.fungobox.databinding.DialogPreviewFinishedBinding

class PreviewFinishedDialog(activity: Activity) :
    BaseDialog<DialogPreviewFinishedBinding>(activity, R.style.AlertDialog_AppCompat) {
    private var previewFinishCallback: PreviewFinishCallback? = null

    override fun getBinding(inflater: LayoutInflater): DialogPreviewFinishedBinding {
        return DialogPreviewFinishedBinding.inflate(inflater)
    }

    override fun initView() {
        // With back and outside touches both blocked, the only ways out are the two buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        binding.tvCancel.setOnClickListener {
            dismiss()
            previewFinishCallback?.cancelClick()
        }
        binding.tvConfirm.setOnClickListener {
            // The dialog stays open after confirm; closing it is left to the callback.
            previewFinishCallback?.confirmClick()
        }

        //设置样式
        val enjoy_card_conf = CommonCache.serverConfig.enjoy_card_conf
        // Each text reads its key from the config, with the third argument as the default. The
        // default labels for cancel and confirm differ when CommonCache.isLingDongTv() is true.
        binding.tvPreviewFinishedTips.text = JSONUtils.getString(
            enjoy_card_conf, "previewFinishTips", "试看已结束"
        )
        val imgPreviewFinished = binding.imgPreviewFinished
        // The image key's default is empty, so the background depends on what the config provides.
        imgPreviewFinished.loadBg(
            JSONUtils.getString(enjoy_card_conf, "previewFinishImage", "")
        )
        binding.tvCancel.text = JSONUtils.getString(
            enjoy_card_conf,
            "previewFinishExit",
            if (CommonCache.isLingDongTv()) "关闭" else "退出程序"
        )
        binding.tvConfirm.text = JSONUtils.getString(
            enjoy_card_conf,
            "previewFinishGotoRecharge",
            if (CommonCache.isLingDongTv()) "立即开通" else "立即畅享"
        )
    }

    override fun loadDataEveryTime() {
        //焦点
        binding.tvConfirm.requestFocus()

    }

    override fun initData() {

    }

    override fun setDialogStyle() {
        val window = getWindow()
        if (null != window) {
            val wlp = window.attributes
            wlp.windowAnimations = org.evvovo.fungobox.R.style.app_upgrade_dialog_anim
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.decorView.setPadding(0, 0, 0, 0)
            wlp.gravity = Gravity.CENTER
            wlp.width = -2
            wlp.height = -2
            window.attributes = wlp
        }
    }

    fun setPreviewFinishCallback(previewFinishCallback: PreviewFinishCallback) {
        this.previewFinishCallback = previewFinishCallback
    }

    interface PreviewFinishCallback {
        fun confirmClick()
        fun cancelClick()
    }

    override fun initViewModel() {

    }
}
