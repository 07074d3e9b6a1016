/*
 * Wraps a recommended channel content item with a type that defaults to 1; it compares by
 * reference.
 */
package org.evvovo.fungobox.bean

class HomeHotChannelBean (
    val type: Int = 1,
    var data: Recommend_Channel.DataBean.ChannelBean.ContentBeanX
)
