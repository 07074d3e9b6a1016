/*
 * Shows a four-column grid of channels for one tag or one province and reports the chosen
 * channel's id and name to a ChannelClickCallBack. initData picks the query from the arguments,
 * the view model's observer delivers the list, and processChannelData turns it into ChannelBean
 * items. currentPosition is the one index shared by item clicks, setPlayingChannel, the first load
 * and the previous/next calls, so every step starts from the same place. onKeyDown carries left
 * and right presses across row edges of the grid.
 */
package org.evvovo.fungobox.fragment

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rubensousa.dpadrecyclerview.spacing.DpadGridSpacingDecoration
import org.evvovo.common.bean.video.BaseVideoInfo
import org.evvovo.common.fragment.BaseFragment
import org.evvovo.fungobox.adapter.ChannelAdapter
import org.evvovo.fungobox.bean.ChannelBean
import org.evvovo.fungobox.databinding.FragmentChannelPortBinding
import org.evvovo.fungobox.fragment.VerticalHomeFragment.ChannelClickCallBack
import org.evvovo.fungobox.viewmodel.CategoryViewModel

 class ChannelPortFragment : BaseFragment<FragmentChannelPortBinding>() {

    // 0 - tag, 1 - province
    private var type = 0
    /**
     * tagId and tagStr are used only when type is 0; province is used only when type is 1.
     */
    private var tagId = 0
    private var tagStr = ""
    private var province = ""

    private var currentPosition = 0
    /**
     * Set on the first data load only, so later reloads never start a channel by themselves.
     */
    private var hasPlayed = false
    // The channel playing now, as VerticalHomeFragment tells the shown tab.
    private var playingTvId = ""

    private val categoryViewModel: CategoryViewModel by lazy { vmp[CategoryViewModel::class.java] }
    private val channels = mutableListOf<ChannelBean>()
    private lateinit var channelAdapter: ChannelAdapter

    private lateinit var drvChannel: DpadRecyclerView

    private var channelClickCallBack: ChannelClickCallBack? = null

    override fun getBinding(inflater: LayoutInflater): FragmentChannelPortBinding {
        return FragmentChannelPortBinding.inflate(layoutInflater)
    }

    override fun initViewModel() {
        // An emission whose channels list is null is dropped, leaving the previous list and the
        // loading bar as they were.
        categoryViewModel.channels.observe(this, observer = {
            it.channels?.let { ls ->
                processChannelData(ls)
            }

        })
    }

    override fun initView() {
        drvChannel = binding.drvChannel
        channelAdapter = ChannelAdapter(object : ChannelAdapter.ViewHolder.ItemClickListener {
            override fun onViewHolderClicked(pos: Int) {
                // Storing the clicked index makes later previous/next steps start from the item
                // the user picked.
                currentPosition = pos
                processChannelClick(channels[pos])
            }
        })
        // onKeyDown's modulo-4 edge checks depend on this column count.
        drvChannel.setSpanCount(4)
        drvChannel.addItemDecoration(DpadGridSpacingDecoration.create(ConvertUtils.dp2px(6f), 0, 0))
        drvChannel.adapter = channelAdapter
    }

    override fun initData() {
        // Missing arguments fall back to type 0, tag id 0 and empty strings.
        type = arguments?.getInt("type", 0) ?: 0
        tagId = arguments?.getInt("tagID", 0) ?: 0
        tagStr = arguments?.getString("tagStr", "") ?: ""
        province = arguments?.getString("province", "") ?: ""
        // Any other type requests nothing, so no data arrives and the loading bar stays visible.
        when (type) {
            0 -> categoryViewModel.getChannelByTag(tagId, tagStr)
            1 -> categoryViewModel.getChannelByProvince(province)
        }
    }


    private fun processChannelData(videoInfos: List<BaseVideoInfo>) {
        // The list is rebuilt in place, so indices always refer to the newest load; channelAdapter
        // must already be set by initView.
        channels.clear()
        for (videoInfo in videoInfos) {
            channels.add(ChannelBean(videoInfo))
        }
        channelAdapter.updateData(channels)

        binding.pbLoading.visibility = View.GONE
        // 首次点击
        // A tab shown for the channel playing now keeps it and steps from it.
        if (!hasPlayed) {
            hasPlayed = true
            // A match with the id from setPlayingChannel only moves the index, without calling
            // back. If nothing matches among, say, 12 channels, index 0 is started through the
            // callback. An empty list sets hasPlayed but starts nothing.
            val playing = channels.indexOfFirst { it.data.contentId.toString() == playingTvId }
            if (playing > -1) {
                currentPosition = playing
            } else if (channels.isNotEmpty()) {
                currentPosition = 0
                val data = channels[currentPosition].data
                channelClickCallBack?.channelClick(data.contentId.toString(), data.tvName)
            }
        }
    }

    /**
     * 处理频道点击
     */
    private fun processChannelClick(channelBean: ChannelBean) {
        val data = channelBean.data
        channelClickCallBack?.channelClick(data.contentId.toString(), data.tvName)
    }

    val drvChannels get() = drvChannel

    /**
     * May run before or after loading: the id is kept for the first load, and a match in an
     * already loaded list moves currentPosition, while an unknown id leaves it alone.
     */
    fun setPlayingChannel(tvId: String) {
        playingTvId = tvId
        val playing = channels.indexOfFirst { it.data.contentId.toString() == tvId }
        if (playing > -1) currentPosition = playing
    }

    fun playPreChannel() {
        if (currentPosition > 0) {
            // The index is decremented before the lookup, so from 3 the callback gets channel 2.
            processChannelClick(channels[--currentPosition])
        } else {
            showMsg("已经是第一个频道，无法切换至上一频道")
        }
    }

    fun playNextChannel() {
        // With 10 channels, index 8 advances to 9; at 9, or with an empty list, only the message
        // is shown.
        if (channels.size - 1 > currentPosition) {
            processChannelClick(channels[++currentPosition])
        } else {
            showMsg("已经是最后一个频道，无法切换至下一频道")
        }
    }

    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyEvent.KEYCODE_DPAD_LEFT == keyCode) {
            // On the first column, left selects the last item of the row above, for example 8
            // becomes 7. Position 0 falls through and returns false.
            if (drvChannel.selectedPosition % 4 == 0) {
                if (drvChannel.selectedPosition != 0) {
                    drvChannel.selectedPosition = drvChannel.selectedPosition - 1
                    return true
                }
            }
        } else if (KeyEvent.KEYCODE_DPAD_RIGHT == keyCode) {
            // On the last column, right selects the first item of the next row, for example 7
            // becomes 8, but only when that item exists.
            if (3 == drvChannel.selectedPosition % 4) {
                if (drvChannel.selectedPosition < channels.size - 1) {
                    drvChannel.selectedPosition = drvChannel.selectedPosition + 1
                    return true
                }
            }
        }

        return false
    }

    fun setChannelClickCallBack(channelClickCallBack: ChannelClickCallBack) {
        this.channelClickCallBack = channelClickCallBack
    }


}
