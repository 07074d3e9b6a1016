/*
 * Pairs a BaseVideoInfo with its replaceable list of dates and a playing flag.
 */
package org.evvovo.fungobox.bean

import org.evvovo.common.bean.video.BaseVideoInfo

data class PlayerChannelBean (
    val data: BaseVideoInfo,
    var dates: List<PlayerDateBean>,
    var playing: Boolean = false
)
