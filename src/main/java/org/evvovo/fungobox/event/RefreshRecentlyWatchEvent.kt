package org.evvovo.fungobox.event

import com.jeremyliao.liveeventbus.core.LiveEvent
import org.evvovo.common.network.bean.ChannelCurrentEpgEntity

/**
 * 刷新近期浏览
 */
data class RefreshRecentlyWatchEvent(var channelCurrentEpgEntity: ChannelCurrentEpgEntity.DataBean?) :
    LiveEvent
