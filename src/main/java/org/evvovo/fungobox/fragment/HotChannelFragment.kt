/*
 * Runs a home tab with a banner carousel, a grid of channel tiles and an inline live preview
 * player. initData seeds four placeholder tiles and requests banner, channel and recent-watch
 * data, and the observers in initViewModel fill those tiles in. Selecting a tile, or loading
 * channel data, calls setTvName, which asks PlayerViewModel for the channel's sources. The
 * sourceList observer then starts parseSource, which tries each source in order through TvBus or
 * UrlParser. Each parse or play failure goes to processParseOrPlayError, which moves to the next
 * source and then to the next tile; channels, sources and the two position fields are shared by
 * all of these paths.
 */
package org.evvovo.fungobox.fragment

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rubensousa.dpadrecyclerview.OnViewHolderSelectedListener
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.evvovo.common.account.BlockHelper
import org.evvovo.common.analytics.AnalyticsCore
import org.evvovo.common.bean.NavigationItem
import org.evvovo.common.bean.video.SourceItem
import org.evvovo.common.fragment.BaseFragment
import org.evvovo.common.network.bean.user.RecentWatchListEntity
import org.evvovo.common.util.Utils
import org.evvovo.common.util.loadGif
import org.evvovo.common.util.loadLive
import org.evvovo.feature_jsparser.ParseCallback
import org.evvovo.feature_jsparser.UrlParser
import org.evvovo.fungobox.R
import org.evvovo.fungobox.activity.PlayerActivity
import org.evvovo.fungobox.activity.WatchListActivity
import org.evvovo.fungobox.adapter.HotChannelAdapter
import org.evvovo.fungobox.bean.HomeHotChannelBean
import org.evvovo.fungobox.bean.Recommend_Channel
import org.evvovo.fungobox.bean.Recommend_Channel.DataBean.ChannelBean.ContentBeanX
import org.evvovo.fungobox.databinding.FragmentHotChannelBinding
import org.evvovo.fungobox.event.RefreshRecentlyWatchEvent
import org.evvovo.fungobox.utils.startAlphaInAni
import org.evvovo.fungobox.utils.startAlphaOutAni
import org.evvovo.fungobox.viewmodel.PlayerViewModel
import org.evvovo.fungobox.viewmodel.RecentlyWatchedViewModel
import org.evvovo.fungobox.viewmodel.RecommendViewModel
import org.evvovo.player.widget.CustomDKVideoView
import org.evvovo.tvbus.TvBus
import org.evvovo.tvbus.TvBusCallBack

class HotChannelFragment : BaseFragment<FragmentHotChannelBinding>() {

    private val playerViewModel: PlayerViewModel by lazy {
        vmp.get(PlayerViewModel::class.java)
    }
    private val recommendViewModel: RecommendViewModel by lazy {
        vmp.get(RecommendViewModel::class.java)

    }
    private val recentlyWatchedViewModel: RecentlyWatchedViewModel by lazy {
        vmp.get(RecentlyWatchedViewModel::class.java)
    }

    /**
     * Assigned in initView by casting the binding's banner view, so it must not be used before
     * initView runs.
     */
    private lateinit var bvpBanner: BannerViewPager<NavigationItem>
    private lateinit var drvChannel: DpadRecyclerView
    private lateinit var urlParser: UrlParser
    private lateinit var hotChannelAdapter: HotChannelAdapter
    /**
     * Index 0 is a type-0 watch-list tile and indices 1 to 3 are type-1 channel tiles; several
     * methods read channels[0] directly, so they rely on initData having added the placeholders
     * first.
     */
    private val channels = mutableListOf<HomeHotChannelBean>()
    private val sources = mutableListOf<SourceItem.SourceLabelsBean>()
    /**
     * Starts at 1 because index 0 is the watch-list tile, which is never played.
     */
    private var currentChannelPosition = 1
    private val banners = mutableListOf<NavigationItem>()
    /**
     * Index into sources; it is reset to 0 whenever a new source list arrives.
     */
    private var currentSourceIndex = 0
    /**
     * Read in onPrepared, so a stream that finishes preparing while the fragment is paused stays
     * paused instead of resuming in the background.
     */
    private var paused = false

    /**
     * The channel last accepted by setTvName; it lets a repeated tv_id be skipped and is the
     * target when the player area is clicked.
     */
    private var currentContentBean: Recommend_Channel.DataBean.ChannelBean.ContentBeanX? = null


    /**
     * Reads currentChannelPosition when it runs, not when it is posted, so after rapid focus moves
     * only the last selected tile is loaded.
     */
    private val selectRunnable = Runnable {
        setTvName(channels[currentChannelPosition].data)
    }

    private val alphaOutRunnable = Runnable {
        binding.tvChannelTitle.startAlphaOutAni(400)
    }

    /**
     * A null or blank URL from TvBus is handled like a failed parse, so the next source is tried.
     */
    private val onP2pUrlCallBack = object : TvBusCallBack {
        override fun onPlayableUrl(playableUrl: String?) {
            if (!playableUrl.isNullOrBlank()) {
                binding.videoView.play(playableUrl)
            } else {
                processParseOrPlayError()
            }
        }
    }

    override fun getBinding(inflater: LayoutInflater): FragmentHotChannelBinding {
        return FragmentHotChannelBinding.inflate(layoutInflater)
    }

    override fun initViewModel() {
        recommendViewModel.bannerData.observe(this, Observer {
            processBannerData(it!!.toMutableList())
        })
        recommendViewModel.channelData.observe(this, Observer {
            processChannelData(it!!.toMutableList())
        })
        // Each emission replaces the whole source list and restarts at the first source. An empty
        // list skips to the next tile; for example, with four tiles and position 3 there is no
        // next tile, so only the error message is shown.
        playerViewModel.sourceList.observe(this, Observer {
            sources.clear()
            sources.addAll(it!!)

            if (sources.isNotEmpty()) {
                currentSourceIndex = 0
                parseSource()
            } else {
                if (currentChannelPosition < channels.size - 1) {
                    currentChannelPosition++
                    setTvName(channels[currentChannelPosition].data)
                    showMsg(R.string.hot_channel_no_source_change_to_next)
                } else {
                    showMsg(R.string.hot_channel_no_source_play_error)
                }
            }
        })
        recentlyWatchedViewModel.recentlyWatchLiveData.observe(this, Observer {
            processRecentlyWatchData(it!!)
        })

        // Updates the watch-list tile's text in place when the current EPG entry changes.
        LiveEventBus.get(RefreshRecentlyWatchEvent::class.java).observe(this, Observer {
            if (it != null && it.channelCurrentEpgEntity != null) {
                channels[0].data.tv_name = it.channelCurrentEpgEntity!!.tvName
                channels[0].data.title = it.channelCurrentEpgEntity!!.t
                hotChannelAdapter.notifyItemChanged(0)
            }
        })
    }

    override fun initView() {
        binding.imgHotChannelPlayerTag.loadGif(R.drawable.icon_hot_channel_live_video_tag)

        bvpBanner = binding.bvpBanner as BannerViewPager<NavigationItem>
        bvpBanner.registerLifecycleObserver(lifecycle)

        drvChannel = binding.drvChannel
        // Type 0 opens the watch list and type 1 opens the player for that tile's tv_id; any other
        // type does nothing.
        hotChannelAdapter = HotChannelAdapter(object : HotChannelAdapter.ViewHolder.ItemClickListener {
            override fun onViewHolderClicked(pos: Int) {
                val channelItem = channels[pos]
                when (channelItem.type) {
                    0 -> {
                        val intent = Intent(activity as Context, WatchListActivity::class.java)
                        startActivity(intent)
                    }
                    1 -> {
                        val intent = Intent(activity as Context, PlayerActivity::class.java)
                        intent.putExtra("tvId", channelItem.data.tv_id)
                        startActivity(intent)
                    }
                }
            }
        })

        drvChannel.setSpanCount(4)
        // Removing the pending runnable before posting gives a 500 ms debounce. Positions below 1
        // are ignored, so focusing the watch-list tile never changes playback.
        drvChannel.addOnViewHolderSelectedListener(object : OnViewHolderSelectedListener {
            override fun onViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subPosition: Int) {
                if (position >= 1) {
                    currentChannelPosition = position
                    drvChannel.removeCallbacks(selectRunnable)
                    drvChannel.postDelayed(selectRunnable, 500)
                }
            }
        })
        drvChannel.adapter = hotChannelAdapter

        binding.clPlayer.setOnClickListener(onClickListener)
        binding.clBanner.setOnClickListener(onClickListener)

        initPlayer()
    }

    override fun initData() {
        // The parser is given a FrameLayout that is not attached to any view hierarchy.
        urlParser = UrlParser(FrameLayout(requireContext()), object : ParseCallback {
            override fun onSuccess(url: MutableList<String>?) {
                if (!url.isNullOrEmpty()) {
                    binding.videoView.play(url[0])
                } else {
                    processParseOrPlayError()
                }
            }

            // Even on failure, a first URL that starts with http, rtmp or rtsp is still played;
            // anything else moves on to the next source.
            override fun onFailure(url: MutableList<String>?, reason: String?) {
                if (!url.isNullOrEmpty()) {
                    if (url[0].startsWith("http") || url[0].startsWith("rtmp") || url[0].startsWith("rtsp")) {
                        binding.videoView.play(url[0])
                    } else {
                        processParseOrPlayError()
                    }
                } else {
                    processParseOrPlayError()
                }
            }
        })

        // One type-0 and three type-1 placeholders, so processChannelData can fill slots 1 to 3
        // and drop the unused ones.
        channels.add(HomeHotChannelBean(0, ContentBeanX()))
        channels.add(HomeHotChannelBean(1, ContentBeanX()))
        channels.add(HomeHotChannelBean(1, ContentBeanX()))
        channels.add(HomeHotChannelBean(1, ContentBeanX()))
        hotChannelAdapter.updateData(channels)

        recommendViewModel.getRecommendBanner()
        recommendViewModel.getHomeChannelInfo(8)
        recentlyWatchedViewModel.getWatchList(0)
    }

    /**
     * Called from initView and again on every onResume, each time replacing the event callback;
     * callbacks switch to the main dispatcher before touching views.
     */
    private fun initPlayer() {
        binding.videoView.apply {
            setScale(0)
            setEventCallBack(object : CustomDKVideoView.EventCallBack {
                override fun onPrepared() {
                    scope.launch(Dispatchers.Main) {
                        if(paused){
                            binding.videoView.pause()
                        }else{
                            binding.videoView.resume()
                        }
                        binding.pbLoading.visibility = View.GONE
                    }
                }
                override fun onBufferStart() {}
                override fun onLag() {}
                override fun onPlayError() {
                    scope.launch(Dispatchers.Main) {
                        processParseOrPlayError()
                    }
                }

                override fun onPlayComplete() {}
                override fun onSeekComplete() {}
            })
        }
    }

    /**
     * Source first, then channel. With three sources, a failure at index 0 moves to 1, then 2; a
     * failure at 2 (size minus 1) moves to the next tile, or only shows a message on the last
     * tile. With an empty list, 0 < -1 is false, so it goes straight to the tile step.
     */
    internal fun processParseOrPlayError() {
        if (currentSourceIndex < sources.size - 1) {
            currentSourceIndex++
            parseSource()
        } else {
            if (currentChannelPosition < channels.size - 1) {
                currentChannelPosition++
                setTvName(channels[currentChannelPosition].data)
                showMsg(R.string.hot_channel_source_error_change_to_next)
            } else {
                showMsg(R.string.hot_channel_source_error_play_error)
            }
        }
    }

    /**
     * The banner is built only for a non-empty list; an empty list hides the banner container.
     * Page clicks resolve against the list passed in here.
     */
    private fun processBannerData(banners: MutableList<NavigationItem>) {
        if (banners.isNotEmpty()) {
            this.banners.clear()
            this.banners.addAll(banners)

            bvpBanner.setAdapter(BannerAdapter())
                    .setInterval(5000)
                    .setIndicatorView(binding.bannerInd)
                    .setIndicatorStyle(4)
                    .setIndicatorSlideMode(4)
                    .setIndicatorMargin(0, ConvertUtils.dp2px(4f), 0, 0)
                    .setIndicatorSliderRadius(ConvertUtils.dp2px(2f))
                    .setIndicatorHeight(ConvertUtils.dp2px(4f))
                    .setIndicatorSliderWidth(ConvertUtils.dp2px(4f), ConvertUtils.dp2px(15f))
                    .setIndicatorMargin(15, 0, 0, 15)
                    .setIndicatorSliderColor(ContextCompat.getColor(requireActivity(), org.evvovo.common.R.color.color_ffffff), ContextCompat.getColor(requireActivity(), R.color.color_0085e9))
                    .setIndicatorGravity(2)
                    .setOnPageClickListener { _, position ->
                        processBannerClick(banners, position)
                    }
                    .create(banners)
        } else {
            binding.clBanner.visibility = View.GONE
        }
    }

    /**
     * Fills tiles 1 to 3 from the first results and removes unused slots starting at the highest
     * index, so earlier removals never shift the indices still to be removed. Example: two results
     * fill tiles 1 and 2, remove tile 3, and leave three tiles. Results beyond the third are
     * ignored.
     */
    private fun processChannelData(channels: MutableList<ContentBeanX>) {
        when (channels.size) {
            0 -> {
                this.channels.removeAt(3)
                this.channels.removeAt(2)
                this.channels.removeAt(1)
                hotChannelAdapter.updateData(this.channels)
            }
            1 -> {
                this.channels[1].data = channels[0]
                this.channels.removeAt(3)
                this.channels.removeAt(2)
                hotChannelAdapter.updateData(this.channels)
            }
            2 -> {
                this.channels[1].data = channels[0]
                this.channels[2].data = channels[1]
                this.channels.removeAt(3)
                hotChannelAdapter.updateData(this.channels)
            }
            else -> {
                this.channels[1].data = channels[0]
                this.channels[2].data = channels[1]
                this.channels[3].data = channels[2]
                hotChannelAdapter.updateData(this.channels)
            }
        }

        // Starts loading the first returned channel right away, before any tile is selected.
        if(channels.isNotEmpty()){
            setTvName(channels[0])
        }
    }

    private fun setTvName(contentBeanX: ContentBeanX) {
        if(currentContentBean?.tv_id == contentBeanX.tv_id){
            return
        }
        // 查找是否是黑名单频道
        if (BlockHelper.getInstance().hasBlock(contentBeanX.tv_id)) {

            if (currentChannelPosition < channels.size - 1) {
                val s = getString(R.string.player_switch_channel_tips_format, getString(R.string.this_video_cannot_play_back_by_copyright))
                showMsg(s)
                currentChannelPosition++
                setTvName(channels[currentChannelPosition].data)
            } else {
                val s = getString(R.string.this_video_cannot_play_back_by_copyright)
                showMsg(s)
            }
            return
        } else {
            currentContentBean = contentBeanX
            // The title fades in, and any earlier pending fade-out is cancelled, so the new title
            // stays visible for a full 3000 ms.
            binding.tvChannelTitle.text = "${contentBeanX.tv_name} ${contentBeanX.title}"
            binding.tvChannelTitle.removeCallbacks(alphaOutRunnable)
            binding.tvChannelTitle.startAlphaInAni(400)
            binding.tvChannelTitle.postDelayed(alphaOutRunnable, 3000)
            val tvId = contentBeanX.tv_id
            playerViewModel.getChannelSource(tvId)
        }
    }

    /**
     * Any running TvBus session is stopped first, so a previous P2P stream does not keep running
     * when the next source goes through UrlParser.
     */
    private fun parseSource() {
        TvBus.getInstance().stopPlay()
        if (currentSourceIndex <= sources.size - 1) {
            // The loading bar stays visible until onPrepared hides it.
            binding.pbLoading.visibility = View.VISIBLE
            val source = sources[currentSourceIndex].source!!

            if (source.startsWith("tvbus://")) {
                TvBus.getInstance().startPlay(source, onP2pUrlCallBack)
            } else {
                urlParser.parse(Utils.encodeUri(source))
            }
        } else {
            if (currentChannelPosition < channels.size - 1) {
                currentChannelPosition++
                setTvName(channels[currentChannelPosition].data)
                showMsg(R.string.hot_channel_no_source_change_to_next)
            } else {
                showMsg(R.string.hot_channel_no_source_play_error)
            }
        }
    }

    /**
     * Labels the watch-list tile from the first entry of the list; an empty list leaves the
     * placeholder text unchanged.
     */
    private fun processRecentlyWatchData(recentWatchListEntity: RecentWatchListEntity) {
        val data = recentWatchListEntity.data!!
        if (data.isNotEmpty()) {
            val recentWatchItem = data[0]
            channels[0].data.tv_name = recentWatchItem.tvName
            channels[0].data.title = recentWatchItem.title

            hotChannelAdapter.notifyItemChanged(0)
        }
    }

    /**
     * Only type "9" entries with a non-blank info1 open the player. The analytics event is
     * recorded on every click, whatever the type.
     */
    private fun processBannerClick(banners: MutableList<NavigationItem>, position: Int) {
        val navigationItem = banners[position]
        if ("9" == navigationItem.typ) {
            val tvId = navigationItem.info1
            if (!tvId.isNullOrBlank()) {
                val intent = Intent(activity as Context, PlayerActivity::class.java)
                intent.putExtra("tvId", tvId)
                startActivity(intent)
            }
        }

        AnalyticsCore.getInstance().onEvent("feature_main_select_click", "banner")
    }

    /**
     * Every view type uses the same layout, but only view type 4 is bound, so other item types
     * show the layout without data.
     */
    private class BannerAdapter : BaseBannerAdapter<NavigationItem>() {

        override fun bindData(holder: BaseViewHolder<NavigationItem>, data: NavigationItem?, position: Int, pageSize: Int) {
            when (getViewType(position)) {
                4 -> {
                    val ivBanner = holder.findViewById<AppCompatImageView>(R.id.iv_icon)
                    if (data != null) {
                        ivBanner!!.loadLive(data.url)
                        val tvBannerTitle = holder.findViewById<AppCompatTextView>(R.id.tv_title)
                        tvBannerTitle.text = data.info2
                    }
                }
            }
        }

        override fun getViewType(position: Int): Int {
            return mList[position]!!.itemType
        }

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_hot_channel_banner
        }
    }

    /**
     * For the banner container, the page currently shown is checked against the list bounds before
     * use. The player area opens only after a channel has been accepted.
     */
    private val onClickListener = View.OnClickListener {
        when (it.id) {
            R.id.clBanner -> {
                val currentBannerPosition = bvpBanner.currentItem
                if (currentBannerPosition in banners.indices) {
                    processBannerClick(banners, currentBannerPosition)
                }
            }
            R.id.clPlayer -> {
                if (this.currentContentBean != null) {
                    val intent = Intent(activity as Context, PlayerActivity::class.java)
                    intent.putExtra("tvId", this.currentContentBean!!.tv_id)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Sets paused before pausing the view, so an onPrepared that arrives afterwards keeps the
     * stream paused.
     */
    override fun onPause() {
        super.onPause()
        paused=true
        binding.videoView.pause()
        TvBus.getInstance().stopPlay()
        bvpBanner.stopLoop()
    }

    /**
     * Does not go through setTvName, so the same channel's sources are requested again even though
     * its tv_id is unchanged, and no block check is made. The banner loop restarts only when the
     * current tile has a non-blank tv_id.
     */
    override fun onResume() {
        super.onResume()
        paused=false
        if (channels.isNotEmpty() && currentChannelPosition <= channels.size - 1) {
            initPlayer()
            val contentBeanX = channels[currentChannelPosition].data
            val tvId = contentBeanX.tv_id
            if (!tvId.isNullOrBlank()) {
                bvpBanner.startLoop()
                if (currentChannelPosition <= channels.size - 1) {
                    currentContentBean = contentBeanX
                    binding.tvChannelTitle.text = "${contentBeanX.tv_name} ${contentBeanX.title}"
                    binding.tvChannelTitle.removeCallbacks(alphaOutRunnable)
                    binding.tvChannelTitle.startAlphaInAni(400)
                    binding.tvChannelTitle.postDelayed(alphaOutRunnable, 3000)
                    playerViewModel.getChannelSource(contentBeanX.tv_id)
                }
            }
        }
    }

    /**
     * Releases the player only when the hosting activity itself is being destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (activity != null && activity!!.isDestroyed) {
            binding.videoView.release()
        }
    }
}
