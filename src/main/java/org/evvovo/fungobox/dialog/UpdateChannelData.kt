package org.evvovo.fungobox.dialog

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.evvovo.common.bean.video.BaseVideoInfo
import org.evvovo.fungobox.bean.ChannelBean

internal suspend fun PlayerCategoryMenuDialog.doUpdateChannelData(channels: List<BaseVideoInfo>) {
    val playingChannels = mutableListOf<ChannelBean>()
    channels.toList().forEach {
        playingChannels.add(ChannelBean(data = it))
    }
    val playingCategory = currentCategory
    if (null != playingCategory && playingCategory.playing) {
        // Matches contentId as a string against tvId. posChannel and the playing list are left
        // unchanged on no match.
        val pos = playingChannels.indexOfFirst { it.data.contentId.toString() == channelCurrentEpgEntity?.tvId }
        if (-1 != pos) {
            posChannel = pos
            playingChannels[posChannel].playing = true
            this.playingChannels.clear()
        }
    }
    // The first load fills this list, and so does a load of the playing category that holds the
    // playing channel.
    if (this.playingChannels.isEmpty()) {
        this.playingChannels.addAll(playingChannels)
    }
    withContext(Dispatchers.Main) {
        showingChannels.clear()
        showingChannels.addAll(playingChannels)
        if (isInitViewed) {
            channelsItemBridgeAdapter.updateData(showingChannels)
            pbChannel.visibility = View.INVISIBLE
            vgChannels.visibility = View.VISIBLE
            // Restore channel focus only when the shown category is the playing one.
            if (null != playingCategory && playingCategory.playing) {
                vgChannels.selectedPosition = posChannel
            }
            if (vgDate.isShown) {
                processDateSelect()
            }
        }
    }
}
