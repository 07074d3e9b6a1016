/*
 * Shows two agreement documents as tabs over a ViewPager. Each page is a ProtocolFragment, and its
 * "data" argument (0 or 1) picks the document. The "position" intent extra picks the first tab
 * shown. Up and down keys page through the current document unless the tab strip has focus. In
 * portrait, a confirm button closes the screen.
 */
package org.evvovo.fungobox.activity

import android.content.Context
import android.view.KeyEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.tabs.TabLayout
import org.evvovo.common.activity.BaseActivity
import org.evvovo.fungobox.R
import org.evvovo.fungobox.databinding.ActivityPrivacyAgreementBinding
import org.evvovo.fungobox.fragment.ProtocolFragment

//协议
class PrivacyAgreementActivity : BaseActivity<ActivityPrivacyAgreementBinding>() {
    private lateinit var vpContent: ViewPager
    private lateinit var tabCategory: TabLayout
    private val fragments: MutableList<Fragment> = ArrayList()

    override fun getViewBinding(): ActivityPrivacyAgreementBinding {
        return ActivityPrivacyAgreementBinding.inflate(layoutInflater)
    }

    override fun initView() {
        tabCategory = binding.tabCategory as TabLayout
        vpContent = binding.vpContent as ViewPager

        val fragment1 = ProtocolFragment()
        fragment1.arguments = bundleOf("data" to 0)
        fragments.add(fragment1)

        val fragment2 = ProtocolFragment()
        fragment2.arguments = bundleOf("data" to 1)
        fragments.add(fragment2)

        vpContent.adapter = PrivacyAdapter(this, supportFragmentManager, fragments)
        // The tab labels come from the adapter's getPageTitle.
        tabCategory.setupWithViewPager(vpContent)
        vpContent.clearFocus()
        // Focus starts on the tabs, so the first key presses switch tabs and go to default
        // handling rather than paging the text.
        tabCategory.requestFocus()

        val position = intent.getIntExtra("position", 0)
        vpContent.currentItem = position

        // tvConfirm is nullable in the binding, so some layouts lack it, and the ?. calls then do
        // nothing.
        if (ScreenUtils.isPortrait()) {
            binding.tvConfirm?.setOnClickListener(View.OnClickListener {
                finish()
            })
            binding.tvConfirm?.requestFocus()
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (tabCategory.hasFocus()) {
            return super.onKeyDown(keyCode, event)
        } else {
            return (when (keyCode) {
                // The fragment's pageUp or pageDown result is returned as the handled flag.
                // Indexing fragments by currentItem works because the adapter hands out list
                // entries in the same order.
                KeyEvent.KEYCODE_DPAD_UP -> {
                    (fragments[vpContent.currentItem] as ProtocolFragment).pageUp()
                }

                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    (fragments[vpContent.currentItem] as ProtocolFragment).pageDown()

                }

                else -> super.onKeyDown(keyCode, event)
            })
        }
    }

    override fun initData() {
    }

    override fun initViewModel() {
    }


    private class PrivacyAdapter(
        private val context: Context,
        fm: FragmentManager,
        val fragments: List<Fragment>
    ) : FragmentStatePagerAdapter(
        fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
        override fun getItem(position: Int): Fragment {
            // Any position other than 0 maps to the second fragment. The count is fixed at two to
            // match the list built in initView.
            return if (position == 0) fragments[0] else fragments[1]
        }

        override fun getCount(): Int {
            return 2
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Page 0 is titled with privacy_protocol, and every other page with user_agreement.
            return if (position == 0) context.getString(R.string.privacy_protocol) else context.getString(
                R.string.user_agreement
            )
        }
    }
}
