/*
 * Fetches the recently watched list and recommended favorite channels, removes hidden or blocked
 * entries, and publishes the results through two LiveData fields. Both requests go through
 * HttpUtils with this view model as the owner. Each success callback filters and reshapes the
 * response before posting, so observers only receive filtered data. Favorite results become the
 * same ContentBeanX items that RecommendViewModel posts. A failed favorite request posts an empty
 * list, while a failed watch-list request posts nothing.
 */
package org.evvovo.fungobox.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.hjq.http.listener.OnHttpListener

import org.evvovo.common.account.BlockHelper
import org.evvovo.common.network.bean.user.RecentWatchListEntity
import org.evvovo.common.network.http.HttpUtils
import org.evvovo.common.viewmodel.BaseViewModel
import org.evvovo.fungobox.api.GetFavoriteChannel
import org.evvovo.fungobox.api.GetWatchList
import org.evvovo.fungobox.bean.HomeChannelContentEntity
import org.evvovo.fungobox.bean.Recommend_Channel

class RecentlyWatchedViewModel (application: Application) : BaseViewModel(application) {

    var recentlyWatchLiveData: MutableLiveData<RecentWatchListEntity> = MutableLiveData()

    var favoriteData : MutableLiveData<MutableList<Recommend_Channel.DataBean.ChannelBean.ContentBeanX>> = MutableLiveData()

    fun getWatchList(page: Int,pageSize: Int = 1) {
        HttpUtils.getInstance().doGet<RecentWatchListEntity>(this, GetWatchList(page, pageSize), object : OnHttpListener<RecentWatchListEntity>{
            override fun onHttpSuccess(result: RecentWatchListEntity) {
                val data = result.data
                // Filters the response list in place, so the posted entity keeps only entries
                // whose contentId, converted to Int, BlockHelper does not report as hidden.
                data.removeAll { t -> BlockHelper.getInstance().isHiddenList(t.contentId.toInt()) }
                recentlyWatchLiveData.postValue(result)
            }

            override fun onHttpFail(throwable: Throwable) {
            }

        })

    }


    /**
     * 获取频道兴趣的推荐频道
     * */
    fun getFavoriteChannel(tagId : Int){
        HttpUtils.getInstance().doGet<HomeChannelContentEntity>(this,
            GetFavoriteChannel(tagId),
            object : OnHttpListener<HomeChannelContentEntity>{
                override fun onHttpSuccess(result: HomeChannelContentEntity) {
                    rebuildData(result)
                }

                override fun onHttpFail(throwable: Throwable) {
                    favoriteData.postValue(ArrayList())
                }
            })
    }


    /**
     * Posts only when favorite exists and has contents before filtering. A null entity, or a
     * missing or empty favorite block, posts nothing. A block whose entries are all hidden posts
     * an empty list.
     */
    private fun rebuildData(entity: HomeChannelContentEntity?) {
        if (entity == null) {
            return
        }
        val contentBeanXList = ArrayList<Recommend_Channel.DataBean.ChannelBean.ContentBeanX>()
        if (entity.data.favorite != null && entity.data.favorite.contents.isNotEmpty()) {

            entity.data.favorite.contents.removeAll { data ->
                data.isHiddenList()
            }

            for (j in entity.data.favorite.contents.indices){
                val contentsData = entity.data.favorite.contents[j]
                val contentBeanX = Recommend_Channel.DataBean.ChannelBean.ContentBeanX()
                // position is the index in the filtered contents, not in the output list, so
                // skipped items leave gaps. For example, with three contents where index 1 is
                // blocked and its block video is not a channel, the posted items carry positions 0
                // and 2.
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
            favoriteData.postValue(contentBeanXList)
        }
    }
}
