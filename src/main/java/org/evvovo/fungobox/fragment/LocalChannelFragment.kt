/*
 * Shows one channel page per province in a tabbed pager, with the province the device is in moved
 * to the first tab. initData asks CategoryViewModel for the province list, and the observer
 * registered in initViewModel receives it and hands it to processProvincesData. That method
 * reorders the list and installs a fresh ChannelAdapter on the pager, whose tabs were linked in
 * initView. The adapter records which page is currently primary, and onKeyDown uses that record to
 * send remote D-pad presses either to the tab strip or to the current ChannelFragment.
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
import org.evvovo.common.util.CityUtils
import org.evvovo.fungobox.databinding.FragmentLocalChannelBinding
import org.evvovo.fungobox.viewmodel.CategoryViewModel

class LocalChannelFragment : BaseFragment<FragmentLocalChannelBinding>() {

    private lateinit var vpChannel: LeanbackViewPager
    private lateinit var tabCategory: LeanbackTabLayout
    /**
     * Resolved on first use through vmp, so the view model is looked up only when initViewModel or
     * initData first touches it.
     */
    private val categoryViewModel: CategoryViewModel by lazy {
        vmp.get(CategoryViewModel::class.java)
    }

    override fun getBinding(inflater: LayoutInflater): FragmentLocalChannelBinding {
        return FragmentLocalChannelBinding.inflate(layoutInflater) // 使用ViewBinding引入布局
    }

    override fun initViewModel() {
        // Each emitted list replaces the pager's adapter, so a later emission rebuilds every page
        // rather than updating the existing ones.
        categoryViewModel.provinces.observe(this) {
            processProvincesData(it)
        }
    }

    override fun initView() {
        tabCategory = binding.tabLocalChannelCategory
        vpChannel = binding.vpChannel
        vpChannel.offscreenPageLimit = 3//ViewPager缓存相邻页面，减少Fragment创建次数
        // Tab titles come from the adapter's getPageTitle, so the strip stays empty until
        // processProvincesData sets an adapter.
        tabCategory.setupWithViewPager(vpChannel)
    }

    override fun initData() {
        categoryViewModel.getProvincesList()
    }

    /**
     * 处理省数据，把当前所在省份移到第一位
     */
    private fun processProvincesData(provinces: MutableList<String>) {
        var locationIndex = -1
        // Walks from the end, so when several names contain the current province, the one nearest
        // the end is picked; an empty list skips the loop and leaves the pager with no pages.
        val provinceIt = provinces.listIterator(provinces.size)
        while (provinceIt.hasPrevious()) {
            val province = provinceIt.previous()
            if (province.contains(CityUtils.getInstance().province)) {
                // After previous() the cursor sits before the returned element, so nextIndex() is
                // that element's index.
                locationIndex = provinceIt.nextIndex()
                break
            }
        }
        // Example: for [A, B, C] with a match at index 2, C is removed and reinserted at 0, giving
        // [C, A, B]; a match already at index 0 leaves the order unchanged.
        if (locationIndex > -1) {
            val tempProvince = provinces[locationIndex]
            provinces.removeAt(locationIndex)
            provinces.add(0, tempProvince)
        }
        // childFragmentManager ties the page fragments to this fragment's lifecycle.
        vpChannel.adapter =
            ChannelAdapter(childFragmentManager, provinces);
    }

    /**
     * 频道Fragment适配器
     */
    private class ChannelAdapter(fm: FragmentManager, private val provinces: MutableList<String>) : FragmentStatePagerAdapter(
        fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Updated in setPrimaryItem, so it is null until the pager has shown a page and afterwards
         * refers to the page currently selected.
         */
        var currentFragment: Fragment? = null
            private set

        override fun getCount(): Int {
            return provinces.size
        }

        /**
         * The state adapter may call this again for a position whose fragment it discarded, so
         * everything a page needs travels in its arguments.
         */
        override fun getItem(position: Int): Fragment {
            val channelFragment = ChannelFragment()
            val bundle = bundleOf() // 创建Bundle对象，传递参数给Fragment
            // Every page gets the same type, tagID and tagStr values; only the province string
            // differs.
            bundle.putInt("type", 1)
            bundle.putInt("tagID", 0)
            bundle.putString("tagStr", "")
            bundle.putString("province", provinces[position])
            channelFragment.arguments = bundle
            return channelFragment
        }

        override fun getPageTitle(position: Int): CharSequence {
            return provinces[position]
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            super.setPrimaryItem(container, position, `object`)
            currentFragment = `object` as Fragment
        }
    }

    /**
     * 处理遥控器方向键：上键从前几个频道回到分类标签，左右键交给当前频道页
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // The lateinit check keeps a key event that arrives before initView from touching
            // tabCategory.
            KeyEvent.KEYCODE_DPAD_UP -> if (::tabCategory.isInitialized && !tabCategory.hasFocus()) {
                val currentFragment = (vpChannel.adapter as? ChannelAdapter)?.currentFragment
                if (currentFragment != null) {
                    val selectedPosition =
                        (currentFragment as ChannelFragment).drvChannels.getSelectedPosition()
                    var row: Int
                    row = 0
                    // Amounts to checking that selectedPosition is 0 through 3: from any of those
                    // items, up moves focus to the tabs and consumes the event, while lower items
                    // fall through and return false.
                    while (row < 4) {
                        if (selectedPosition == row) {
                            tabCategory.requestFocus()
                            return true
                        }
                        row++
                    }
                }
            }

            // Only left and right are forwarded, and the page's own handler result becomes this
            // method's result.
            KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT -> if (vpChannel.adapter != null) {
                val currentFragment = (vpChannel.adapter as ChannelAdapter).currentFragment
                if (currentFragment != null) {
                    return (currentFragment as ChannelFragment).onKeyDown(keyCode, event)
                }
            }
        }
        return false
    }
}
