/*
 * Portrait counterpart of a tabbed pager of per-province channel pages. initData requests the
 * province list, and the observer set in initViewModel passes it to processProvincesData. That
 * method moves the device's province to the front and installs a ChannelAdapter whose pages are
 * ChannelPortFragment instances. A ChannelClickCallBack stored through setChannelClickCallBack is
 * read by the adapter as it creates each page and handed to that page. The adapter tracks the
 * primary page, which onKeyDown, playPreChannel and playNextChannel use to reach the page the user
 * is on.
 */
package org.evvovo.fungobox.fragment

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import org.evvovo.common.fragment.BaseFragment
import org.evvovo.common.util.CityUtils
import org.evvovo.fungobox.databinding.FragmentLocalChannelPortBinding
import org.evvovo.fungobox.viewmodel.CategoryViewModel

//供竖屏使用
class LocalChannelPortFragment : BaseFragment<FragmentLocalChannelPortBinding>() {

    private lateinit var vpChannel: ViewPager
    private lateinit var tabCategory: TabLayout
    private val categoryViewModel: CategoryViewModel by lazy {
        vmp.get(CategoryViewModel::class.java)
    }
    /**
     * Read at page-creation time, so pages built before it is set keep going without it.
     */
    private var channelClickCallBack: VerticalHomeFragment.ChannelClickCallBack? = null

    override fun getBinding(inflater: LayoutInflater): FragmentLocalChannelPortBinding {
        return FragmentLocalChannelPortBinding.inflate(layoutInflater) // 使用ViewBinding引入布局
    }

    override fun initViewModel() {
        // Each emitted list installs a new adapter, so every page is rebuilt with the callback
        // value current at that moment.
        categoryViewModel.provinces.observe(this) {
            processProvincesData(it)
        }
    }

    override fun initView() {
        tabCategory = binding.tabLocalChannelCategory
        vpChannel = binding.vpChannel
        vpChannel.offscreenPageLimit = 3//ViewPager缓存相邻页面，减少Fragment创建次数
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
        // Scans from the end, so the last name containing the current province wins; an empty list
        // skips the loop and gives an adapter with no pages.
        val provinceIt = provinces.listIterator(provinces.size)
        while (provinceIt.hasPrevious()) {
            val province = provinceIt.previous()
            if (province.contains(CityUtils.getInstance().province)) {
                // After previous(), nextIndex() equals the index of the element just returned.
                locationIndex = provinceIt.nextIndex()
                break
            }
        }
        // Example: [A, B, C, D] with a match at index 3 becomes [D, A, B, C]; with no match, the
        // order is left as received.
        if (locationIndex > -1) {
            val tempProvince = provinces[locationIndex]
            provinces.removeAt(locationIndex)
            provinces.add(0, tempProvince)
        }
        // The adapter gets this fragment so that it reads channelClickCallBack each time it builds
        // a page instead of capturing the value now.
        vpChannel.adapter = ChannelAdapter(this, childFragmentManager, provinces)
    }

    /**
     * 频道Fragment适配器
     */
    private class ChannelAdapter(
        val fragment: LocalChannelPortFragment,
        fm: FragmentManager,
        private val provinces: MutableList<String>
    ) : FragmentStatePagerAdapter(
        fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
        /**
         * Null until setPrimaryItem first runs; afterwards it points at the page the pager
         * currently shows.
         */
        var currentFragment: Fragment? = null
            private set

        override fun getCount(): Int {
            return provinces.size
        }

        /**
         * Pages may be discarded and rebuilt by the state adapter, so the province travels in the
         * arguments, which survive that rebuild.
         */
        override fun getItem(position: Int): Fragment {
            val channelFragment = ChannelPortFragment()
            val bundle = bundleOf() // 创建Bundle对象，传递参数给Fragment
            bundle.putInt("type", 1)
            bundle.putInt("tagID", 0)
            bundle.putString("tagStr", "")
            bundle.putString("province", provinces[position])
            // Passed on only when a callback exists; otherwise the page is created without one.
            fragment.channelClickCallBack?.let {
                channelFragment.setChannelClickCallBack(it)
            }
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
            // Guarded so that a key arriving before initView does not read the uninitialised tab
            // layout.
            KeyEvent.KEYCODE_DPAD_UP -> if (::tabCategory.isInitialized && !tabCategory.hasFocus()) {
                val currentFragment = (vpChannel.adapter as? ChannelAdapter)?.currentFragment
                if (currentFragment != null) {
                    val selectedPosition =
                        (currentFragment as ChannelFragment).drvChannels.getSelectedPosition()
                    var row: Int
                    row = 0
                    // Matches selected positions 0 through 3; from those, up hands focus to the
                    // tab strip and consumes the key, while other positions fall through to return
                    // false.
                    while (row < 4) {
                        if (selectedPosition == row) {
                            tabCategory.requestFocus()
                            return true
                        }
                        row++
                    }
                }
            }

            // Left and right go to the current page, and its return value tells the caller whether
            // the key was handled.
            KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT -> if (vpChannel.adapter != null) {
                val currentFragment = (vpChannel.adapter as ChannelAdapter).currentFragment
                if (currentFragment != null) {
                    return (currentFragment as ChannelFragment).onKeyDown(keyCode, event)
                }
            }
        }
        return false
    }

    /**
     * Affects only pages created after this call, since getItem reads the field when it builds
     * each page.
     */
    fun setChannelClickCallBack(channelClickCallBack: VerticalHomeFragment.ChannelClickCallBack) {
        this.channelClickCallBack = channelClickCallBack
    }

    /**
     * Reads the adapter set by processProvincesData, so it relies on the province list having
     * arrived; it asks the current page to step back one channel only when that page is a
     * ChannelPortFragment.
     */
    fun playPreChannel() {
        val vpChannel = binding.vpChannel
        val channelAdapter = vpChannel.adapter as ChannelAdapter
        if (channelAdapter.currentFragment is ChannelPortFragment) {
            (channelAdapter.currentFragment as ChannelPortFragment).playPreChannel()
        }
    }

    /**
     * Mirror of playPreChannel that moves the current page to the following channel, with the same
     * reliance on the adapter being set.
     */
    fun playNextChannel() {
        val vpChannel = binding.vpChannel
        val channelAdapter = vpChannel.adapter as ChannelAdapter
        if (channelAdapter.currentFragment is ChannelPortFragment) {
            (channelAdapter.currentFragment as ChannelPortFragment).playNextChannel()
        }
    }
}
