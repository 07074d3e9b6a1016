/*
 * Offers help when playback stutters: a network speed test, a device test and customer service.
 * Each is reached by a click that logs an event and starts an activity from the owning
 * PlayerActivity. initData reads the channel id, look-back flag, source and source index from the
 * player once, and the click handlers capture those values. The reports and extras therefore
 * reflect the player state when initData ran, not at click time.
 */
package org.evvovo.fungobox.dialog

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.drake.brv.R
import org.evvovo.common.dialog.BaseDialog
import org.evvovo.common.util.report.EventReportManager
import org.evvovo.fungobox.activity.ContactCustomerServiceActivity
import org.evvovo.fungobox.activity.DeviceTestActivity
import org.evvovo.fungobox.activity.NetworkSpeedTestActivity
import org.evvovo.fungobox.activity.PlayerActivity
import org.evvovo.fungobox.databinding.DialogPlaybackLagBinding

/**
 * Takes a PlayerActivity instead of any Activity because it reads player state and starts the test
 * screens from that activity.
 */
class PlaybackLagDialog constructor(private val playerActivity: PlayerActivity) : BaseDialog<DialogPlaybackLagBinding>(playerActivity, R.style.AlertDialog_AppCompat) {

    override fun getBinding(inflater: LayoutInflater): DialogPlaybackLagBinding {
        return DialogPlaybackLagBinding.inflate(inflater)
    }

    override fun setDialogStyle() {
        val window = window
        if (window != null) {
            window.attributes.windowAnimations = org.evvovo.fungobox.R.style.app_upgrade_dialog_anim
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.decorView.setPadding(0, 0, 0, 0)
            val lp = window.attributes
            lp.gravity = Gravity.CENTER
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = lp
        }
    }

    override fun initView() {

    }

    override fun initViewModel() {

    }

    override fun initData() {
        val tvId = playerActivity.tvId
        val inLookBackMode = playerActivity.inLookBackMode()
        val source = playerActivity.currentSource
        val sourceIndex = playerActivity.currentSourceIndex
        // Both test screens get the same four extras, and the keys must match what those
        // activities read. The dialog stays open after these clicks.
        binding.llNetSpeedTest.setOnClickListener {
            // The last argument records which entry was used: net_click, device_click or
            // contact_click. The other arguments are the snapshot taken above.
            EventReportManager.getInstance().reportPlayerCheck(tvId, inLookBackMode, source, sourceIndex, "net_click")

            val startIntent = Intent(playerActivity, NetworkSpeedTestActivity::class.java)
            startIntent.putExtra("tvId", tvId)
            startIntent.putExtra("isLookBack", inLookBackMode)
            startIntent.putExtra("source", source)
            startIntent.putExtra("sourceIndex", sourceIndex)
            playerActivity.startActivity(startIntent)
        }
        binding.llDeviceTest.setOnClickListener {
            EventReportManager.getInstance().reportPlayerCheck(tvId, inLookBackMode, source, sourceIndex, "device_click")

            val startIntent = Intent(playerActivity, DeviceTestActivity::class.java)
            startIntent.putExtra("tvId", tvId)
            startIntent.putExtra("isLookBack", inLookBackMode)
            startIntent.putExtra("source", source)
            startIntent.putExtra("sourceIndex", sourceIndex)
            playerActivity.startActivity(startIntent)
        }
        binding.llContactCustomerService.setOnClickListener {
            EventReportManager.getInstance().reportPlayerCheck(tvId, inLookBackMode, source, sourceIndex, "contact_click")

            // Customer service gets no player extras; only the report carries them.
            playerActivity.startActivity(Intent(playerActivity, ContactCustomerServiceActivity::class.java))
        }
    }

    override fun loadDataEveryTime() {
    }

    /**
     * Back always dismisses. Dialog's default back handling cancels only when the dialog is
     * cancelable, and cancelling would also fire any cancel listener.
     */
    override fun onBackPressed() {
        dismiss()
    }

}
