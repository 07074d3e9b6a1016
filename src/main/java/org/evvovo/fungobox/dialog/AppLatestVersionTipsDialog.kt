/*
 * Shows a centred, wrap-sized tip dialog on a transparent background that closes itself about two
 * seconds after loadDataEveryTime runs. The countdown lives in autoDismissJob. Each call cancels
 * the previous countdown before starting a new one, and detaching the window cancels it so no
 * dismiss fires afterwards.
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.evvovo.common.dialog.BaseDialog
import org.evvovo.fungobox.R
import org.evvovo.fungobox.databinding.DialogAppLatestVersionTipsBinding

class AppLatestVersionTipsDialog(activity: Activity) :BaseDialog<DialogAppLatestVersionTipsBinding>(activity,com.drake.brv.R.style.AlertDialog_AppCompat) {
    /**
     * Null until the first loadDataEveryTime; keeps the pending countdown so a repeat call or a
     * window detach can cancel it.
     */
    private var autoDismissJob: Job? = null

    override fun getBinding(inflater: LayoutInflater): DialogAppLatestVersionTipsBinding {
        return DialogAppLatestVersionTipsBinding.inflate(inflater)
    }

    override fun setDialogStyle() {
        val window: Window? = window
        if (window != null) {
            window.attributes.windowAnimations = R.style.app_upgrade_dialog_anim
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.decorView.setPadding(0, 0, 0, 0)
            val attributes: WindowManager.LayoutParams = window.attributes
            attributes.gravity = Gravity.CENTER
            attributes.width = LayoutParams.WRAP_CONTENT
            attributes.height = LayoutParams.WRAP_CONTENT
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
        autoDismissJob?.cancel()
        // A new scope per call, so this job is the only handle on the timer; the 2000 ms delay
        // suspends on a background dispatcher instead of blocking the UI thread.
        autoDismissJob = CoroutineScope(Dispatchers.Default).launch {
            delay(2000)
            // Child of autoDismissJob, so cancelling that job also drops a dismiss that has not
            // run yet; Main keeps dismiss on the UI thread.
            launch(Dispatchers.Main){
                dismiss()
            }
        }
    }

    /**
     * Cancelled before the base class detaches so a pending countdown does not call dismiss on a
     * window already gone.
     */
    override fun onDetachedFromWindow() {
        autoDismissJob?.cancel()
        super.onDetachedFromWindow()
    }
}
