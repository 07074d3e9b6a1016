package org.evvovo.tvbus

/**
 * Result of TvBus.startPlay: the local playable URL, or null when the engine stopped with an error.
 */
interface TvBusCallBack {
    fun onPlayableUrl(playableUrl: String?)

    fun onPrepared(url: String?) = onPlayableUrl(url)

    fun onError(errno: Int) = onPlayableUrl(null)
}
