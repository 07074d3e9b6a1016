/*
 * Shows a centred exit confirmation dialog. The host registers a PlayerExitClickListener; confirm
 * dismisses the dialog and then calls onConfirm, while cancel only dismisses. With no listener
 * registered, confirm just closes the dialog.
 */
package org.evvovo.fungobox.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater

import com.drake.brv.R

import org.evvovo.common.dialog.BaseDialog
import org.evvovo.fungobox.databinding.DialogPlayerExitBinding

class PlayerExitDialog(activity: Activity) :
    BaseDialog<DialogPlayerExitBinding>(activity, R.style.AlertDialog_AppCompat) {
    private var playerExitClickListener: PlayerExitClickListener? = null

    override fun getBinding(inflater: LayoutInflater): DialogPlayerExitBinding {
        return DialogPlayerExitBinding.inflate(inflater)
    }

    override fun initData() {
        // Dismissing first means the dialog is already closed when the host reacts to the
        // confirmation.
        binding.tvConfirm.setOnClickListener {
            dismiss()
            playerExitClickListener?.onConfirm()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun initView() {

    }

    override fun loadDataEveryTime() {

    }

    override fun setDialogStyle() {
        val window = getWindow()
        if (null != window) {
            val wlp = window.attributes
            // The animation style comes from the app's own R, because the imported R is the
            // library one used only for the base theme.
            wlp.windowAnimations = org.evvovo.fungobox.R.style.app_upgrade_dialog_anim
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.decorView.setPadding(0, 0, 0, 0)
            wlp.gravity = Gravity.CENTER
            // -2 is WindowManager.LayoutParams.WRAP_CONTENT, so the window takes the size of its
            // content.
            wlp.width = -2
            wlp.height = -2
            window.attributes = wlp
        }
    }

    fun setPlayerExitClickListener(playerExitClickListener: PlayerExitClickListener) {
        this.playerExitClickListener = playerExitClickListener
    }

    interface PlayerExitClickListener {
        fun onConfirm()
    }

    override fun initViewModel() {

    }


}
