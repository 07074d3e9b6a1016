/*
 * Base for the row beans of a multi-type list. Each subclass reports a layout type through
 * getItemType, chosen from the int constants below, and a span size for how much of a row it
 * fills. The row's data sits in the public field object. Per-row state (position, exposure flag, a
 * tag and a top margin value) is kept in plain public fields that callers set directly.
 */
package org.evvovo.common.bean.multiple;

import org.evvovo.common.bean.MultiItemEntity;

public abstract class MultipleItem<T> implements MultiItemEntity {
    //所有对象bean对应的布局都需要用一个int常量标识去
    public static final int Multi_Channel_Small = 1;
    /**
     * Values are not in declaration order and leave gaps (5 is declared after 7, and the next
     * value is 31). A new constant must not reuse a value already taken here, since the type value
     * alone picks the layout.
     */
    public static final int Multi_Channel_Big = 2;
    public static final int Multi_Big_Banner = 6;
    public static final int Multi_Horizontal_Scroll = 7;
    public static final int Multi_Title_Bar = 5;
    public static final int Multi_Line = 31;
    public static final int Multi_BottomMore_SmallVideo = 32;
    public static final int Multi_Horizontal_LoveShow = 33;//忧忧秀，横向一屏3个
    public static final int Multi_Horizontal_AuthorRec = 34;//热门主播，横向一屏4个
    public static final int Multi_Horizontal_HotChannel = 35;//热门频道，横向一屏3个

    public static final int Multi_Bottom_More_Short = 42;//长视频底部按钮
    public static final int Multi_Bottom_More_LoveShow = 43;
    public static final int Multi_Grid_Home_ChannelList = 52;//频道版，我的收藏和热门版块

    public static final int Multi_Task_GroupTitle = 53;//任务页群组标头
    public static final int Multi_Task_Info = 54;//任务页任务条目
    public static final int Multi_Task_InfoMore = 55;//任务页任务底部
    public static final int Multi_Wallet_Money_Title = 56;//我的钱包流量
    public static final int Multi_Wallet_Money_Info = 57;//我的钱包货币
    public static final int Multi_Play_Channel_Tip = 60;//播放提示
    public static final int Multi_Play_Channel_From = 61;//播放片源
    public static final int Multi_Play_Channel_Info = 62;//播放简介
    public static final int Multi_Play_Channel_User = 63;//播放下方用户信息
    public static final int Multi_Play_Channel_LoveShow = 64;//播放下方是否有忧忧
    public static final int Multi_Play_Channel_Recommend = 65;//播放下方推荐视频
    public static final int Multi_Play_Channel_Recommend_Ad = 66;//播放下方百川推荐 广告
    public static final int Multi_Play_Channel_Recommend_More = 67;//播放下方更多推荐 跳转首页
    public static final int Multi_Play_Channel_Comment = 68;//播放下方普通评论
    public static final int Multi_Play_Channel_Comment_Empty = 69;//播放下方普通评论跳转

    //banner占位
    public static final int Multi_Ad_banner = 13;
    //大图占位
    public static final int Multi_Ad_Big = 12;
    //其它占位
    public static final int Multi_Ad_Other = 14;
    //阅读全文占位
    public static final int Multi_Ad_ReadMore = 15;
    //频道内部广告
    public static final int Multi_Ad_Channel = 16;



    //关注主播页面顶部刷新条
    public static final int Multi_Other_FocusPageTop = 1001;
    //关注主播页面为空时的视频推荐
    public static final int Multi_Other_FocusEmptyRecommenVideo = 1002;



    //一级页面下方配将
    public static final int Multi_Other_1 = 1021;
    public static final int Multi_Other_2 = 1022;
    public static final int Multi_Other_3 = 1023;

    public int pos;
    public boolean isExposured;//是否非首次曝光 true表示已经曝光过（用户看过）
    public String convertTag;
    public int marginPos;//给布局设置顶边距 用以区分两个连续的item布局
    public MultipleItem() {

    }

    /**
     * Returns this so the tag can be set inline, as in list.add(item.setConvertTag(tag)). The
     * return type is the raw MultipleItem, so the chained value loses the generic parameter.
     */
    public MultipleItem setConvertTag(String tag) {
        this.convertTag = tag;
        return this;
    }
    /**
     * Wraps the given data object. The no-argument constructor leaves object null, as
     * BaseGroupEntity uses it and keeps its data in its own fields.
     */
    public MultipleItem(T object) {
        this.object = object;
    }

    //我们设计的bean应该保存数据对象，由adapter根据type来取对应的
    //属性赋值到每种不同的条目view上
    public T object;//获取数据对象是不需要做类型判断的，有adapter依据type类型做处理

    //用来实现一行多个条目的
    public abstract float getSpanSize();

    //判断数据是否有效
    public boolean hasData(){
        // By default every item counts as having valid data; a subclass must override this to
        // report missing data.
        return true;
    };
}
