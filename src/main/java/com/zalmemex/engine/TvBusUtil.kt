/*
 * Keeps one shared instance that drives TVCore: startTvBus configures and starts it on an IO
 * coroutine in the app-wide scope, stopTvBus and quitTvBus end it, and setTVListener passes the
 * listener straight to TVCore.
 */
package com.zalmemex.engine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.evvovo.common.util.AppCore
import org.evvovo.common.util.appGlobalScope

class TvBusUtil {

    private val tvCore: TVCore by lazy { TVCore.getInstance() }
    private var tvBusJob: Job? = null

    companion object {
        private val instance = TvBusUtil()

        @JvmStatic
        fun getInstance() = instance
    }


    fun setTVListener(tvListener: TVListener) {
        tvCore.setTVListener(tvListener)
    }

    fun startTvBus() {
        tvBusJob = appGlobalScope.launch(Dispatchers.IO) {
            tvCore.setPlayPort(8902)
            tvCore.setServPort(0)
            tvCore.setRunningMode(1)
            tvCore.setOption("public_pport", "1")
            // run is reached only when init returns 0; any other result ends the coroutine without
            // running.
            if (tvCore.init(AppCore.getApplicationContext()) == 0) {
                tvCore.run()
            }
        }
    }

    fun stopTvBus() {
        tvCore.stop()
    }

    fun quitTvBus() {
        tvCore.quit()
        // tvBusJob is null if startTvBus was never called, so nothing is cancelled then.
        tvBusJob?.cancel()
    }

}
