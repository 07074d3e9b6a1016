/*
 * Runs the app's home screen, which hosts a portrait or landscape home fragment in one container
 * and swaps it when the orientation changes. Incoming intents carry either package-installer
 * results or channel commands, and channel commands reach the portrait fragment only. Setup opens
 * a WebSocket, sends it a heartbeat every few minutes, and subscribes to bus events that reconnect
 * the socket or report update downloads. The back key opens an exit dialog instead of leaving, and
 * onDestroy removes the bus observers, stops the heartbeat and closes the socket.
 */
package org.evvovo.fungobox.activity

import android.content.Intent
import android.content.pm.PackageInstaller
import android.content.res.Configuration
import android.view.KeyEvent
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.evvovo.common.CommonCache
import org.evvovo.common.activity.BaseActivity
import org.evvovo.common.event.RedoWebSocketEvent
import org.evvovo.common.network.host.ServiceHostManager
import org.evvovo.common.util.MMKVUtils
import org.evvovo.common.util.YuntuUtils
import org.evvovo.common.util.report.EventReportManager
import org.evvovo.common.util.report.YuntuReportModel
import org.evvovo.common.websocket.RealtimeConnectCallback
import org.evvovo.common.websocket.WebSocketHandler
import org.evvovo.fungobox.R
import org.evvovo.fungobox.application.EvvovoApplication
import org.evvovo.fungobox.databinding.ActivityHomeBinding
import org.evvovo.fungobox.dialog.PlayerExitDialog
import org.evvovo.fungobox.event.NetworkChangeEvent
import org.evvovo.fungobox.event.ReportUpdateDownloadEvent
import org.evvovo.fungobox.fragment.HorizontalHomeFragment
import org.evvovo.fungobox.fragment.VerticalHomeFragment
import org.evvovo.fungobox.utils.AppUpdateHelper
import org.evvovo.tvbus.TvBus
import timber.log.Timber
import java.util.concurrent.TimeUnit

class HomeActivity : BaseActivity<ActivityHomeBinding>() {
    private var verticalHomeFragment: VerticalHomeFragment? = null
    private var horizontalHomeFragment: HorizontalHomeFragment? = null
    private var playerExitDialog: PlayerExitDialog? = null
    private var socket: Disposable? = null

    /**
     * Compared against the action of intents that arrive in onNewIntent, so that install results
     * are told apart from channel commands.
     */
    private val PACKAGE_INSTALLED_ACTION = "org.evvovo.install"

    override fun getViewBinding(): ActivityHomeBinding = ActivityHomeBinding.inflate(
        layoutInflater
    )

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        if (PACKAGE_INSTALLED_ACTION == intent?.action) {
            val bundle = intent.extras
            // If the intent has no extras, status is null, no status case matches, and the else
            // branch reports it as unrecognized.
            val status = bundle?.getInt(PackageInstaller.EXTRA_STATUS)
            val message = bundle?.getString(PackageInstaller.EXTRA_STATUS_MESSAGE)
            when (status) {
                // The installer needs the user's consent, so the confirmation intent it supplied
                // is launched and its result arrives here again later.
                PackageInstaller.STATUS_PENDING_USER_ACTION -> {
                    val confirmIntent =
                        bundle!![Intent.EXTRA_INTENT] as Intent
                    startActivity(confirmIntent)
                }
                PackageInstaller.STATUS_SUCCESS -> {
                    // Restarts the app so that the freshly installed build is the one running.
                    AppUtils.relaunchApp(true)

                }
                PackageInstaller.STATUS_FAILURE, PackageInstaller.STATUS_FAILURE_ABORTED,
                PackageInstaller.STATUS_FAILURE_BLOCKED, PackageInstaller.STATUS_FAILURE_CONFLICT,
                PackageInstaller.STATUS_FAILURE_INCOMPATIBLE, PackageInstaller.STATUS_FAILURE_INVALID,
                PackageInstaller.STATUS_FAILURE_STORAGE -> {
                    showMsg("Install failed! $status, $message")
                }
                else -> {
                    showMsg("Unrecognized status received from installer: $status")
                }
            }
        } else if (ScreenUtils.isPortrait()) {
            verticalHomeFragment?.let {
                when (intent?.action) {
                    "org.evvovo.fungobox.PreChannel" -> {
                        it.playPreChannel()
                    }
                    "org.evvovo.fungobox.NextChannel" -> {
                        it.playNextChannel()
                    }
                    "org.evvovo.fungobox.PlayChannel" -> {
                        // A PlayChannel intent without a tvName extra falls back to "CCTV-1".
                        val selectTvName = intent?.getStringExtra("tvName") ?: "CCTV-1"
                        it.getTvIdByName(selectTvName)
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun initViewModel() {
        // Observed with this activity as lifecycle owner, so it is cleared automatically; a redo
        // request drops the current connection and then opens a new one.
        LiveEventBus.get(RedoWebSocketEvent::class.java).observe(this) {
            webSocket.disconnect()
            webSocket.reconnect()
        }
    }

    override fun initView() {
        (application as EvvovoApplication).startuped = true

        if (ScreenUtils.isPortrait()) {
            verticalHomeFragment = VerticalHomeFragment()
            // The channel from the launch intent is handed over before the fragment is attached,
            // because the fragment has not been created yet when this runs.
            if (intent?.action == "org.evvovo.fungobox.PlayChannel") {
                val selectTvName = intent.getStringExtra("tvName") ?: "CCTV-1"
                verticalHomeFragment?.setTvNameFromHomeActivity(selectTvName)
            }
            // Both orientations use the tag "home" in the same container, so a later replace
            // always swaps out whichever fragment is showing.
            supportFragmentManager.beginTransaction()
                .replace(R.id.frameParent, verticalHomeFragment!!, "home")
                .commitAllowingStateLoss()
        } else {
            horizontalHomeFragment = HorizontalHomeFragment()
            supportFragmentManager.beginTransaction()
                .replace(R.id.frameParent, horizontalHomeFragment!!, "home")
                .commitAllowingStateLoss()
        }

        // Confirming the dialog is the only way the back key closes this screen; onKeyDown always
        // shows the dialog instead.
        playerExitDialog = PlayerExitDialog(this)
        playerExitDialog?.setPlayerExitClickListener(object :
            PlayerExitDialog.PlayerExitClickListener {
            override fun onConfirm() {
                finish()
            }
        })
    }

    override fun initData() {
        // The active report is sent only when the flag was stored explicitly as false, because a
        // missing key reads as true. After an update download is reported, the flag becomes false,
        // so the next initData sends the report once. Success then stores true, while failure
        // keeps false, so the report is retried on the next launch.
        if (CommonCache.isMK() && !MMKVUtils.getInstance().getBoolean("update_active_reported", true)) {
            EventReportManager.getInstance().reportUpdateActive(
                YuntuUtils.getDeviceId(),
                YuntuUtils.getDeviceInfoWithoutMD5(),
                YuntuUtils.getAndroidId(),
                MMKVUtils.getInstance().getString("SP_MiitId", ""),
                object :
                    YuntuReportModel.UploadReportCallback {
                    override fun uploadFinish() {
                        MMKVUtils.getInstance().putBoolean("update_active_reported", true)
                    }

                    override fun uploadFail() {
                        MMKVUtils.getInstance().putBoolean("update_active_reported", false)
                    }
                })
        }

        // Checks for an app update; the boolean argument is passed as it stands.
        AppUpdateHelper.getInstance().checkUpdate(true)

        // Connects the socket before the bus observers are bound, so a network-change event can
        // only reconnect a handler that has already connected once.
        doWebSocket()
        bindEvent()
    }

    /**************************************************WebSocket相关***************************************************/
    private val websockRefreshTime = 3//心跳包间隔时间(分钟)
    /**
     * Created with the activity, so the RedoWebSocketEvent observer and the network observer can
     * call it before doWebSocket runs.
     */
    private var webSocket: WebSocketHandler = WebSocketHandler()
    private fun doWebSocket() {
        webSocket.setCallBack(RealtimeConnectCallback(webSocket))
        webSocket.connect(ServiceHostManager.getInstall().ws_service)
        // The interval first fires after three minutes and then every three minutes on the IO
        // scheduler. The disposable is kept so that onDestroy can stop the heartbeat.
        socket = Observable.interval(
            websockRefreshTime.toLong(),
            TimeUnit.MINUTES,
            Schedulers.io()
        )
            .doOnError { }
            .subscribe {
                // Sends an "echo" login string as the heartbeat message.
                webSocket.sendMessage(
                    RealtimeConnectCallback.getSocketLoginString("echo")
                )
            }
    }
    /**************************************************WebSocket相关***************************************************/


    /**************************************************事件总线***************************************************/
    private val networkChangeEventObserver = Observer<NetworkChangeEvent> {
        // After any network change, the socket is torn down and reopened against the new
        // connection.
        webSocket.disconnect()
        webSocket.reconnect()
    }

    /**
     * Reports an update download with the new version code. Both outcomes store false, so the next
     * initData sends the update-active report.
     */
    private val reportUpdateDownloadEventObserver = Observer<ReportUpdateDownloadEvent> {
        EventReportManager.getInstance().reportUpdateDownload(
            YuntuUtils.getDeviceId(),
            YuntuUtils.getDeviceInfoWithoutMD5(),
            YuntuUtils.getAndroidId(),
            MMKVUtils.getInstance().getString("SP_MiitId"),
            it.versionCode,
            object :
                YuntuReportModel.UploadReportCallback {
                override fun uploadFinish() {
                    MMKVUtils.getInstance().putBoolean("update_active_reported", false)
                }

                override fun uploadFail() {
                    MMKVUtils.getInstance().putBoolean("update_active_reported", false)
                }
            })
    }

    /**
     * observeForever is not tied to a lifecycle, so onDestroy has to remove these same observer
     * instances. Registration and removal both depend on the same CommonCache.isMK() check.
     */
    private fun bindEvent() {
        LiveEventBus.get(NetworkChangeEvent::class.java)
            .observeForever(networkChangeEventObserver)

        if (CommonCache.isMK()) {
            LiveEventBus.get(ReportUpdateDownloadEvent::class.java)
                .observeForever(reportUpdateDownloadEventObserver)
        }
    }
    /**************************************************事件总线***************************************************/


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // In landscape, the D-pad up, left and right keys go to the horizontal fragment, and its
        // result is returned. If that fragment is null, the key falls through to super. The down
        // key is never forwarded.
        if ((KeyEvent.KEYCODE_DPAD_UP == keyCode || KeyEvent.KEYCODE_DPAD_LEFT == keyCode || KeyEvent.KEYCODE_DPAD_RIGHT == keyCode)
            && ScreenUtils.isLandscape()) {
            horizontalHomeFragment?.let {
                return it.onKeyDown(keyCode, event)
            }
        } else if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Consumes the back key so that the activity is not finished directly.
            playerExitDialog?.show()
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Dismisses the dialog so that it does not stay over the new layout.
        playerExitDialog?.dismiss()

        // A new fragment for the new orientation replaces the old one under the "home" tag. Other
        // orientation values leave the current fragment in place.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            horizontalHomeFragment = HorizontalHomeFragment()
            supportFragmentManager.beginTransaction()
                .replace(R.id.frameParent, horizontalHomeFragment!!, "home")
                .commitAllowingStateLoss()
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            verticalHomeFragment = VerticalHomeFragment()
            supportFragmentManager.beginTransaction()
                .replace(R.id.frameParent, verticalHomeFragment!!, "home")
                .commitAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (CommonCache.isMK()) {
            (application as EvvovoApplication).startuped = false
        }
        // Releases the TvBus singleton along with this screen.
        TvBus.getInstance().release()

        LiveEventBus.get(NetworkChangeEvent::class.java)
            .removeObserver(networkChangeEventObserver)
        if (CommonCache.isMK()) {
            LiveEventBus.get(ReportUpdateDownloadEvent::class.java)
                .removeObserver(reportUpdateDownloadEventObserver)
        }
        // The heartbeat is disposed before the socket is closed, so no echo is sent on a closed
        // handler. Any exception is logged rather than thrown during destruction.
        try {
            if (null != socket) socket?.dispose()
            webSocket.disconnect()
        } catch (ex: Exception) {
            Timber.e(ex)
        }

    }

}
