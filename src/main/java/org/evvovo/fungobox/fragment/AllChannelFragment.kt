/*
 * Shows channel categories as tabs over a pager of channel grids. initData asks the shared
 * CategoryViewModel for the tab list. The observer then adds one tab per category and installs a
 * ChannelAdapter that builds one ChannelFragment per category. Callers forward D-pad keys to
 * onKeyDown, which uses the page last marked primary to pick between the tab bar and that page.
 */
package org.evvovo.fungobox.fragment

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import bas.leanback.tab.LeanbackTabLayout
import bas.leanback.tab.LeanbackViewPager
import org.evvovo.common.fragment.BaseFragment
import org.evvovo.common.network.bean.user.HomeTabsEntity
import org.evvovo.fungobox.databinding.FragmentAllChannelBinding
import org.evvovo.fungobox.viewmodel.CategoryViewModel

class AllChannelFragment : BaseFragment<FragmentAllChannelBinding>() {

    private lateinit var tabCategory: LeanbackTabLayout
    private lateinit var vpChannel: LeanbackViewPager

    private val categoryViewModel by lazy {
        vmp.get(CategoryViewModel::class.java)
    }

    override fun getBinding(inflater: LayoutInflater): FragmentAllChannelBinding {
        return FragmentAllChannelBinding.inflate(layoutInflater)
    }

    override fun initView() {
        tabCategory = binding.tabAllChannelCategory
        vpChannel = binding.vpChannel
        // Keeps up to four pages on each side of the current one alive, so nearby tabs are not
        // rebuilt when switching.
        vpChannel.offscreenPageLimit = 4
        tabCategory.setupWithViewPager(vpChannel)

    }

    override fun initViewModel() {
        categoryViewModel.homeTabListNotContainLocal.observe(this) {
            processTabListData(it)
        }
    }

    override fun initData() {
        categoryViewModel.getHomeTabListNotContainLocal()
    }

    private fun processTabListData(tabs: List<HomeTabsEntity.DataBean.CateListBean>) {
        // One tab is added per category before the adapter is set, matching the adapter's page
        // count.
        for (i in tabs.indices) {
            tabCategory.addTab(tabCategory.newTab())
        }
        vpChannel.adapter = ChannelAdapter(childFragmentManager, tabs)
    }

    /**
     * 按上键且当前频道页选中第一行时，焦点回到标签栏；左右键交给当前频道页处理
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyEvent.KEYCODE_DPAD_UP == keyCode) {
            if (::tabCategory.isInitialized && !tabCategory.hasFocus()) {
                if (vpChannel.adapter != null) {
                    val currentFragment = (vpChannel.adapter as ChannelAdapter).currentFragment
                    if (currentFragment != null) {
                        val selectedPosition =
                            (currentFragment as ChannelFragment).drvChannels.selectedPosition
                        // Positions 0 to 3 form the top row of the page's four-column grid. Only
                        // from that row does Up move focus to the tab bar; from other rows false
                        // leaves the key to default handling.
                        if (selectedPosition in 0..3) {
                            tabCategory.requestFocus()
                            return true
                        }
                    }
                }
            }
        } else if (KeyEvent.KEYCODE_DPAD_LEFT == keyCode || KeyEvent.KEYCODE_DPAD_RIGHT == keyCode) {
            if (::vpChannel.isInitialized && vpChannel.adapter != null) {
                val currentFragment = (vpChannel.adapter as ChannelAdapter).currentFragment
                if (currentFragment != null) {
                    // Left and Right go to the current page, which may consume them to wrap the
                    // selection across rows.
                    return (currentFragment as ChannelFragment).onKeyDown(keyCode, event)
                }
            }
        }
        return false
    }

    private class ChannelAdapter(
        fm: FragmentManager,
        private val tabs: List<HomeTabsEntity.DataBean.CateListBean>
    ) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        var currentFragment: Fragment? = null
            private set

        override fun getCount(): Int {
            return tabs.size
        }

        override fun getItem(position: Int): Fragment {
            val channelFragment = ChannelFragment()
            val bundle = bundleOf()
            // Type 0 makes the page load channels by tagID and tagStr, so the empty province is
            // not used.
            bundle.putInt("type", 0)
            bundle.putInt("tagID", tabs[position].id)
            bundle.putString(
                "tagStr", if (tabs[position].info1.isNullOrBlank()) {
                    tabs[position].title
                } else {
                    tabs[position].info1
                }
            )
            bundle.putString("province", "")
            channelFragment.arguments = bundle
            return channelFragment
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabs[position].title
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            super.setPrimaryItem(container, position, `object`)
            // Records the page now shown. onKeyDown reads it, and it stays null until the pager
            // first calls this.
            currentFragment = `object` as Fragment
        }
    }
}
