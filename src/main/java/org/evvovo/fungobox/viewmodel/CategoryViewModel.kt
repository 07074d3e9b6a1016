/*
 * Loads category tabs, channel lists, province names, programme schedules and a live-room payload
 * over HttpUtils, and hands each result to the screen through its own FleetingLiveData field. Each
 * loader except getXiaoaiData first checks a cache (the LiveData's current value, an in-memory map
 * or list, or for schedules also MMKV storage) and re-posts a hit without a request. Most network
 * loaders call HttpUtils cancel with the request's tag string before starting a new GET. The two
 * tab loaders walk the server list backwards and remove entries in place, including those that
 * BlockHelper flags from each entry's block JSON. Results are published from HTTP callbacks with
 * postValue, so observers get them on the main thread.
 */
package org.evvovo.fungobox.viewmodel

import android.app.Application
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.http.listener.OnHttpListener
import org.evvovo.common.account.BlockHelper
import org.evvovo.common.api.CommonGet
import org.evvovo.common.bean.MuiltBaseResponse
import org.evvovo.common.bean.video.BaseVideoInfo
import org.evvovo.common.enums.VideoContentType
import org.evvovo.common.network.bean.user.FavoriteListEntity
import org.evvovo.common.network.bean.user.HomeTabsEntity
import org.evvovo.common.network.bean.user.RecentWatchListEntity
import org.evvovo.common.network.http.HttpUtils
import org.evvovo.common.util.AppUtils
import org.evvovo.common.util.DecodeUtils
import org.evvovo.common.util.JSONUtils
import org.evvovo.common.util.MMKVUtils
import org.evvovo.common.util.gson
import org.evvovo.common.viewmodel.BaseViewModel
import org.evvovo.fungobox.R
import org.evvovo.fungobox.api.BackProgram
import org.evvovo.fungobox.api.ChannelForTagid
import org.evvovo.fungobox.api.ContiesProvince
import org.evvovo.fungobox.api.ContiesVideoList
import org.evvovo.fungobox.api.GetFav
import org.evvovo.fungobox.api.GetWatchList
import org.evvovo.fungobox.api.HomeTabList
import org.evvovo.fungobox.bean.PlayerChannelsBean
import org.evvovo.fungobox.bean.ProgramItem
import org.evvovo.fungobox.bean.XiaoaiLiveRooms
import org.evvovo.fungobox.utils.FleetingLiveData
import timber.log.Timber

class CategoryViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Holds the tab list filtered by getHomeTabListContainLocal_2; once it holds any value,
     * including the empty list posted on failure, later calls re-post that value instead of
     * fetching again.
     */
    var homeTabListContainLocal: FleetingLiveData<List<HomeTabsEntity.DataBean.CateListBean >> = FleetingLiveData()

    /**
     * Same caching rule as above, for the stricter filter in getHomeTabListNotContainLocal.
     */
    var homeTabListNotContainLocal: FleetingLiveData<List<HomeTabsEntity.DataBean.CateListBean >> = FleetingLiveData()

    /**
     * Shared by the tag, province, favorites and recently watched loaders; observers tell the
     * results apart by the id and name carried inside each PlayerChannelsBean.
     */
    val channels = FleetingLiveData<PlayerChannelsBean>()
    val provinces = FleetingLiveData<MutableList<String>>()
    val programs = FleetingLiveData<List<ProgramItem>>()
    val xiaoaiLiveRooms = FleetingLiveData<XiaoaiLiveRooms.XiaoaiLiveRoom>()



    /**
     * Keyed by the "tvId:dataStr" key built in getBackData and filled only from a successful
     * network response, never from the MMKV copy.
     */
    val programItemListMap = HashMap<String, List<ProgramItem>>()
    /**
     * Filled at most once, by getProvincesList; this same list instance is what gets posted to
     * observers.
     */
    private val provincesListMap = ArrayList<String>()
    /**
     * Keyed by tab name; getChannelByTag stores each non-null response here, and getFav and
     * getWatchList look up their own tab names in it.
     */
    private val channelItemListMap = HashMap<String, List<BaseVideoInfo>>()
    /**
     * Keyed by province name; a response with null data stores an empty list, so that province is
     * not requested again.
     */
    private val provinceChannelItemListMap = HashMap<String, List<BaseVideoInfo>>()

    /**
     * 从服务器获取频道分类 (包含本地)
     */
    fun getHomeTabListContainLocal_2() {
        // A non-null value short-circuits the request, so the tab list is fetched at most once per
        // ViewModel unless the value is cleared.
        if (homeTabListContainLocal.value != null){
            homeTabListContainLocal.postValue( homeTabListContainLocal.value!!)
            return
        }
        HttpUtils.getInstance()
            .doGet(this, HomeTabList(),object : OnHttpListener<HomeTabsEntity> {
                override fun onHttpSuccess(entity: HomeTabsEntity) {
                    try {
                        // Walking from the last index down lets removeAt(i) drop an entry without
                        // shifting the indexes still to be visited; with five entries, removing
                        // index 3 leaves indexes 0 to 2 where they were.
                        for (i in entity.data.cateList.size-1 downTo 0 ){
                            val bean: HomeTabsEntity.DataBean.CateListBean = entity.data.cateList[i]
                            if (bean.id == 8){
                                bean.type = "live"
                            }
                            // Ids 32 and 33 stay only when AppUtils.getChannel() returns one of
                            // the two listed channel names; under any other channel both are
                            // removed.
                            if (bean.id == 32 || bean.id == 33) {
                                if("tvbox" != AppUtils.getChannel() && "test" != AppUtils.getChannel()) {
                                    entity.data.cateList.removeAt(i)
                                    continue
                                }
                            }


                            // The block field is a JSON string; a missing minExp reads as
                            // "2147483647" and a missing area as empty, and the entry is removed
                            // only when both BlockHelper checks return true.
                            if (!bean.block.isNullOrBlank()){
                                val  minExp = JSONUtils.getString(bean.block,"minExp","2147483647")
                                val   area = JSONUtils.getString(bean.block,"area","")
                               if (BlockHelper.getInstance().isBlockExp(minExp) && BlockHelper.getInstance().checkBlockAreaNew(area)){
                                   entity.data.cateList.removeAt(i)
                                   continue
                               }
                            }
                        }
                    } catch (e: Exception) {}
                    // Posted even if the loop threw partway, in which case entries at lower
                    // indexes were never checked.
                    homeTabListContainLocal.postValue(entity.data.cateList)
                }

                override fun onHttpFail(throwable: Throwable) {
                    // The empty list counts as a cached value for the check at the top of this
                    // method.
                    homeTabListContainLocal.postValue(ArrayList())
                }
            })
    }


    /**
     * 从服务器获取频道分类
     */
    fun getHomeTabListNotContainLocal() {
        if (homeTabListNotContainLocal.value != null){
            homeTabListNotContainLocal.postValue( homeTabListNotContainLocal.value!!)
            return
        }
        HttpUtils.getInstance()
            .doGet(this, HomeTabList(),object : OnHttpListener<HomeTabsEntity> {
                override fun onHttpSuccess(entity: HomeTabsEntity) {
                    try {
                        for (i in entity.data.cateList.size-1 downTo 0 ){
                            val bean: HomeTabsEntity.DataBean.CateListBean = entity.data.cateList[i]
                            if (bean.id == 8){
                                bean.type = "live"
                            }
                            // Unlike the other tab loader, id 32 and any entry of type "h5" are
                            // removed for every channel, and id 14 is removed as well further
                            // down.
                            if (bean.id == 32 || "h5" == bean.type) {
                                entity.data.cateList.removeAt(i)
                                continue
                            }
                            if (!bean.block.isNullOrBlank()){
                                val  minExp = JSONUtils.getString(bean.block,"minExp","2147483647")
                                val   area = JSONUtils.getString(bean.block,"area","")
                                if (BlockHelper.getInstance().isBlockExp(minExp) && BlockHelper.getInstance().checkBlockAreaNew(area)){
                                    entity.data.cateList.removeAt(i)
                                    continue
                                }
                            }
                            val id = bean.id
                            if (id != null && id == 14) {
                                entity.data.cateList.removeAt(i)
                                continue
                            }
                        }
                    } catch (e: Exception) {}
                    homeTabListNotContainLocal.postValue(entity.data.cateList)
                }

                override fun onHttpFail(throwable: Throwable) {
                    homeTabListNotContainLocal.postValue(ArrayList())
                }
            })
    }

    fun getChannelByTag(tagId:Int,tagName:String) {
        if (channelItemListMap[tagName] != null){
            channels.postValue(PlayerChannelsBean(tagId,tagName,channelItemListMap[tagName]))
            return
        }
        HttpUtils.getInstance().cancel("ChannelForTagid")
        HttpUtils.getInstance().doGet(this, ChannelForTagid(tagId, tagName),object : OnHttpListener<MuiltBaseResponse<List<BaseVideoInfo>>> {
            override fun onHttpSuccess(response: MuiltBaseResponse<List<BaseVideoInfo>>) {
                // When data is null, or the request fails, nothing is posted and nothing is
                // cached, so the next call for this tag requests again.
                if (response.data != null) {
                    channelItemListMap[tagName] = response.data
                    channels.postValue(PlayerChannelsBean(tagId,tagName,channelItemListMap[tagName]))
                }
            }

            override fun onHttpFail(throwable: Throwable) {
            }
        })
    }

    /**
     * Province results are always posted with tag id 14 and the province name as the tab name.
     */
    fun getChannelByProvince(province: String) {
        if (provinceChannelItemListMap[province] != null) {
            channels.postValue(PlayerChannelsBean(14, province, provinceChannelItemListMap[province]))
            return
        }

        HttpUtils.getInstance().cancel("ContiesVideoList")
        HttpUtils.getInstance().doGet(this, ContiesVideoList(province),object : OnHttpListener<MuiltBaseResponse<ArrayList<BaseVideoInfo>>> {
            override fun onHttpSuccess(response: MuiltBaseResponse<ArrayList<BaseVideoInfo>>) {
                if (response.data != null) {
                    provinceChannelItemListMap[province] = response.data
                    channels.postValue(PlayerChannelsBean(14, province, provinceChannelItemListMap[province]))
                } else {
                    provinceChannelItemListMap[province] = ArrayList()
                    channels.postValue(PlayerChannelsBean(14, province, provinceChannelItemListMap[province]))
                }
            }

            override fun onHttpFail(throwable: Throwable) {
            }
        })
    }

    fun getFav() {
        // The tab name comes from a string resource, so the cache key follows the app's current
        // language.
        val tagName = getApplication<Application>().getString(R.string.favorites)
        if (channelItemListMap[tagName] != null){
            channels.postValue(PlayerChannelsBean(0,tagName,channelItemListMap[tagName]))
            return
        }
        HttpUtils.getInstance().cancel("GetFav")
        HttpUtils.getInstance().doGet(this, GetFav(),object : OnHttpListener<FavoriteListEntity> {
            override fun onHttpSuccess(result: FavoriteListEntity) {
                if (result.data != null) {
                    var datas: MutableList<FavoriteListEntity.DataBean> = result.data.toMutableList()
                    // Entries whose tv_id BlockHelper reports as hidden are dropped before
                    // anything is saved or shown.
                    datas.removeAll { t -> BlockHelper.getInstance().isHiddenList(t.tv_id) }
                    //存在本地，检查屏蔽列表用
                    var favTvidList = ArrayList<String>()
                    datas.forEach { bean -> favTvidList.add(bean.tv_id.toString()) }
                    // The remaining tv_ids are stored as strings under "favTvids" in MMKV.
                    MMKVUtils.getInstance().putStringArray("favTvids",favTvidList)
                    var channelList = ArrayList<BaseVideoInfo>()
                    // Each favorite becomes a BaseVideoInfo of content type live with isH5 false,
                    // using the favorite's tv_id as contentId.
                    datas.forEach { bean ->
                        var channel = BaseVideoInfo()
                        channel.coverUrl = bean.frameurl
                        channel.title = bean.title
                        channel.tvName = bean.tv_name
                        channel.isH5 = false
                        channel.contentId = bean.tv_id
                        channel.contentType = VideoContentType.live
                        channelList.add(channel)
                    }
                    channels.postValue(PlayerChannelsBean(0,tagName,channelList))
                }
            }

            override fun onHttpFail(throwable: Throwable) {
            }
        })
    }

    /**
     * pageSize defaults to 1 when the caller passes only the page.
     */
    fun getWatchList(page: Int, pageSize: Int = 1) {
        val tagName = getApplication<Application>().getString(R.string.recently_watched)
        if (channelItemListMap[tagName] != null){
            channels.postValue(PlayerChannelsBean(0,tagName,channelItemListMap[tagName]))
            return
        }
        HttpUtils.getInstance().cancel("GetWatchList")
        HttpUtils.getInstance().doGet(this, GetWatchList(page, pageSize),object : OnHttpListener<RecentWatchListEntity> {
            override fun onHttpSuccess(result: RecentWatchListEntity) {
                var datas: MutableList<RecentWatchListEntity.DataBean> = result.data
                // removeAll filters result.data in place, so reassigning datas to result.data on
                // the next line still yields the filtered list.
                datas.removeAll { t ->  BlockHelper.getInstance().isHiddenList(t.contentId.toInt()) }

                datas = result.data
                var channelList = ArrayList<BaseVideoInfo>()
                datas.forEach {bean ->
                    var channel = BaseVideoInfo()
                    channel.coverUrl = bean.coverUrl
                    channel.title = bean.title
                    channel.tvName = bean.tvName
                    channel.isH5 = false
                    // When contentId is null, the fixed id 50661 is used instead.
                    channel.contentId = bean.contentId?.toInt()?: 50661
                    channel.contentType = VideoContentType.live
                    channelList.add(channel)
                }
                channels.postValue(PlayerChannelsBean(0,tagName,channelList))
            }

            override fun onHttpFail(throwable: Throwable) {
            }
        })
    }

    fun getProvincesList() {
        // Once filled, the list is never cleared, so later calls always reuse it.
        if (provincesListMap.isNotEmpty()) {
            provinces.postValue(provincesListMap)
            return
        }
        HttpUtils.getInstance().cancel("ContiesProvince")
        HttpUtils.getInstance().doGet(this, ContiesProvince(),object : OnHttpListener<MuiltBaseResponse<List<String>>> {
            override fun onHttpSuccess(response: MuiltBaseResponse<List<String>>) {
                if(response.data != null) {
                    // The response is appended to the cached list, and that same list is posted.
                    provincesListMap.addAll(response.data)
                    provinces.postValue(provincesListMap)
                }
            }

            override fun onHttpFail(throwable: Throwable) {
            }
        })
    }

    /**
     * Looks up a channel's programme list in memory, then in MMKV storage, then over the network,
     * and stored data younger than four hours suppresses the network request.
     */
    fun getBackData(tvId: String, dataStr: String) {
        // One key, e.g. tvId "5" and dataStr "abc" give "5:abc", names the memory entry and the
        // stored JSON string; the stored save time uses that key with ":time" appended.
        val shareKey = tvId + ":" + dataStr
        // An empty tvId posts an empty list and skips every cache and the request.
        if (TextUtils.isEmpty(tvId)) {
            programs.postValue(ArrayList())
            return
        }

        // 1. 先查内存缓存
        var data = programItemListMap[shareKey] ?: ArrayList()
        // Only a non-empty list counts as a memory hit; an empty cached list falls through to
        // storage.
        if (data.isNotEmpty()) {
            Timber.e(" getBackData from memory cache")
            programs.postValue(data)
            return // 内存有数据，直接返回
        }

        // Stays true unless storage yields a non-empty list, and it also decides at the end
        // whether a network failure posts an empty list.
        var needQuery = true
        val dbJson = MMKVUtils.getInstance().getString(shareKey)
        if (!TextUtils.isEmpty(dbJson)) {
            try {
                // The stored JSON is parsed and every item gets tvId, matching what the network
                // path does.
                val dbData:List<ProgramItem> = Gson().fromJson(dbJson,object : TypeToken<List<ProgramItem>>() {}.type)
                Timber.e(" getBackData from db cache")
                if (dbData.isNotEmpty()) {
                    needQuery = false
                    dbData.forEach {item ->
                        item.setTvId(tvId)
                    }
                }
                // The stored list is posted even when empty, so a single call can post twice: once
                // from storage and once from the network.
                programs.postValue(dbData)
            } catch (e:Exception) {
                e.printStackTrace()
            }
        }

        // With data saved at time t, a call at t plus 3 hours gives 10,800,000 ms, within
        // 14,400,000, so it returns; at t plus 5 hours it refetches. A missing time entry defaults
        // to now, giving 0, so the stored data is treated as fresh.
        if (!needQuery && System.currentTimeMillis() - MMKVUtils.getInstance().getLong(shareKey + ":time", System.currentTimeMillis()) <= 4 * 60 * 60 * 1000) { //4hour
            return
        }

        // An empty dataStr posts an empty list, which replaces any stored list posted just above.
        if (TextUtils.isEmpty(dataStr)) {
            programs.postValue(ArrayList())
            return
        }

        HttpUtils.getInstance().doGet(this, BackProgram(tvId, dataStr),object : OnHttpListener<String> {
            override fun onHttpSuccess(sourceStr: String) {
                try {

                    // The body goes through DecodeUtils before Gson parses it, and the decoded
                    // JSON is what gets stored.
                    val jsonStrEPGDecode = DecodeUtils.resoveEPGBase64String(sourceStr)

                    val resultData = Gson().fromJson<List<ProgramItem>>(jsonStrEPGDecode, object : TypeToken<List<ProgramItem>>() {}.type)
                    Timber.e(" getBackData from network")
                    resultData.forEach { item ->  item.setTvId(tvId) }
                    programs.postValue(resultData)

                    // A successful fetch fills the memory map and saves both the JSON and the
                    // current time under the same key, which resets the four-hour window.
                    programItemListMap[shareKey] = resultData
                    MMKVUtils.getInstance().putString(shareKey,jsonStrEPGDecode)
                    MMKVUtils.getInstance().putLong(shareKey + ":time",System.currentTimeMillis())
                } catch (e: Exception) {
                    Timber.e(e)
                    programs.postValue(ArrayList())
                }
            }
            override fun onHttpFail(throwable: Throwable) {
                // On failure, a non-empty stored list posted earlier stays on screen; only when
                // there was none is an empty list posted.
                if (needQuery) {
                    programs.postValue(ArrayList())
                }
            }
        })
    }


    /**
     * 获取直播间数据
     */
    fun getXiaoaiData() {
        // No cache is kept here, so each call issues a fresh request.
        HttpUtils.getInstance().cancel("CommonGet")
        HttpUtils.getInstance().doGet(this, CommonGet("http://api.live-rooms.example/cgi-bin/get_live_rooms"),object : OnHttpListener<String> {
            override fun onHttpSuccess(sourceStr: String) {
                try {
                    val xiaoaiLiveRooms =  gson.fromJson(sourceStr,  XiaoaiLiveRooms::class.java)
                    // Only a parsed object whose success is exactly true and whose data is
                    // non-null is posted as is; every other outcome, including a parse error or
                    // failed request, posts a new empty XiaoaiLiveRoom, so observers always get a
                    // value.
                    if (xiaoaiLiveRooms != null && true == xiaoaiLiveRooms.success) {
                        if (xiaoaiLiveRooms.data != null) {
                            this@CategoryViewModel.xiaoaiLiveRooms.postValue(xiaoaiLiveRooms.data)
                        } else {
                            this@CategoryViewModel.xiaoaiLiveRooms.postValue(XiaoaiLiveRooms.XiaoaiLiveRoom())
                        }
                    } else {
                        this@CategoryViewModel.xiaoaiLiveRooms.postValue(XiaoaiLiveRooms.XiaoaiLiveRoom())
                    }

                } catch (e: Exception) {
                    Timber.e(e)
                    this@CategoryViewModel.xiaoaiLiveRooms.postValue(XiaoaiLiveRooms.XiaoaiLiveRoom())
                }
            }
            override fun onHttpFail(throwable: Throwable) {
                this@CategoryViewModel.xiaoaiLiveRooms.postValue(XiaoaiLiveRooms.XiaoaiLiveRoom())
            }
        })
    }
}
