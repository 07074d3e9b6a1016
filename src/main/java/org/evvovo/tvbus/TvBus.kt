/*
 * Wraps a streaming engine so the app can play a stream URL and be told when a playable HLS
 * address is ready. init registers one listener on the engine and then starts it, and startPlay
 * stores the URL and callback before asking TVCore to start that URL. Engine events reach the
 * listener, which passes the HLS URL or an error code to the stored callback on the main
 * dispatcher. On two specific error codes it restarts the current URL instead.
 */
package org.evvovo.tvbus

import com.blankj.utilcode.util.JsonUtils
import com.zalmemex.engine.TVCore
import com.zalmemex.engine.TVListener
import com.zalmemex.engine.TvBusUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.evvovo.common.util.appGlobalScope
import timber.log.Timber

class TvBus {
    
    /**
     * Read by the listener when an event arrives, replaced on each startPlay and cleared by
     * stopPlay.
     */
    internal var callBack: TvBusCallBack? = null
    var playing = false
    /**
     * Kept so onStop can restart the same stream without the caller.
     */
    private var currentUrl = ""

    fun init() {
        TvBusUtil.getInstance().setTVListener(object : TVListener {
            override fun onInited(result: String?) {
                Timber.tag(TAG).i("onInited")
                result?.let {
                    val tvcore = JsonUtils.getInt(result, "tvcore", 1)
                    if (tvcore == 0) {
                        Timber.tag(TAG).i("tvbus ready")
                    }
                }
            }

            override fun onStart(result: String?) {
                Timber.tag(TAG).i("onStart")
            }

            override fun onPrepared(result: String?) {
                Timber.tag(TAG).i("onPrepared")
                result?.let {
                    // A case-insensitive substring check gates parsing, yet the callback is still
                    // called when the parsed value is blank.
                    if (it.contains("\"hls\"", true)) {
                        val playbackUrl = JsonUtils.getString(it, "hls", "")
                        if (!playbackUrl.isNullOrBlank()) {
                            Timber.tag(TAG).i("playbackUrl = %s", playbackUrl)
                        }
                        // callBack is read when the coroutine runs, so a stopPlay before then
                        // means nothing is delivered.
                        appGlobalScope.launch(Dispatchers.Main) {
                            callBack?.onPrepared(playbackUrl)
                        }
                    }
                }
            }

            override fun onInfo(result: String?) {
                result?.let {
                    val mTmPlayerConn = JsonUtils.getInt(it,"hls_last_conn", 0)
                    val mBuffer = JsonUtils.getInt(it,"buffer", 0)
                    // Integer math, so 250000 becomes 250000 * 8 / 1000 = 2000.
                    val mDownloadRate = JsonUtils.getInt(it,"download_rate", 0) * 8 /1000
                    Timber.tag(TAG).i("mTmPlayerConn:$mTmPlayerConn mBuffer:$mBuffer mDownloadRate:${mDownloadRate}KB/S")
                }
            }

            override fun onStop(result: String?) {
                Timber.tag(TAG).i("onStop")
                result?.let {
                    // Defaults to 1, so a missing errno counts as no error and nothing happens.
                    val errno = JsonUtils.getInt(it, "errno", 1)
                    if (errno < 0) {
                        // These two error codes are recoverable: restart the same stream
                        if (errno == -109 || errno == -107) {
                            // Reuses the stored callback, so the caller keeps receiving events
                            // after the restart.
                            startPlay(currentUrl, callBack)
                        } else {
                            appGlobalScope.launch(Dispatchers.Main) {
                                callBack?.onError(errno)
                            }
                        }
                    }
                }
            }

            override fun onQuit(result: String?) {
                Timber.tag(TAG).i("onQuit")
            }
        })
        TvBusUtil.getInstance().startTvBus()
    }

    fun startPlay(url: String, callBack: TvBusCallBack?) {
        currentUrl = url
        this.callBack = callBack
        TVCore.getInstance().start(currentUrl)
        playing = true
    }

    fun stopPlay() {
        playing = false
        callBack = null
        TvBusUtil.getInstance().stopTvBus()
    }

    fun release() {
        // Stops playback and clears the callback before quitting the engine.
        stopPlay()
        TvBusUtil.getInstance().quitTvBus()
    }

    companion object {
        private const val TAG = "TvBus"

        private val instance = TvBus()

        @JvmStatic
        fun getInstance() = instance
    }
}
