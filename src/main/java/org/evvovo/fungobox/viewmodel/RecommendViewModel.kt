/*
 * Loads the home banner and the hot-channel list for the recommend screen, filters both against
 * block and visibility rules, and publishes them through bannerData and channelData. Banner
 * filtering changes the response list in place while walking it from the end. It may swap an item
 * for its block_conf replacement, depending on the user's list membership and BlockHelper. Channel
 * data is turned into ContentBeanX items by the same mapping RecentlyWatchedViewModel uses for
 * favorites. Here, though, an empty list is posted even when no hot channels come back.
 */
package org.evvovo.fungobox.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.hjq.http.listener.OnHttpListener

import org.evvovo.common.account.BlockHelper
import org.evvovo.common.bean.NavigationItem
import org.evvovo.common.network.http.HttpUtils
import org.evvovo.common.util.UserSp
import org.evvovo.common.viewmodel.BaseViewModel
import org.evvovo.fungobox.api.HomeBanner
import org.evvovo.fungobox.api.HomeChannelInfo
import org.evvovo.fungobox.bean.BannerListEntity
import org.evvovo.fungobox.bean.HomeChannelContentEntity
import org.evvovo.fungobox.bean.Recommend_Channel

class RecommendViewModel(application: Application) : BaseViewModel(application) {

    var bannerData: MutableLiveData<List<NavigationItem>> = MutableLiveData()
    var channelData : MutableLiveData<MutableList<Recommend_Channel.DataBean.ChannelBean.ContentBeanX>> = MutableLiveData()



    fun getRecommendBanner() {
        HttpUtils.getInstance().doGet(this, HomeBanner(1), object : OnHttpListener<BannerListEntity> {
            override fun onHttpSuccess(bannerListEntity: BannerListEntity) {
                // A null or empty banner list posts an empty list so observers still get a value.
                // A failed request posts nothing.
                if (bannerListEntity.data == null || bannerListEntity.data.isEmpty()){
                    bannerData.postValue(ArrayList())
                    return
                }
                // Walking from the last index down means removeAt(i) only shifts elements that
                // were already visited, so no item is skipped.
                var i = bannerListEntity.data.size - 1
                while (i >= 0) {
                    val typ = bannerListEntity.data[i].typ
                    // Items with any of these typ values are dropped outright.
                    if ("13" == typ || "14" == typ || "18" == typ
                            || "28" == typ || "29" == typ || "34" == typ) {
                        bannerListEntity.data.removeAt(i)
                    } else {
                        if ("18" == bannerListEntity.data[i].typ
                                || "14" == bannerListEntity.data[i].typ) {
                            val nativeService = bannerListEntity.data[i].info6
                            val loveShow = "com.evvovo.loveshow"
                            if (!nativeService.equals(loveShow)) {
                                bannerListEntity.data.removeAt(i)
                            }
                        } else if (bannerListEntity.data[i].block_conf != null) {
                            if ("1" == bannerListEntity.data[i].block_conf.hasBlock) {
                                // Because && binds tighter than ||, a blacklisted user always gets
                                // the replacement. Other users get it only when they are not
                                // whitelisted and BlockHelper.hasBlock reports true for the item's
                                // area, minPoints and minExp.
                                if (UserSp.getInstance().isBlackListUsers || !UserSp.getInstance().isWhiteListUsers
                                        && BlockHelper.getInstance().hasBlock(bannerListEntity.data[i].block_conf.area,
                                        bannerListEntity.data[i].block_conf.minPoints, bannerListEntity.data[i].block_conf.minExp)) {
                                    // The item is replaced by its block_conf in the same slot, so
                                    // list size and order stay unchanged.
                                    bannerListEntity.data[i] = bannerListEntity.data[i].block_conf
                                }
                            }
                        }
                    }
                    i--
                }


                bannerData.postValue(bannerListEntity.data)
            }

            override fun onHttpFail(throwable: Throwable) {

            }
        })
    }


    fun getHomeChannelInfo(tagId : Int){
        HttpUtils.getInstance().doGet<HomeChannelContentEntity>(this,
            HomeChannelInfo(tagId),
            object : OnHttpListener<HomeChannelContentEntity>{
                override fun onHttpSuccess(homeChannelContentEntity: HomeChannelContentEntity) {
                    rebuildData(homeChannelContentEntity)
                }

                override fun onHttpFail(throwable: Throwable) {
                    channelData.postValue(ArrayList())
                }

            })


    }

    /**
     * This posts channelData whenever entity is non-null, unlike the favorite mapping in
     * RecentlyWatchedViewModel. A missing or empty hotChannels block yields an empty list, and
     * only a null entity posts nothing.
     */
    private fun rebuildData(entity: HomeChannelContentEntity?) {
        if (entity == null) {
            return
        }
        val contentBeanXList = ArrayList<Recommend_Channel.DataBean.ChannelBean.ContentBeanX>()
        if (entity.data.hotChannels != null && entity.data.hotChannels.contents.isNotEmpty()) {

            entity.data.hotChannels.contents.removeAll { data ->
                data.isHiddenList()
            }

            for (j in entity.data.hotChannels.contents.indices) {
                val contentsData = entity.data.hotChannels.contents[j]
                val contentBeanX = Recommend_Channel.DataBean.ChannelBean.ContentBeanX()
                // position keeps the index from the filtered contents, so entries dropped below
                // leave gaps in the posted positions.
                contentBeanX.position = j
                val channelEntity = contentsData.channelEntity
                if (channelEntity.hasBlock()) {
                    val blockVideo = channelEntity.blockVideo
                    // a blocked channel is shown through its block video, but only when that is a channel
                    if (blockVideo.isChannel){
                        contentBeanX.tv_id = blockVideo.contentId.toString()
                        contentBeanX.tv_name = blockVideo.tvName
                        contentBeanX.title = blockVideo.title
                        contentBeanX.frameurl = blockVideo.coverUrl
                        contentBeanXList.add(contentBeanX)
                    }
                } else {
                    contentBeanX.tv_id = channelEntity.contentId.toString()
                    contentBeanX.tv_name = channelEntity.tvName
                    contentBeanX.title = channelEntity.title
                    contentBeanX.frameurl = channelEntity.coverUrl
                    contentBeanXList.add(contentBeanX)
                }
            }
        }

        // The list is posted even when no hot channel passed the filters, so observers always get
        // a value for a non-null response.
        channelData.postValue(contentBeanXList)
    }




}
