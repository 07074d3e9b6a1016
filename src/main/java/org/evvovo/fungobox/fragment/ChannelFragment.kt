/*
 * Shows one category's channels as a four-column D-pad grid. initData reads the pager's arguments
 * and requests channels by tag (type 0) or by province (type 1). The observer wraps each result in
 * a ChannelBean, refills the channels list and passes it to the adapter. A click looks up its
 * position in that same list and opens PlayerActivity.
 */
package org.evvovo.fungobox.fragment

import android.content.Intent
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rubensousa.dpadrecyclerview.spacing.DpadGridSpacingDecoration
import org.evvovo.common.bean.video.BaseVideoInfo
import org.evvovo.common.fragment.BaseFragment
import org.evvovo.fungobox.activity.PlayerActivity
import org.evvovo.fungobox.adapter.ChannelAdapter
import org.evvovo.fungobox.bean.ChannelBean
import org.evvovo.fungobox.databinding.FragmentChannelBinding
import org.evvovo.fungobox.viewmodel.CategoryViewModel

class ChannelFragment : BaseFragment<FragmentChannelBinding>() {
    private var type = 0
    private var tagId = 0
    private lateinit var drvChannel: DpadRecyclerView
    private lateinit var channelAdapter: ChannelAdapter

    private var tagStr: String = ""
    private var province: String = ""

    private val channels: MutableList<ChannelBean> = mutableListOf()

    private val categoryViewModel by lazy {
        vmp.get(CategoryViewModel::class.java)
    }

    override fun getBinding(inflater: LayoutInflater): FragmentChannelBinding {
        return FragmentChannelBinding.inflate(layoutInflater)
    }

    override fun initView() {
        drvChannel = binding.drvChannel
        // The click position indexes channels directly, so the adapter must hold this same list,
        // as processChannelData ensures.
        channelAdapter = ChannelAdapter(object : ChannelAdapter.ViewHolder.ItemClickListener {
            override fun onViewHolderClicked(pos: Int) {
                val bean = channels[pos]
                processChannelClick(bean)
            }
        })
        // onKeyDown's modulo checks and AllChannelFragment's 0..3 top-row test both assume this
        // span count of 4.
        drvChannel.spanCount = 4
        drvChannel.addItemDecoration(DpadGridSpacingDecoration.create(ConvertUtils.dp2px(6f), 0, 0))
        drvChannel.adapter = channelAdapter
    }

    override fun initViewModel() {
        categoryViewModel.channels.observe(this) {
            // A result with null channels is ignored and leaves the loading indicator visible.
            if (it.channels != null) {
                processChannelData(it.channels!!)
            }
        }
    }

    override fun initData() {
        type = arguments?.getInt("type", 0) ?: 0
        tagId = arguments?.getInt("tagID", 0) ?: 0
        tagStr = arguments?.getString("tagStr", "") ?: ""
        province = arguments?.getString("province", "") ?: ""
        // A type other than 0 or 1 requests nothing, so the loading indicator is never hidden.
        when (type) {
            0 -> categoryViewModel.getChannelByTag(tagId, tagStr)
            1 -> categoryViewModel.getChannelByProvince(province)
        }
    }

    private fun processChannelData(videoInfos: List<BaseVideoInfo>) {
        // Clearing first makes a repeated result replace the grid instead of appending to it.
        channels.clear()
        videoInfos.forEach { videoInfo ->
            channels.add(ChannelBean(videoInfo))
        }
        channelAdapter.updateData(channels)
        binding.pbLoading.visibility = View.GONE
    }

    private fun processChannelClick(channelBean: ChannelBean) {
        val intent = Intent(activity, PlayerActivity::class.java)
        // contentId is passed as text under tvId, along with the category's tagStr.
        intent.putExtra("tvId", channelBean.data.contentId.toString())
        intent.putExtra("tagStr", tagStr)
        startActivity(intent)
    }

    /**
     * Exposed so AllChannelFragment can read the selected position.
     */
    val drvChannels: DpadRecyclerView
        get() = drvChannel

    /**
     * 在每行的首尾按左右键时，跨行移动选中项
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyEvent.KEYCODE_DPAD_LEFT == keyCode) {
            // Left on a row's first item selects the previous row's last item, for example 8 to 7.
            // At position 0 it returns false.
            if (drvChannel.selectedPosition % 4 == 0) {
                if (drvChannel.selectedPosition != 0) {
                    drvChannel.selectedPosition = drvChannel.selectedPosition - 1
                    return true
                }
            }
        } else if (KeyEvent.KEYCODE_DPAD_RIGHT == keyCode) {
            if (3 == drvChannel.selectedPosition % 4) {
                // Right on a row's last item selects the next row's first item, for example 7 to
                // 8, but only while a later item exists. Otherwise false leaves the key to default
                // handling.
                if (drvChannel.selectedPosition < channels.size - 1) {
                    drvChannel.selectedPosition = drvChannel.selectedPosition + 1
                    return true
                }
            }
        }
        return false
    }
}
