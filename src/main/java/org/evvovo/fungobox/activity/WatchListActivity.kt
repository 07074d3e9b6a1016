/*
 * Shows a four-column grid that combines recently watched entries and recommended channels, each
 * group under a full-width header row, and opens the player for a chosen entry. initData sends two
 * requests, and their results come back through the two LiveData observers in initViewModel. Both
 * observers add rows to the shared watchList, which the adapter, the span lookup and the click
 * handler all index by position. The recent block is inserted at the front and the recommendations
 * are appended at the end, so the final order is the same whichever response arrives first.
 */
package org.evvovo.fungobox.activity

import android.content.Intent
import android.view.View
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rubensousa.dpadrecyclerview.DpadSpanSizeLookup
import org.evvovo.common.activity.BaseActivity
import org.evvovo.common.network.bean.user.RecentWatchListEntity
import org.evvovo.fungobox.R
import org.evvovo.fungobox.adapter.WatchListAdapter
import org.evvovo.fungobox.bean.Recommend_Channel
import org.evvovo.fungobox.bean.WatchListBean
import org.evvovo.fungobox.bean.WatchListBean.Companion.TYPE_HEADER
import org.evvovo.fungobox.bean.WatchListBean.Companion.TYPE_ITEM
import org.evvovo.fungobox.databinding.ActivityWatchListBinding
import org.evvovo.fungobox.viewmodel.RecentlyWatchedViewModel

class WatchListActivity : BaseActivity<ActivityWatchListBinding>() {


    private val recentlyWatchedViewModel by lazy {
        vmp[RecentlyWatchedViewModel::class.java]
    }

    private lateinit var drvWatchList: DpadRecyclerView

    private val watchList = mutableListOf<WatchListBean>()

    private lateinit var watchListAdapter: WatchListAdapter

    override fun getViewBinding(): ActivityWatchListBinding {
        return ActivityWatchListBinding.inflate(layoutInflater)
    }

    override fun initViewModel() {
        recentlyWatchedViewModel.recentlyWatchLiveData.observe(this) { entity ->
            if (!entity.data.isNullOrEmpty()) {
                // The header goes at index 0. For example, with three recent entries the header
                // sits at 0 and the entries at 1–3, and any recommendation rows already present
                // move down by four.
                watchList.add(index = 0, element = WatchListBean().apply {
                    itemType = TYPE_HEADER
                    title = getString(R.string.recently_watched)
                }
                )
                // Recently watched items go right after their header at the top
                entity.data.forEachIndexed { index, bean ->
                    watchList.add(index + 1, element = WatchListBean().apply {
                        itemType = TYPE_ITEM
                        recentWatchBean = bean
                    }
                    )
                }
                watchListAdapter.updateData(watchList)
                // Position 1 is the first entry after the header, so focus starts on an entry
                // rather than on the header.
                drvWatchList.setSelectedPosition(1)
            }
        }

        recentlyWatchedViewModel.favoriteData.observe(this) {
            // An empty result adds nothing, not even the header.
            if (it.isNotEmpty()) {
                watchList.add(WatchListBean().apply {
                    itemType = TYPE_HEADER
                    title = getString(R.string.guess_like)
                })
                it.forEach {
                    watchList.add(WatchListBean().apply {
                        itemType = TYPE_ITEM
                        recommendBean = it
                    })
                }
                watchListAdapter.updateData(watchList)
                // If recent rows are already present, position 1 is still the first recent entry;
                // otherwise it is the first recommendation.
                drvWatchList.setSelectedPosition(1)
            }

        }
    }

    override fun initView() {
        drvWatchList = binding.drvWatchList
        drvWatchList.spanCount = 4
        // Headers span the full row, items take one column each
        drvWatchList.spanSizeLookup = object : DpadSpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // For example, a header at position 0 returns 4 and fills the whole row, so the
                // items that follow wrap every four.
                return if (watchList[position].itemType == TYPE_HEADER) {
                    4
                } else {
                    1
                }
            }
        }
        watchListAdapter = WatchListAdapter(object : WatchListAdapter.ItemViewHolder.ItemClickListener {
            override fun onViewClicked(view: View, pos: Int) {
                // The position indexes watchList directly, so adapter positions must stay in the
                // same order as this list.
                val bean = watchList[pos]
                // Clicks on headers do nothing, and a row with a recent entry opens that entry
                // before its recommendation is considered.
                if (TYPE_ITEM == bean.itemType) {
                    if (bean.recentWatchBean != null) {
                        bean.recentWatchBean?.let {
                            processChannelClick(it)
                        }
                    } else if (bean.recommendBean != null) {
                        bean.recommendBean?.let {
                            processChannelClick(it)
                        }
                    }

                }

            }
        })
        drvWatchList.adapter = watchListAdapter
        drvWatchList.requestFocus()
    }

    override fun initData() {
        // The two requests are independent and may complete in either order, which the observers
        // handle.
        recentlyWatchedViewModel.getWatchList(0, 50)
        recentlyWatchedViewModel.getFavoriteChannel(8)
    }

    private fun processChannelClick(data: RecentWatchListEntity.DataBean) {
        val intent = Intent(this@WatchListActivity, PlayerActivity::class.java)
        // Both overloads use the same "tvId" extra key, so PlayerActivity gets a string ID
        // whichever kind of row was clicked.
        intent.putExtra("tvId", data.contentId.toString())
        startActivity(intent)
    }

    private fun processChannelClick(data: Recommend_Channel.DataBean.ChannelBean.ContentBeanX) {
        val intent = Intent(this@WatchListActivity, PlayerActivity::class.java)
        intent.putExtra("tvId", data.tv_id.toString())
        startActivity(intent)
    }

}
