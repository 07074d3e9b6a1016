/*
 * Mutable watch-list row: itemType is TYPE_ITEM (1) unless set to TYPE_HEADER (0), title starts
 * empty, both entry beans null.
 */
package org.evvovo.fungobox.bean

import org.evvovo.common.network.bean.user.RecentWatchListEntity

class WatchListBean {
    companion object{
       val TYPE_HEADER = 0
       val TYPE_ITEM = 1
    }
    var itemType = TYPE_ITEM
    var title:String = ""
    var recentWatchBean: RecentWatchListEntity.DataBean? = null
    var recommendBean: Recommend_Channel.DataBean.ChannelBean.ContentBeanX? = null
}
