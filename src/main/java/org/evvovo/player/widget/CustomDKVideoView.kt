/*
 * Wraps the base video view to report player events through one callback, parse playback URLs
 * carrying extra request headers, and detect stutter. Play-state changes from the base view are
 * mapped to callback methods, and buffering states are counted. play() strips a "#" suffix, pulls
 * Referer and User-Agent values out of the URL, sets the URL with those headers, applies any start
 * offset, starts playback, then starts lag checking. Lag checking runs two global-scope loops: one
 * samples frame rate each second, the other judges both counters at each configured period. pause
 * and release stop these loops, and resume restarts them.
 */
package org.evvovo.player.widget

import android.content.Context
import android.util.AttributeSet

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.evvovo.common.CommonCache
import org.evvovo.common.util.appGlobalScope

import timber.log.Timber

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.AbstractPlayer
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory
import xyz.doikki.videoplayer.player.BaseVideoView

class CustomDKVideoView : BaseVideoView<AbstractPlayer> {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Stays null until setEventCallBack; every call on it is null-safe, so earlier events are
     * dropped.
     */
    private var eventCallBack: EventCallBack? = null
    /**
     * Incremented by the per-second frame-rate samples and reset by countLagTimes at the end of
     * each period.
     */
    private var fpsLagCount = 0
    private var bufferingCount = 0
    /**
     * Start offset in milliseconds; -1 means no skip.
     */
    private var startTime: Long = -1L
    /**
     * Both loops re-read this after each delay, so clearing it ends them even when their jobs are
     * not cancelled.
     */
    private var checkingLag = false
    private var checkFpsJob: Job? = null
    private var countLagTimesJob: Job? = null

    private val onStateChangeListener: OnStateChangeListener =
        object : SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                super.onPlayStateChanged(playState)
                when (playState) {
                    -1 -> eventCallBack?.onPlayError()
                    2 -> eventCallBack?.onPrepared()
                    3 -> eventCallBack?.onSeekComplete()
                    5 -> eventCallBack?.onPlayComplete()
                    6 -> {
                        // Buffer starts are counted per period for the lag judgment.
                        bufferingCount++
                        eventCallBack?.onBufferStart()
                    }
                    7 -> eventCallBack?.onSeekComplete()
                }
            }
        }

    override fun setInitOptions() {
        super.setInitOptions()
        // Reapplies the current scale type after the base options are set; values outside 0 to 2
        // are ignored.
        setScale(mCurrentScreenScaleType)
    }
    init {
        addOnStateChangeListener(onStateChangeListener)
    }

    override fun pause() {
        super.pause()
        stopCheckLag()
    }

    override fun resume() {
        super.resume()
        startCheckLag()
    }

    override fun release() {
        super.release()
        stopCheckLag()
    }

    /**
     * 卡顿检测
     */
    private fun startCheckLag() {
        // Checking runs only in test mode or when lag checking is enabled.
        if (!CommonCache.isTest() && !CommonCache.lagCheckOpen()) return
        if (mMediaPlayer == null) return
        checkingLag = true
        // Previous jobs are cancelled first, so repeated starts never leave duplicate loops
        // running.
        countLagTimesJob?.cancel()
        countLagTimesJob = null
        checkFpsJob?.cancel()
        checkFpsJob = null
        checkFpsJob = appGlobalScope.launch(Dispatchers.Default) {
            while (checkingLag) {
                delay(1000)
                checkFpsLag()
            }
        }
        countLagTimesJob = appGlobalScope.launch(Dispatchers.Default) {
            while (checkingLag) {
                // The period is read on each pass, so a changed setting applies from the next
                // cycle; for example, a period of 5 gives 5000 ms.
                val time = CommonCache.lagCheckPeriod().toLong() * 1000
                delay(time)
                launch(Dispatchers.Main) {
                    countLagTimes()
                }
            }
        }
    }

    private fun checkFpsLag() {
        if (mMediaPlayer == null) return
        appGlobalScope.launch(Dispatchers.Main) {
            Timber.i("播放中：${isPlaying()}，fps：${mMediaPlayer.getFps()}")
            // A second counts as laggy while playing at or below the criterion; for example, a
            // criterion of 15 and an fps of 12 adds one.
            if (isPlaying() && CommonCache.fpsLagCriterion().toFloat() >= mMediaPlayer.getFps()) {
                fpsLagCount++
            }
        }
    }

    private fun countLagTimes() {
        // Either threshold suffices; for example, a buffering threshold of 3 with 3 buffer starts
        // in the period triggers onLag.
        if (CommonCache.bufferingLagCheckCount() <= bufferingCount || CommonCache.fpsLagCheckCount() <= fpsLagCount) {
            eventCallBack?.onLag()
        }

        // Both counters reset, so each period is judged alone.
        bufferingCount = 0
        fpsLagCount = 0
    }

    private fun stopCheckLag() {
        checkingLag = false
        checkFpsJob?.cancel()
        checkFpsJob = null
        countLagTimesJob?.cancel()
        countLagTimesJob = null
    }

    fun setScale(type: Int) {
        when (type) {
            0 -> setScreenScaleType(0)
            1 -> setScreenScaleType(1)
            2 -> setScreenScaleType(2)
        }
    }

    /**
     * 0 selects the Ijk factory and 1 selects Android's media player; any other value leaves the
     * factory unchanged.
     */
    fun setPlayer(type: Int) {
        when (type) {
            0 -> setPlayerFactory(IjkPlayerFactory.create())
            1 -> setPlayerFactory(AndroidMediaPlayerFactory.create())
        }
    }

    fun setEventCallBack(eventCallBack: EventCallBack) {
        this.eventCallBack = eventCallBack
    }

    fun setStartTime(cacheStartTime: Long) {
        // Converts seconds to milliseconds; 90 becomes 90000, while -1 or lower becomes -1.
        startTime = if (-1L < cacheStartTime) cacheStartTime * 1000 else -1L
    }

    interface EventCallBack {
        fun onPlayError()
        fun onPlayComplete()
        fun onBufferStart()
        fun onPrepared()
        fun onSeekComplete()
        fun onLag()
    }

    fun stopPlayBack() {
        mMediaPlayer?.stop()
    }

    fun play(url: String) {
        stopCheckLag()
        // The old player is released before the new URL is set.
        release()

        // Everything from the first "#" onward is dropped; for example, "a.m3u8#x" becomes
        // "a.m3u8".
        var videoUrl = if (url.contains("#")) {
            val arr = url.split("#")
            if (arr.isNotEmpty()) {
                arr[0]
            } else {
                url
            }
        } else {
            url
        }

        var header = ""
        var agent = ""

        // Headers sit between the first and the last "@@" and are separated by "@"; for example,
        // "u@@referer=r@User-Agent=ua@@" yields URL "u", Referer "r", and agent "ua".
        val start = videoUrl.indexOf("@@")
        val end = videoUrl.lastIndexOf("@@")
        if (start > -1 && end > -1 && start != end) {
            val headerStr = videoUrl.substring(start + 2, end)
            val arr = headerStr.split("@")
            for (a in arr) {
                // Only the first "=" separates key from value, and a segment without one sets
                // nothing. A key matching "referer" in any case sets Referer, and any other key
                // sets the agent.
                if (!a.contains("=")) continue
                val k = a.split("=")[0]
                val v = a.substring(k.length + 1)
                if (k.equals("referer", true)) {
                    header = v
                } else {
                    agent = v
                }
            }
            // Only the text before the first "@@" remains the URL.
            videoUrl = videoUrl.substring(0, start)
        }else{
            //只包含agent信息
            val lastId = videoUrl.lastIndexOf("@User-Agent=")
            // The marker must follow at least one character; the agent is the text between its
            // first and second occurrences.
            if(lastId>0){
                val arr = videoUrl.split("@User-Agent=");
                videoUrl = arr[0]
                agent = arr[1]
            }
        }
        val headers = HashMap<String,String>()
        // Blank values are not sent as headers.
        if(header.isNotEmpty()&&!header.isBlank()){
            headers["Referer"] = header
        }
        if(agent.isNotEmpty()&&!agent.isBlank()){
            headers["User-Agent"] = agent
        }
        setUrl(videoUrl,headers)
        // The skip is registered before start() so playback opens at the offset.
        if(-1L!=startTime) skipPositionWhenPlay(startTime)
        start()
        startCheckLag()
    }
}
