/*
 * Handles the server-time request used to check the enjoy card's expiry. A valid time is cached
 * and passed to checkEnjoyCard. A failure, or a value too small to be real, falls back to the last
 * cached server time. If that cached time is more than six hours from the device clock, the
 * preview is ended instead.
 */
package org.evvovo.fungobox.activity

import android.view.View
import com.hjq.http.listener.OnHttpListener
import kotlin.math.abs
import org.evvovo.common.CommonCache
import org.evvovo.common.analytics.AnalyticsCore
import org.evvovo.common.util.MMKVUtils
import org.evvovo.common.util.UserSp
import org.evvovo.tvbus.TvBus
import timber.log.Timber

internal class PlayerActivityNetworkTimeListener(private val activity: PlayerActivity, private val enjoyCardDue: String) :
    OnHttpListener<Int> {
    override fun onHttpSuccess(integer: Int) {
        Timber.tag("getNetworkTime").e("getNetworkTime:$integer")
        // A value of 1000 or less counts as missing and goes through the failure path, so the
        // cached fallback applies to it too.
        if (integer > 1000) {
            MMKVUtils.getInstance().putInt("serverTime", integer)
            activity.checkEnjoyCard(enjoyCardDue,integer)
        } else {
            onHttpFail(Throwable("integer is null"))
        }
    }

    override fun onHttpFail(throwable: Throwable) {
        Timber.tag("getNetworkTime").e("getNetworkTime:${throwable.message}")
        AnalyticsCore.getInstance().onEvent("getNetworkTimeError", "用户Id:${UserSp.getInstance().entity.serial_id} 错误信息:${throwable.message}")
        //服务器时间没获取到，则使用本地缓存的服务器时间
        val serverTime: Int = MMKVUtils.getInstance().getInt("serverTime", 0)
        // The time is stored in seconds, so it is scaled to milliseconds before the comparison,
        // and the gap counts in either direction. If nothing was cached, 0 gives a gap equal to
        // the whole current epoch time, so the preview ends.
        val isOver: Boolean =
            abs(serverTime * 1000.toLong() - System.currentTimeMillis()) > 6 * 60 * 60 * 1000.toLong()//六小时
        // Ends the preview: it stops the video view and TvBus playback, marks previewFinished and
        // shows the dialog. The preview banner stays hidden when CommonCache.isLingDongTv() is
        // true.
        if (isOver) {
            activity.binding.sllPreview.visibility =
                if (CommonCache.isLingDongTv()) View.GONE else View.VISIBLE
            activity.binding.tvPreviewTips.text = "试看已结束"
            activity.binding.pbLoading.visibility = View.GONE
            activity.previewFinished = true
            activity.binding.videoView.pause()
            TvBus.getInstance().stopPlay()
            activity.showPreviewFinishedDialog()
        } else {
            activity.checkEnjoyCard(enjoyCardDue, serverTime)
        }
    }
}
