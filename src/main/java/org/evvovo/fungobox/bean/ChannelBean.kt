/*
 * Wraps one BaseVideoInfo with a mutable playing flag that starts false.
 */
package org.evvovo.fungobox.bean

import org.evvovo.common.bean.video.BaseVideoInfo

data class ChannelBean (
    val data: BaseVideoInfo,
    var playing: Boolean = false
)
