/*
 * Runs a network speed test screen: it shows local network addresses, then downloads a large file
 * into the external cache directory while a needle and a speed readout follow the transfer. A
 * one-second Timer reads the downloaded byte count that the download listener keeps writing into a
 * shared field, and each reading updates the text and rotates the pointer. When the download
 * succeeds, the ticker stops, the file is deleted, and an average speed is computed, styled into
 * one colored line and reported. On failure the ticker stops and the failure is reported instead.
 */
package org.evvovo.fungobox.activity

import android.animation.ObjectAnimator
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnDownloadListener
import com.hjq.http.model.HttpMethod
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Timer
import java.util.TimerTask
import org.evvovo.common.activity.BaseActivity
import org.evvovo.common.util.AppCore
import org.evvovo.common.util.report.EventReportManager
import org.evvovo.fungobox.R
import org.evvovo.fungobox.databinding.ActivityNetworkSpeedTestBinding
import org.evvovo.fungobox.utils.NetworkUtil
import org.evvovo.fungobox.utils.SystemUtils

class NetworkSpeedTestActivity : BaseActivity<ActivityNetworkSpeedTestBinding>() {

    /**
     * The timer and its task are created together and cleared together, so both being null means
     * no ticker is running.
     */
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    /**
     * Downloaded byte count seen at the previous tick; the gap between it and totalDownloadByte is
     * the bytes moved in one tick.
     */
    private var lastCalculateDownloadByte: Long = 0
    /**
     * Latest downloaded byte count, written by the download listener and read by the ticker.
     */
    private var totalDownloadByte: Long = 0

    override fun getViewBinding(): ActivityNetworkSpeedTestBinding {
        return ActivityNetworkSpeedTestBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Passing true asks utilcode for an IPv4 address.
        binding.tvIp.text = "IP地址：" + NetworkUtils.getIPAddress(true)
        binding.tvDns.text = "DNS地址：" + NetworkUtil.getDns(AppCore.getApplicationContext())
        binding.tvMac.text = "MAC地址：" + DeviceUtils.getMacAddress()
        binding.tvGateway.text = "网关地址：" + NetworkUtil.getGateWay()
    }

    override fun initViewModel() {
    }

    override fun initData() {
        // The download is bound to this activity's lifecycle, so leaving ends the transfer.
        // Pausing stops only the speed ticker, not the transfer.
        EasyHttp.download(this)
            .method(HttpMethod.GET)
            .file(File(externalCacheDir, "100M"))
            .url("http://dl2.speedtest.example/brower_upload_test/100M")
            .listener(object : OnDownloadListener {
                // Set when the download starts and used as the start of the interval for the
                // average speed.
                private var startTime: Long = 0
                // Holds the transfer's total size from the byte callbacks, which shadows the
                // parameter of the same name, and is the byte count used for the final average.
                private var totalByte: Long = 0

                override fun onDownloadStart(file: File) {
                    super.onDownloadStart(file)
                    // The ticker starts before startTime is taken, so its first tick (delay 0)
                    // runs against a byte count of zero.
                    this@NetworkSpeedTestActivity.startMeasuringNetSpeed()
                    startTime = System.currentTimeMillis()
                    binding.tvSpeedTestStatus.text =
                        getString(R.string.player_playback_net_speed_test_testing)
                }

                override fun onDownloadProgressChange(file: File, progress: Int) {
                }

                override fun onDownloadByteChange(file: File, totalByte: Long, downloadByte: Long) {
                    super.onDownloadByteChange(file, totalByte, downloadByte)
                    this.totalByte = totalByte
                    // Only the activity field feeds the per-second ticker; the listener's own
                    // totalByte feeds the final average.
                    this@NetworkSpeedTestActivity.totalDownloadByte = downloadByte
                }

                override fun onDownloadSuccess(file: File) {
                    this@NetworkSpeedTestActivity.stopMeasuringNetSpeed()
                    binding.tvSpeedTestStatus.text =
                        getString(R.string.player_playback_net_speed_test_finished)

                    // The file only serves the measurement, so it is removed as soon as the
                    // transfer completes.
                    if (file.exists()) {
                        file.delete()
                    }
                    val spend = System.currentTimeMillis() - startTime
                    // Average speed is totalByte × 1024 / elapsed milliseconds, rounded half-up to
                    // a whole number, e.g. 10485760 bytes over 5000 ms gives 10737418240 / 5000 =
                    // 2147483.648, so 2147484.
                    val speed =
                        BigDecimal(totalByte).multiply(BigDecimal(1024)).divide(
                            BigDecimal(
                                spend
                            ), 0, RoundingMode.HALF_UP
                        ).longValueExact()
                    // Dividing by 1024 always ends in a finite decimal, so this divide without a
                    // scale gives an exact value for the pointer.
                    rotatingPointer(BigDecimal(speed).divide(BigDecimal(1024)))
                    val speedArray = SystemUtils.formatNetSpeed(speed)

                    // These intent extras only tag the report; missing strings stay null and
                    // sourceIndex falls back to 0.
                    val tvId = intent.getStringExtra("tvId")
                    val isLookBack = intent.getBooleanExtra("isLookBack", false)
                    val source = intent.getStringExtra("source")
                    val sourceIndex = intent.getIntExtra("sourceIndex", 0)
                    EventReportManager.getInstance().reportPlayerCheck(
                        tvId,
                        isLookBack,
                        source,
                        sourceIndex,
                        "net_check_result",
                        true
                    )

                    // 1048576 is 1024 × 1024; a speed at or below it picks the slow hint, red
                    // color and warning ending, and anything above picks the normal hint, green
                    // color and smooth-viewing ending.
                    val hintText =
                        if (speed <= 1048576L) "您的网速较慢，平均网速为：" else "您的网速正常，平均网速为："
                    val speedText = speedArray[0]
                    // formatNetSpeed's result is used as number then unit; the unit is lowercased
                    // at S and B only.
                    val unitText =
                        speedArray[1].replace("S", "s").replace("B", "b")
                    val color = if (speed <= 1048576L) "#FF0000" else "#00FF00"

                    val endText =
                        if (speed <= 1048576L) "，可能会影响观看体验" else "，可以流畅观看直播"

                    val text = hintText + speedText + unitText + endText
                    val spannable = SpannableString(text)
                    // 设置第一部分文字大小和颜色
                    spannable.setSpan(
                        AbsoluteSizeSpan(14, true),
                        0,
                        hintText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        ForegroundColorSpan(Color.parseColor("#42CEFD")),
                        0,
                        hintText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    ) // 蓝色
                    // 设置第二部分文字大小和颜色
                    spannable.setSpan(
                        AbsoluteSizeSpan(14, true),
                        hintText.length,
                        hintText.length + speedText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        ForegroundColorSpan(Color.parseColor(color)),
                        hintText.length,
                        hintText.length + speedText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // 设置第三部分文字大小和颜色
                    spannable.setSpan(
                        AbsoluteSizeSpan(10, true),
                        hintText.length + speedText.length,
                        spannable.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // This pair runs from the end of the number to the end of the whole text, so
                    // it covers the end text too, and the next pair is laid over that tail.
                    spannable.setSpan(
                        ForegroundColorSpan(Color.parseColor(color)),
                        hintText.length + speedText.length,
                        spannable.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // 设置第四部分文字大小和颜色
                    spannable.setSpan(
                        AbsoluteSizeSpan(14, true),
                        hintText.length + speedText.length + unitText.length,
                        spannable.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        ForegroundColorSpan(Color.parseColor("#42CEFD")),
                        hintText.length + speedText.length + unitText.length,
                        spannable.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    ) // 蓝色
                    // The unit is now inside the styled line, so the separate unit view is emptied
                    // to avoid showing it twice.
                    binding.tvSpeed.text = spannable
                    binding.tvSpeedUnit.text = ""
                }

                override fun onDownloadFail(file: File, throwable: Throwable) {
                    this@NetworkSpeedTestActivity.stopMeasuringNetSpeed()
                    binding.tvSpeedTestStatus.text =
                        getString(R.string.player_playback_net_speed_test_not_tested)
                    // Failure reports use the same extras as success, plus false and the
                    // throwable's message.
                    val tvId = intent.getStringExtra("tvId")
                    val isLookBack = intent.getBooleanExtra("isLookBack", false)
                    val source = intent.getStringExtra("source")
                    val sourceIndex = intent.getIntExtra("sourceIndex", 0)
                    EventReportManager.getInstance().reportPlayerCheck(
                        tvId,
                        isLookBack,
                        source,
                        sourceIndex,
                        "net_check_result",
                        false,
                        throwable.message
                    )
                }
            }).start()
    }

    fun startMeasuringNetSpeed() {
        // This guard makes repeated calls harmless while a ticker is already scheduled.
        if (timer == null && timerTask == null) {
            timer = Timer()
            timerTask = object : TimerTask() {
                override fun run() {
                    runOnUiThread {
                        val speed: Long
                        // Because the period is 1000 ms, this difference is the bytes moved during
                        // roughly the last second.
                        speed = totalDownloadByte - lastCalculateDownloadByte
                        lastCalculateDownloadByte = totalDownloadByte
                        val netSpeedStrArray = SystemUtils.formatNetSpeed(speed)
                        binding.tvSpeed.text = netSpeedStrArray[0]
                        binding.tvSpeedUnit.text = netSpeedStrArray[1]
                        // The tick path rounds to a whole number of 1024-byte units before moving
                        // the pointer, unlike the exact divide used after success.
                        rotatingPointer(BigDecimal(speed).divide(BigDecimal(1024), 0, RoundingMode.HALF_UP))
                    }
                }
            }
            // Runs the task right away and then every 1000 ms on the Timer's own thread;
            // runOnUiThread moves the view updates to the main thread.
            timer?.schedule(timerTask!!, 0, 1000)
        }
    }

    /**
     * 旋转指针
     */
    private fun rotatingPointer(downloadSpeed: BigDecimal) {
        // Maps speed linearly onto the needle: the speed divided by 10240 (two decimals, half-up)
        // times 256, then shifted by -128, e.g. 5120 gives 0.50 × 256 = 128, so 0 degrees, and 0
        // gives -128.
        val rotation = BigDecimal(256).multiply(downloadSpeed.divide(BigDecimal(10240), 2, RoundingMode.HALF_UP))
        val rotationToFloat = -128 + rotation.toFloat()
        // Only the upper end is clamped, at 128 degrees, which is reached once the speed passes
        // 10240.
        val finalRotantion = if (rotationToFloat > 128f) 128f else rotationToFloat.toFloat()
        ObjectAnimator.ofFloat(
            binding.imgPointer,
            "rotation",
            binding.imgPointer.rotation,
            finalRotantion
        ).apply {
            // Each call animates from the needle's current angle, so successive ticks move it
            // smoothly instead of jumping from the start.
            duration = 500
        }?.start()
    }

    /**
     * Safe to call more than once; a cancelled Timer cannot be reused, so both references are
     * dropped and startMeasuringNetSpeed builds new ones.
     */
    fun stopMeasuringNetSpeed() {
        timerTask?.cancel()
        timerTask = null
        timer?.cancel()
        timer = null
    }

    /**
     * Nothing here restarts the ticker; within this class startMeasuringNetSpeed is called only
     * from onDownloadStart.
     */
    override fun onPause() {
        super.onPause()
        stopMeasuringNetSpeed()
    }

}
