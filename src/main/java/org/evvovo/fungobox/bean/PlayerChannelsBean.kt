/*
 * Groups a channel list under a tag id and name; the list may be null.
 */
package org.evvovo.fungobox.bean

import org.evvovo.common.bean.video.BaseVideoInfo

data class PlayerChannelsBean (
    val tagId: Int,
    val tagName: String,
    val channels: List<BaseVideoInfo>?
)
