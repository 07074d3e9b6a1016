/*
 * Shows a full-screen tip dialog on a transparent background with no dimming behind it. Unlike the
 * other tip dialogs it starts no timer, and every data and view hook is empty, so it stays open
 * until dismissed from outside this class.
 */
package org.evvovo.fungobox.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams
import android.view.Window
import android.view.WindowManager
import com.drake.brv.R
import org.evvovo.common.dialog.BaseDialog
import org.evvovo.fungobox.databinding.DialogAppUpgradingTipsBinding

class AppUpgradingTipsDialog(activity: Activity) :BaseDialog<DialogAppUpgradingTipsBinding>(activity,R.style.AlertDialog_AppCompat) {
    override fun getBinding(inflater: LayoutInflater): DialogAppUpgradingTipsBinding {
        return DialogAppUpgradingTipsBinding.inflate(inflater)
    }

    override fun setDialogStyle() {
        val window: Window? = window
        if (window != null) {
            // Fully qualified because R in this file is imported from com.drake.brv, while this
            // animation style comes from the app's own resources.
            window.attributes.windowAnimations = org.evvovo.fungobox.R.style.app_upgrade_dialog_anim
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.decorView.setPadding(0, 0, 0, 0)
            val attributes: WindowManager.LayoutParams = window.attributes
            attributes.gravity = Gravity.CENTER
            // Fills the screen in both directions, where the other tip dialogs wrap their content.
            attributes.width = LayoutParams.MATCH_PARENT
            attributes.height = LayoutParams.MATCH_PARENT
            // Zero dim keeps the screen behind at full brightness even though the window covers
            // it.
            attributes.dimAmount = 0.0f
            window.attributes = attributes
        }
    }

    override fun initData() {

    }

    override fun initView() {

    }

    override fun initViewModel() {

    }

    override fun loadDataEveryTime() {

    }
}
