/*
 * Backs a player screen by sending HTTP GET requests through HttpUtils and publishing the results
 * as LiveData values or LiveEventBus events. Channel sources and back URLs share an MMKV cache
 * keyed "tvSourceEntity" plus the numeric channel id. A successful response is stored there, and a
 * failed request replays the stored copy through the same success handler. Favorites are mirrored
 * in a local "favTvids" string list, changed only when the server returns error_code 1, after
 * which favChangedData fires. Watch records, watch time and source probes report to the server,
 * and the first two then notify listeners through events.
 */
package org.evvovo.fungobox.viewmodel

import android.app.Application
import android.net.Uri

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.http.listener.OnHttpListener
import com.jeremyliao.liveeventbus.LiveEventBus

import org.evvovo.common.api.Probe
import org.evvovo.common.bean.video.ChannelIdEntity
import org.evvovo.common.bean.video.ChannelSourceListEntity
import org.evvovo.common.bean.video.SourceItem
import org.evvovo.common.network.bean.BaseResponse
import org.evvovo.common.network.bean.ChannelCurrentEpgEntity
import org.evvovo.common.network.bean.user.RecordWatchEntity
import org.evvovo.common.network.http.HttpUtils
import org.evvovo.common.util.getGson
import org.evvovo.common.util.MMKVUtils
import org.evvovo.common.util.UserSp
import org.evvovo.common.util.YuntuUtils
import org.evvovo.common.viewmodel.BaseViewModel
import org.evvovo.fungobox.api.AddFav
import org.evvovo.fungobox.api.ChannelCurrentEpg
import org.evvovo.fungobox.api.ChannelIdByName
import org.evvovo.fungobox.api.ChannelSource
import org.evvovo.fungobox.api.DelFav
import org.evvovo.fungobox.api.WatchItems
import org.evvovo.fungobox.api.WatchTime
import org.evvovo.fungobox.event.ExpChangeEvent
import org.evvovo.fungobox.event.RefreshRecentlyWatchEvent
import org.evvovo.fungobox.utils.FleetingLiveData

import timber.log.Timber

/**
 * Each request passes this view model to doGet as its owner, and every result reaches observers
 * through postValue, which is safe to call from any thread.
 */
class PlayerViewModel(app: Application) : BaseViewModel(
    app
) {
    /**
     * Set by getChannelIdByName, where an empty string means the lookup failed.
     */
    val channelId by lazy { MutableLiveData<String>() }
    /**
     * An empty list means no playable source was found, either live or in the cache.
     */
    val sourceList by lazy { MutableLiveData<MutableList<SourceItem.SourceLabelsBean>>() }
    val channelEpg by lazy { MutableLiveData<ChannelCurrentEpgEntity.DataBean>() }
    /**
     * An empty string means neither the server nor the cache gave a usable entry.
     */
    val backUrl by lazy { MutableLiveData<String>() }
    /**
     * Posted true after each favorite add or remove that the server confirmed.
     */
    val favChangedData by lazy { FleetingLiveData<Boolean>() }

    fun getChannelIdByName(tvName: String) {
        HttpUtils.getInstance().doGet(this, ChannelIdByName(tvName), object : OnHttpListener<ChannelIdEntity> {

            override fun onHttpSuccess(result: ChannelIdEntity) {
                channelId.postValue(result.data)
            }

            override fun onHttpFail(throwable: Throwable) {
                // Observers must treat the empty string as "not found", because no separate error
                // signal exists.
                channelId.postValue("")
            }
        })
    }

    // Counts the source requests, so that a request superseded by a newer one can tell.
    private var sourceRequests = 0

    fun getChannelSource(tvId: String) {
        // toInt throws NumberFormatException on a non-numeric id before any request starts.
        val realTvId = tvId.toInt()
        // The number is taken before the cancel. For example, calls for channels 5 and 7 get
        // numbers 1 and 2; if the first is cancelled, its fail handler sees 1 != 2 and returns.
        val request = ++sourceRequests
        HttpUtils.getInstance().cancel("ChannelSource")
        val version = "5.0.4"
        HttpUtils.getInstance().doGet(this, ChannelSource(realTvId, UserSp.getInstance().entity.serial_id, version), object : OnHttpListener<ChannelSourceListEntity> {
            override fun onHttpSuccess(result: ChannelSourceListEntity) {
                // The id is compared as a string. Requesting "012" parses to 12, but "12" differs
                // from "012", so that response posts nothing.
                if (result.data != null && tvId == result.data.tvId.toString()) {
                    if (result.data.sourceLabels != null && result.data.sourceLabels.size > 0) {
                        // Id 0 is never cached, so a failed request for it always ends with an
                        // empty list.
                        if (realTvId != 0) {
                            // The whole response is stored, so the fail path can deserialize it
                            // back into a ChannelSourceListEntity.
                            val source = getGson().toJson(result)
                            MMKVUtils.getInstance().putString("tvSourceEntity$realTvId", source)
                        }
                        sourceList.postValue(result.data.sourceLabels)
                    } else {
                        sourceList.postValue(ArrayList())
                    }
                }
            }

            override fun onHttpFail(throwable: Throwable) {
                // A request cancelled for a newer one ends here, so it neither replays its cache nor
                // reports the channel as having no source.
                if (request != sourceRequests) return
                val string = MMKVUtils.getInstance().getString("tvSourceEntity$realTvId")
                val cacheEntity = getGson().fromJson(string, ChannelSourceListEntity::class.java)
                // The tvId check rejects a stored entry that belongs to another channel.
                if (cacheEntity != null && cacheEntity.data != null && cacheEntity.data.tvId == realTvId) {
                    // Replaying through onHttpSuccess rewrites the same cache entry and applies
                    // the same tvId and label checks as a live response.
                    onHttpSuccess(cacheEntity)
                } else {
                    sourceList.postValue(ArrayList())
                }
            }
        })
    }

    /**
     * Sends the same request as getChannelSource and shares its cache, but has no cancellation or
     * request counter, so overlapping calls can all post.
     */
    fun getBackUrl(tvId: String) {
        val realTvId = tvId.toInt()
        val version = "5.0.4"
        HttpUtils.getInstance().doGet(this, ChannelSource(realTvId, UserSp.getInstance().entity.serial_id, version), object : OnHttpListener<ChannelSourceListEntity> {
            override fun onHttpSuccess(result: ChannelSourceListEntity) {
                // Unlike getChannelSource, the response's tvId is not compared with the requested
                // id here.
                if (result.data != null && result.data.sourceLabels != null && result.data.sourceLabels.size > 0) {
                    if (realTvId != 0) {
                        val string = getGson().toJson(result)
                        MMKVUtils.getInstance().putString("tvSourceEntity$realTvId", string)
                    }
                    backUrl.postValue(result.data.backUrl)
                } else {
                    backUrl.postValue("")
                }
            }

            override fun onHttpFail(throwable: Throwable) {
                val string = MMKVUtils.getInstance().getString("tvSourceEntity$realTvId")
                val cacheEntity = getGson().fromJson(string, ChannelSourceListEntity::class.java)
                if (cacheEntity != null && cacheEntity.data != null && cacheEntity.data.tvId == realTvId) {
                    onHttpSuccess(cacheEntity)
                } else {
                    backUrl.postValue("")
                }
            }
        })
    }

    fun getChannelCurrentEpg(tvId: String) {
        // Failures and responses without data leave channelEpg at its previous value.
        HttpUtils.getInstance().doGet(this, ChannelCurrentEpg(tvId.toInt()), object : OnHttpListener<ChannelCurrentEpgEntity> {

            override fun onHttpSuccess(result: ChannelCurrentEpgEntity) {
                if (result.data != null) {
                    channelEpg.postValue(result.data)
                }
            }

            override fun onHttpFail(throwable: Throwable) {}
        })
    }

    /**
     * The EPG entry is only carried into the event and may be null.
     */
    fun addRecWatchItem(tvId: String, channelCurrentEpgEntity: ChannelCurrentEpgEntity.DataBean?) {
        val recWatchItem = WatchItems(tvId)
        HttpUtils.getInstance().doGet(this, recWatchItem, object : OnHttpListener<String> {

            override fun onHttpSuccess(result: String) {
                LiveEventBus.get(RefreshRecentlyWatchEvent::class.java).post(RefreshRecentlyWatchEvent(channelCurrentEpgEntity))
            }

            override fun onHttpFail(throwable: Throwable) {
                Timber.tag("addBack").e(throwable)
                // The event is posted on failure too, so listeners refresh whether or not the
                // record was stored.
                LiveEventBus.get(RefreshRecentlyWatchEvent::class.java).post(RefreshRecentlyWatchEvent(channelCurrentEpgEntity))
            }
        })
    }

    fun recordWatchTime(type: String?, watchId: String?, duration: Int) {
        // Both early exits still post ExpChangeEvent, so listeners refresh even when nothing was
        // sent.
        if (watchId == null || watchId.isBlank()) {
            Timber.e("recordWatchTime watchId == null")
            LiveEventBus.get(ExpChangeEvent::class.java).post(ExpChangeEvent())
            return
        }
        // Only durations above 60 are reported. For example, 60 is skipped and 61 is sent.
        if (duration <= 60) {
            Timber.e("recordWatchTime duration == null")
            LiveEventBus.get(ExpChangeEvent::class.java).post(ExpChangeEvent())
            return
        }
        val recordWatch = WatchTime(type, watchId, duration)
        HttpUtils.getInstance().doGet(this, recordWatch, object : OnHttpListener<RecordWatchEntity> {

            override fun onHttpSuccess(result: RecordWatchEntity) {
                // The server's exp value replaces the local one and is saved before the event, so
                // listeners read the updated entity.
                val data = UserSp.getInstance().entity
                Timber.e("recordWatchTime old:" + data.exp + " new:" + result.data.exp)
                data.exp = result.data.exp
                UserSp.getInstance().putEntity(data)
                LiveEventBus.get(ExpChangeEvent::class.java).post(ExpChangeEvent())
            }

            // A failed report posts no event, unlike the early exits above.
            override fun onHttpFail(throwable: Throwable) {

            }
        })
    }

    fun sourceProbe(tvid: String, source: String, index: Int, type: String) {
        val map: HashMap<String, String> = HashMap<String, String>()
        // The map becomes the probe's query parameters, and the platform field is fixed to
        // "android".
        map["imei"] = YuntuUtils.getDeviceId()
        map["tvid"] = tvid
        map["source"] = "android"
        map["uid"] = UserSp.getInstance().entity.serial_id
        map["index"] = index.toString()
        // The source URL is percent-encoded, so its own separators cannot split the outer query.
        map["sourceurl"] = Uri.encode(source)
        // Any connection other than Wi-Fi, including no connection, is reported as "ETH".
        map["network"] = if (NetworkUtils.isWifiConnected()) "WIFI" else "ETH"
        map["type"] = type
        Timber.e("netw:" + NetworkUtils.isWifiConnected() + " " + type)
        // The outcome is ignored either way.
        HttpUtils.getInstance().doGet(this, Probe(map), object : OnHttpListener<String> {

            override fun onHttpSuccess(result: String) {}
            override fun onHttpFail(throwable: Throwable) {}
        })
    }

    fun addFav(tvId: String) {
        val map: HashMap<String, String> = HashMap<String, String>()
        // Unlike removeFav, this request also carries the user's _u value.
        map["_u"] = UserSp.getInstance().entity._u
        map["tvIds"] = tvId
        HttpUtils.getInstance().doGet(this, AddFav(map), object : OnHttpListener<BaseResponse> {
            override fun onHttpSuccess(result: BaseResponse) {
                // Only an error_code of exactly 1 counts as success. A null or any other code
                // shows the failure toast and leaves local state unchanged.
                if (result.error_code == null || 1 != result.error_code) {
                    ToastUtils.showShort("收藏失败")
                } else {
                    // The stored list is read, changed in memory and written back whole.
                    val favTvids = MMKVUtils.getInstance().getStringArray("favTvids", ArrayList())
                    favTvids.add(tvId)
                    MMKVUtils.getInstance().putStringArray("favTvids", favTvids)
                    favChangedData.postValue(true)
                    ToastUtils.showShort("收藏成功")
                }
            }

            override fun onHttpFail(throwable: Throwable) {
                ToastUtils.showShort("收藏失败")
            }
        })
    }

    fun removeFav(tvId: String) {
        val map = HashMap<String, String>()
        map["tvIds"] = tvId
        HttpUtils.getInstance().doGet(this, DelFav(map), object : OnHttpListener<BaseResponse> {
            override fun onHttpSuccess(result: BaseResponse) {
                if (result.error_code == null || 1 != result.error_code) {
                    ToastUtils.showShort("取消收藏失败")
                } else {
                    val favTvids = MMKVUtils.getInstance().getStringArray("favTvids", ArrayList())
                    // Removes only the first matching entry. If the id is absent, the list is
                    // written back unchanged.
                    favTvids.remove(tvId)
                    MMKVUtils.getInstance().putStringArray("favTvids", favTvids)
                    ToastUtils.showShort("取消收藏成功")
                    // Here the change is posted after the toast. In addFav it is posted before,
                    // which only affects ordering on the main thread.
                    favChangedData.postValue(true)
                }
            }

            override fun onHttpFail(throwable: Throwable) {
                ToastUtils.showShort("取消收藏失败")
            }
        })
    }
}
