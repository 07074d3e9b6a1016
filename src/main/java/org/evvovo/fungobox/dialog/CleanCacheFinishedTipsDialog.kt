/*
 * Shows a small centred tip after a cache clean and closes it on its own about two seconds after
 * loadDataEveryTime runs. autoDismissJob holds the only running countdown. A repeat call restarts
 * the two seconds from zero by cancelling the old job first, and onDetachedFromWindow cancels it
 * so the dialog is not dismissed after detaching.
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
import org.evvovo.fungobox.databinding.DialogCleanCacheFinishedTipsBinding

class CleanCacheFinishedTipsDialog(activity: Activity) :BaseDialog<DialogCleanCacheFinishedTipsBinding>(activity,com.drake.brv.R.style.AlertDialog_AppCompat) {
    /**
     * Null until loadDataEveryTime first runs; replaced on every later call.
     */
    private var autoDismissJob: Job? = null

    override fun getBinding(inflater: LayoutInflater): DialogCleanCacheFinishedTipsBinding {
        return DialogCleanCacheFinishedTipsBinding.inflate(inflater)
    }

    override fun setDialogStyle() {
        val window: Window? = window
        if (window != null) {
            // Set on the current attributes object; the reassignment below applies it to the
            // window together with gravity and size.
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
        // Cancelling first means two quick calls leave one timer, so the dialog closes 2000 ms
        // after the latest call, not the earliest.
        autoDismissJob = CoroutineScope(Dispatchers.Default).launch {
            delay(2000)
            // Launched as a child, so cancelling autoDismissJob during or after the delay also
            // cancels this dismiss; Main puts the call on the UI thread.
            launch(Dispatchers.Main){
                dismiss()
            }
        }
    }

    /**
     * Stops a countdown still pending when the window goes away, before the base class handles the
     * detach.
     */
    override fun onDetachedFromWindow() {
        autoDismissJob?.cancel()
        super.onDetachedFromWindow()
    }

}
