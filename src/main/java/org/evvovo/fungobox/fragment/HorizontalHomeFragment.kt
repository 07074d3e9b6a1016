/*
 * Builds a landscape home screen with a tab bar over a pager of three fragments. initView creates
 * the tabs, adds the pages in a fixed order and links the tab bar to the pager. onKeyDown passes
 * some D-pad keys to the page at index 1 while that page is shown.
 */
package org.evvovo.fungobox.fragment

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import org.evvovo.common.fragment.BaseFragment
import org.evvovo.fungobox.R
import org.evvovo.fungobox.databinding.FragmentHorizontalHomeBinding

class HorizontalHomeFragment : BaseFragment<FragmentHorizontalHomeBinding>() {
    /**
     * Order matters: onKeyDown casts the entry at index 1 to AllChannelFragment.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()

    override fun getBinding(inflater: LayoutInflater): FragmentHorizontalHomeBinding {
        return FragmentHorizontalHomeBinding.inflate(layoutInflater)
    }

    override fun initViewModel() {

    }

    override fun initView() {
        val tabLayout = binding.tabHomeCategory
        val viewPager = binding.vpCategory
        // tab初始化
        for (i in 0..3) {
            val tab = tabLayout.newTab()
            // Each tab gets a down-focus target chosen by its index; index 3 gets none.
            when (i) {
                0 -> {
                    tab.view.nextFocusDownId = R.id.clPlayer
                }
                1 -> {
                    tab.view.nextFocusDownId = R.id.tabAllChannelCategory
                }
                2 -> {
                    tab.view.nextFocusDownId = R.id.clAppUpgrade
                }
            }

            tabLayout.addTab(tab)
        }
        // 页面初始化
        fragments.add(HotChannelFragment())
        fragments.add(AllChannelFragment())
        fragments.add(SettingsFragment())

        // Pages live under childFragmentManager, and with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        // only the current page reaches RESUMED.
        viewPager.adapter = HomeAdapter(requireActivity(), childFragmentManager, fragments)
        viewPager.offscreenPageLimit = 4
        // Links tab selection with paging and takes the tab titles from getPageTitle.
        tabLayout.setupWithViewPager(viewPager)

        // Focus starts on the tab bar rather than on a page.
        viewPager.clearFocus()
        tabLayout.requestFocus()
    }

    override fun initData() {
    }

    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyEvent.KEYCODE_DPAD_UP == keyCode || KeyEvent.KEYCODE_DPAD_LEFT == keyCode
            || KeyEvent.KEYCODE_DPAD_RIGHT == keyCode
        ) {
            // Up, left and right go to AllChannelFragment only while page 1 is current, and its
            // answer is returned unchanged. Every other case returns false.
            if (1 == binding.vpCategory.currentItem) {
                return (fragments[1] as AllChannelFragment).onKeyDown(keyCode, event)
            }
        }
        return false
    }

    private class HomeAdapter(
        private val context: Context,
        fm: FragmentManager,
        val fragments: List<Fragment>
    ) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment {
            // Returns the instance built in initView instead of creating a new one.
            return fragments[position]
        }

        override fun getCount(): Int {
            // Three pages, matching the three fragments added in initView.
            return 3
        }

        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                0 -> context.getString(R.string.hot_channel)
                1 -> context.getString(R.string.all_channel)
                2 -> context.getString(R.string.app_setting)
                else -> context.getString(R.string.hot_channel)
            }
        }
    }
}
