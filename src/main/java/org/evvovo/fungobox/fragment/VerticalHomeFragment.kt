/*
 * Runs the portrait home screen, where a video view plays the current channel above a tabbed pager
 * of channel lists grouped by category. A channel id from PlayerViewModel, or a tap in a page's
 * list, leads to a source-list request. parseSource then tries those sources in order: tvbus links
 * go to TvBus and all others go to UrlParser. Each parse or play failure moves currentSourceIndex
 * on to the next source. Every attempt also asks for the channel's EPG, which fills the banner,
 * may switch the pager's tab and records the channel as recently watched.
 */
package org.evvovo.fungobox.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.evvovo.common.bean.video.SourceItem
import org.evvovo.common.fragment.BaseFragment
import org.evvovo.common.network.bean.ChannelCurrentEpgEntity
import org.evvovo.common.network.bean.user.HomeTabsEntity
import org.evvovo.common.util.DateUtil
import org.evvovo.common.util.JSONUtils
import org.evvovo.common.util.Utils
import org.evvovo.common.util.loadGif
import org.evvovo.feature_jsparser.ParseCallback
import org.evvovo.feature_jsparser.UrlParser
import org.evvovo.fungobox.R
import org.evvovo.fungobox.databinding.FragmentVerticalHomeBinding
import org.evvovo.fungobox.dialog.MenuPortDialog
import org.evvovo.fungobox.utils.startAlphaInAni
import org.evvovo.fungobox.utils.startAlphaOutAni
import org.evvovo.fungobox.viewmodel.CategoryViewModel
import org.evvovo.fungobox.viewmodel.PlayerViewModel
import org.evvovo.player.widget.CustomDKVideoView
import org.evvovo.tvbus.TvBus
import org.evvovo.tvbus.TvBusCallBack

/**
 * 首页
 */
class VerticalHomeFragment : BaseFragment<FragmentVerticalHomeBinding>() {

    private val categoryViewModel by lazy {
        vmp.get(CategoryViewModel::class.java)
    }

    private val playerViewModel by lazy {
        vmp.get(PlayerViewModel::class.java)
    }

    private lateinit var tabCategory: TabLayout
    private lateinit var vpChannel: ViewPager
    private lateinit var urlParser: UrlParser

    private val sources = mutableListOf<SourceItem.SourceLabelsBean>()
    /**
     * Index into sources of the source now being tried; it is reset to 0 for each new list and
     * advanced only by processParseOrPlayError.
     */
    private var currentSourceIndex = 0

    /**
     * Channel being played; EPG results for any other id are dropped, and the id is passed on to
     * the shown page and to recent watching.
     */
    private var currentTvId = ""
    // The channel whose tab the pager last turned to; an EPG that only refreshes it keeps the tab
    // the viewer picked.
    private var tabTvId = ""
    /**
     * While non-blank, a list tap resolves this name to an id instead of playing the tapped
     * channel; each new channel id clears it.
     */
    private var tvNameFromHomeActivity = ""

    /**
     * Written by onPause and onResume and read in onPrepared, so a stream that finishes preparing
     * in the background stays paused.
     */
    var paused = false

    //频道分类
    private var tabs = mutableListOf<HomeTabsEntity.DataBean.CateListBean>()

    override fun getBinding(inflater: LayoutInflater): FragmentVerticalHomeBinding {
        return FragmentVerticalHomeBinding.inflate(layoutInflater)
    }

    override fun initViewModel() {
        // Tabs arrive after initData asks for them; each delivery refills the tab list and
        // installs a fresh adapter.
        categoryViewModel.homeTabListContainLocal.observe(this) {
            processTabListData(it)
        }

        playerViewModel.sourceList.observe(
            this,
            Observer<List<SourceItem.SourceLabelsBean>> { t ->
                if (!t.isEmpty()) {
                    // The whole list is replaced and playback restarts from its first entry, so
                    // the failover position of an earlier channel does not carry over.
                    sources.clear()
                    sources.addAll(t)
                    currentSourceIndex = 0
                    parseSource()
                } else {
                    showMsg(R.string.hot_channel_no_source_play_error)
                }
            },
        )

        // Only the playing channel's EPG is shown, as on the player: a late one of a channel zapped
        // past would put its name on the banner.
        playerViewModel.channelEpg.observe(
            this,
            Observer<ChannelCurrentEpgEntity.DataBean> { t -> if (currentTvId == t.tvId) processEpgInfo(t) },
        )

        playerViewModel.channelId.observe(
            this,
            Observer<String?> { t ->
                tvNameFromHomeActivity = ""
                // A null or blank id falls back to a fixed default id so that a channel can still
                // be requested.
                currentTvId = if (t.isNullOrBlank()) "50661" else t
                playerViewModel.getChannelSource(currentTvId)
            },
        )
    }

    override fun initView() {
        tabCategory = binding.tabAllChannelCategory
        vpChannel = binding.vpChannel
        // Keeps up to four pages on each side of the shown one alive while swiping.
        vpChannel.offscreenPageLimit = 4
        tabCategory.setupWithViewPager(vpChannel)

        binding.imgHotChannelPlayerTag.loadGif(R.drawable.icon_hot_channel_live_video_tag)

        binding.imgMenu.setOnClickListener {
            MenuPortDialog(requireActivity()).apply {
                setCanceledOnTouchOutside(true)
                show()
            }
        }

        initPlayer()
    }

    override fun initData() {
        // The parser is given a new FrameLayout created here; each result comes back through the
        // callback, which either plays a URL or moves to the next source.
        urlParser =
            UrlParser(
                FrameLayout(requireContext()),
                object : ParseCallback {
                    override fun onSuccess(url: List<String>?) {
                        if (!url.isNullOrEmpty()) {
                            binding.videoView.play(url[0])
                        } else {
                            processParseOrPlayError()
                        }
                    }

                    override fun onFailure(
                        url: List<String>?,
                        reason: String?,
                    ) {
                        // A failed parse can still play if its first URL starts with http, rtmp or
                        // rtsp. For example, a failure with a URL starting rtmp is played, while a
                        // failure with a URL of foo moves on to the next source.
                        if (!url.isNullOrEmpty()) {
                            if (url[0]?.startsWith("http") == true ||
                                url[0]?.startsWith("rtmp") == true ||
                                url[0]?.startsWith("rtsp") == true
                            ) {
                                binding.videoView.play(url[0])
                            } else {
                                processParseOrPlayError()
                            }
                        } else {
                            processParseOrPlayError()
                        }
                    }
                },
            )

        // Results come back through the homeTabListContainLocal observer in initViewModel.
        categoryViewModel.getHomeTabListContainLocal_2()
    }

    private fun initPlayer() {
        binding.videoView.run {
            setScale(0)
            setEventCallBack(
                object : CustomDKVideoView.EventCallBack {
                    override fun onPlayError() {
                        // Player events are posted to the main dispatcher because handling them
                        // touches views and can start the next source.
                        scope.launch(Dispatchers.Main) {
                            processParseOrPlayError()
                        }
                    }

                    override fun onPrepared() {
                        scope.launch(Dispatchers.Main) {
                            if (paused) {
                                binding.videoView.pause()
                            } else {
                                binding.videoView.resume()
                            }
                            binding.pbLoading.visibility = View.GONE
                        }
                    }

                    override fun onSeekComplete() {
                    }

                    override fun onBufferStart() {
                    }

                    override fun onLag() {
                    }

                    override fun onPlayComplete() {
                    }
                },
            )
        }
    }

    override fun onResume() {
        super.onResume()
        paused = false

        // When the screen comes back, the current source is retried. Nothing happens if no source
        // list has arrived yet.
        if (sources.isEmpty()) {
            return
        }
        initPlayer()
        parseSource()
    }

    override fun onPause() {
        super.onPause()
        paused = true
        binding.videoView.pause()
        // TvBus playback is stopped separately, because pausing the video view does not stop it.
        TvBus.getInstance().stopPlay()
    }

    private fun parseSource() {
        // Hides the banner at once and cancels its pending fade-out, so the previous channel's
        // info does not stay up while the new EPG loads.
        if (binding.clChangeChannelTips.alpha > 0f) {
            binding.clChangeChannelTips.removeCallbacks(alphaOutRunnable)
            binding.clChangeChannelTips.alpha = 0f
        }

        // The EPG is requested on every attempt, failovers included, so the banner shows again for
        // each source tried.
        playerViewModel.getChannelCurrentEpg(currentTvId)
        //先停TvBus播放
        TvBus.getInstance().stopPlay()
        binding.pbLoading.visibility = View.VISIBLE
        // For example, with 3 sources an index of 3 fails this check and only shows the no-source
        // message.
        if (currentSourceIndex <= sources.size - 1) {
            val source = sources[currentSourceIndex].source
            // The source's scheme decides the path: tvbus links are resolved through TvBus's
            // callback, and any other source is URI-encoded and handed to UrlParser.
            if (source.startsWith("tvbus://")) {
                TvBus.getInstance().startPlay(source, onP2pUrlCallBack)
            } else {
                urlParser.parse(Utils.encodeUri(source))
            }
        } else {
            showMsg(R.string.hot_channel_no_source_play_error)
        }
    }

    fun processParseOrPlayError() {
        // For example, with 3 sources a failure at index 0 tries 1, then 2; a failure at index 2
        // shows the error and stops trying.
        if (currentSourceIndex < sources.size - 1) {
            currentSourceIndex++
            parseSource()
        } else {
            showMsg(R.string.hot_channel_source_error_play_error)
        }
    }

    private val onP2pUrlCallBack =
        object : TvBusCallBack {
            // A blank URL from TvBus counts as a failed source.
            override fun onPlayableUrl(playableUrl: String?) {
                if (!playableUrl.isNullOrBlank()) {
                    binding.videoView.play(playableUrl)
                } else {
                    processParseOrPlayError()
                }
            }
        }

    /**
     * Keeps a copy of the categories so processEpgInfo can match tab titles, then adds one tab per
     * category before setting the adapter.
     */
    private fun processTabListData(tabs: List<HomeTabsEntity.DataBean.CateListBean>) {
        this.tabs.clear()
        this.tabs.addAll(tabs)

        for (i in 0 until tabs.size) {
            tabCategory.addTab(tabCategory.newTab())
        }

        vpChannel.adapter = ChannelAdapter(this, childFragmentManager, tabs)
    }

    private fun processEpgInfo(epg: ChannelCurrentEpgEntity.DataBean) {
        //根据tag定位频道列表分类并切换到该分类
        epg.androidTags?.let {
            // The tags must look like a JSON array. Only the first element is matched against tab
            // titles, so ["News","Sports"] selects the tab titled News.
            if (it.isBlank() || !it.contains("[") || !it.contains("]")) {
                return@let
            }

            val jsonArray = JSONUtils.getJSONArray(it)
            if (jsonArray.length() > 0) {
                val selectTabPosition =
                    this.tabs.indexOfFirst { tab ->
                        tab.title == jsonArray.getString(0)
                    }
                if (selectTabPosition > -1 && tabTvId != epg.tvId) {
                    tabTvId = epg.tvId
                    binding.vpChannel.setCurrentItem(selectTabPosition, false)
                }
            }
        }

        // Pre/Next of the shown tab step from the channel playing now.
        ((vpChannel.adapter as? ChannelAdapter)?.currentFragment as? ChannelPortFragment)?.setPlayingChannel(currentTvId)

        //将该频道加入最近观看中
        playerViewModel.addRecWatchItem(currentTvId, epg)

        binding.tvTvName.text = epg.tvName
        // st and nst are multiplied by 1000 to turn seconds into milliseconds for Date. A missing
        // programme title falls back to a placeholder label.
        binding.tvCurrentTvInfo.text =
            "正在播放　${DateUtil.simpleTime.format(Date(epg.st.toLong() * 1000))}　${epg.t
                ?: "精彩节目"}"
        binding.tvTvTitle.text = epg.t ?: "精彩节目"
        binding.tvNextTvInfo.text =
            "下一节目　${DateUtil.simpleTime.format(Date(epg.nst.toLong() * 1000))}　${epg.nt
                ?: "精彩节目"}"

        binding.tvChannelTitle.text = epg.tvName
        // The fade-in lasts 400 ms. The fade-out is cancelled and posted again 3 s later, so
        // repeated EPGs extend the banner's time rather than stacking fade-outs.
        binding.clChangeChannelTips.startAlphaInAni(400)
        binding.clChangeChannelTips.removeCallbacks(alphaOutRunnable)
        binding.clChangeChannelTips.postDelayed(alphaOutRunnable, 3 * 1000L)
    }

    /**
     * Forwards to the page on screen. Nothing happens if no adapter is set yet or the page is of
     * some other type.
     */
    fun playPreChannel() {
        binding.vpChannel.adapter?.let {
            val fragment = (it as ChannelAdapter).currentFragment
            if (fragment is ChannelPortFragment) {
                fragment.playPreChannel()
            } else if (fragment is LocalChannelPortFragment) {
                fragment.playPreChannel()
            }
        }
    }

    fun playNextChannel() {
        binding.vpChannel.adapter?.let {
            val fragment = (it as ChannelAdapter).currentFragment
            if (fragment is ChannelPortFragment) {
                fragment.playNextChannel()
            } else if (fragment is LocalChannelPortFragment) {
                fragment.playNextChannel()
            }
        }
    }

    /**
     * Keeps the name so later list taps also go through the name lookup, then asks the view model
     * for that name's id.
     */
    fun getTvIdByName(tvName: String) {
        tvNameFromHomeActivity = tvName
        playerViewModel.getChannelIdByName(tvNameFromHomeActivity)
    }

    fun setTvNameFromHomeActivity(tvName: String) {
        tvNameFromHomeActivity = tvName
    }

    /**
     * The player is released only when the host activity itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        activity?.let {
            if (it.isDestroyed) {
                binding.videoView.release()
            }
        }
    }

    /**
     * Builds one page per category. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the page on
     * screen in the resumed state.
     */
    private class ChannelAdapter(
        val fragment: VerticalHomeFragment,
        fm: FragmentManager,
        private val tabs: List<HomeTabsEntity.DataBean.CateListBean>,
    ) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount() = tabs.size

        override fun getItem(position: Int): Fragment {
            val bundle = bundleOf()
            // A category with this id gets a LocalChannelPortFragment with no arguments; every
            // other category gets a ChannelPortFragment whose tagStr prefers info1 over the title.
            if (14 == tabs[position].id) {
                return LocalChannelPortFragment().also {
                    it.setChannelClickCallBack(fragment.channelClickCallBack)
                }
            }

            return ChannelPortFragment().also { cf ->
                bundle.putInt("type", 0)
                bundle.putInt("tagID", tabs[position].id)
                bundle.putString(
                    "tagStr",
                    if (!tabs[position].info1.isNullOrBlank()) tabs[position].info1 else tabs[position].title,
                )
                bundle.putString(
                    "province",
                    "",
                )
                cf.setChannelClickCallBack(fragment.channelClickCallBack)
                cf.arguments = bundle
            }
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabs[position].title
        }

        /**
         * Null until the pager first sets a primary item; playPreChannel, playNextChannel and
         * processEpgInfo read it to reach the page on screen.
         */
        var currentFragment: Fragment? = null
            private set

        override fun setPrimaryItem(
            container: ViewGroup,
            position: Int,
            item: Any,
        ) {
            super.setPrimaryItem(container, position, item)
            currentFragment = item as Fragment
        }
    }

    // ---------------频道列表点击回调----------------
    private val channelClickCallBack =
        object : ChannelClickCallBack {
            override fun channelClick(
                tvId: String,
                tvName: String,
            ) {
                // With a pending name, the tap resolves that name instead of the tapped id.
                // Otherwise the tapped channel is played, and its title is shown before any EPG
                // arrives.
                if (tvNameFromHomeActivity.isNotEmpty() || tvNameFromHomeActivity.isNotBlank()) {
                    getTvIdByName(tvNameFromHomeActivity)
                } else {
                    currentTvId = tvId
                    playerViewModel.getChannelSource(currentTvId)
                    binding.tvChannelTitle.text = tvName
                }
            }
        }

    /**
     * Implemented by channelClickCallBack here and handed to each page the adapter creates.
     */
    interface ChannelClickCallBack {
        fun channelClick(
            tvId: String,
            tvName: String,
        )
    }

    /**
     * Fades the banner out over 400 ms; processEpgInfo posts it 3 s after each EPG is shown, and
     * parseSource cancels it.
     */
    private val alphaOutRunnable = Runnable {
        binding.clChangeChannelTips.startAlphaOutAni(400)
    }
}
