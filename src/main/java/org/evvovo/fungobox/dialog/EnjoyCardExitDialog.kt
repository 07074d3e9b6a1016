/*
 * Shows a small centered confirmation dialog about exiting, with a transparent window background.
 * Confirm closes the dialog and then notifies the listener registered through the setter. Cancel
 * only closes it.
 */
package org.evvovo.fungobox.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.drake.brv.R
import org.evvovo.common.dialog.BaseDialog
import org.evvovo.fungobox.databinding.DialogEnjoyCardExitBinding

class EnjoyCardExitDialog(activity: Activity) : BaseDialog<DialogEnjoyCardExitBinding>(activity, R.style.AlertDialog_AppCompat) {

    private var enjoyCardExitClickListener: EnjoyCardExitClickListener? = null

    override fun getBinding(inflater: LayoutInflater): DialogEnjoyCardExitBinding {
        return DialogEnjoyCardExitBinding.inflate(inflater)
    }

    override fun setDialogStyle() {
        window?.let {
            val layoutParams = it.attributes
            // The animation is written into the window's attributes object, which is reassigned to
            // the window below so the change takes effect.
            layoutParams.windowAnimations = org.evvovo.fungobox.R.style.app_upgrade_dialog_anim

            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Clearing the decor padding keeps the wrap-content window the same size as the
            // inflated layout.
            it.decorView.setPadding(0, 0, 0, 0)
            val attributes = it.attributes
            attributes.gravity = Gravity.CENTER
            attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = attributes
        }
    }

    override fun initViewModel() {
    }

    override fun initView() {
        binding.tvTips.setText(org.evvovo.fungobox.R.string.enjoy_card_exit_tips)
    }

    override fun initData() {
        binding.tvConfirm.setOnClickListener {
            // Dismissal happens before the callback. If no listener was set, confirm just closes
            // the dialog.
            dismiss()
            enjoyCardExitClickListener?.onConfirm()
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        // Focus starts on confirm, so pressing a key-driven select on open confirms by default.
        binding.tvConfirm.requestFocus()
    }

    override fun loadDataEveryTime() {
    }

    fun setEnjoyCardExitClickListener(enjoyCardExitClickListener: EnjoyCardExitClickListener) {
        this.enjoyCardExitClickListener = enjoyCardExitClickListener
    }

    interface EnjoyCardExitClickListener {
        fun onConfirm()
    }
}
