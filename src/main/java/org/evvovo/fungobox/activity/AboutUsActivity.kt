/*
 * Shows the about screen as a list of rows in a D-pad RecyclerView: app name, version, contact
 * link, IP address, MAC address, and a user-info link in the test channel only. initData fills
 * aboutUsBeans and pushes it to the adapter. The click listener built in initView looks rows up in
 * that same list by position, so list order and adapter order must match. Rows of type 0 are
 * display-only. Type 1 rows open a screen or dialog.
 */
package org.evvovo.fungobox.activity

import android.content.Intent
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.rubensousa.dpadrecyclerview.spacing.DpadLinearSpacingDecoration
import org.evvovo.common.activity.BaseActivity
import org.evvovo.fungobox.R
import org.evvovo.fungobox.adapter.AboutUsAdapter
import org.evvovo.fungobox.bean.AboutUsBean
import org.evvovo.fungobox.databinding.ActivityAboutUsBinding
import org.evvovo.fungobox.dialog.UserInfoDialog

class AboutUsActivity : BaseActivity<ActivityAboutUsBinding>() {

    private val aboutUsBeans = mutableListOf<AboutUsBean>()
    /**
     * Assigned in initView and used by initData, so initView must run first.
     */
    private lateinit var aboutUsAdapter: AboutUsAdapter

    override fun getViewBinding(): ActivityAboutUsBinding {
        return ActivityAboutUsBinding.inflate(layoutInflater)
    }

    override fun initView() {
        aboutUsAdapter = AboutUsAdapter(object : AboutUsAdapter.ViewHolder.ItemClickListener {
            override fun onViewHolderClicked(pos: Int) {
                val aboutUsBean = aboutUsBeans[pos]
                // The action is chosen by comparing the row title with string resources, so a type
                // 1 row whose title matches neither string does nothing on click.
                if (aboutUsBean.type != 0) {
                    if (getString(R.string.contact_us) == aboutUsBean.title) {
                        startActivity(Intent(this@AboutUsActivity, ContactUsActivity::class.java))
                    } else if (getString(R.string.app_user_info) == aboutUsBean.title) {
                        //显示用户信息
                        UserInfoDialog(this@AboutUsActivity).apply {
                            setCanceledOnTouchOutside(true)
                        }.show()
                    }
                }
            }
        })

        binding.drvAboutUs.addItemDecoration(
            DpadLinearSpacingDecoration.create(
                ConvertUtils.dp2px(6f)
            )
        )
        binding.drvAboutUs.adapter = aboutUsAdapter

        // tvConfirm is nullable and is wired only in portrait. If it is absent, the let block is
        // skipped, and when present it takes initial focus.
        if (ScreenUtils.isPortrait()) {
            binding.tvConfirm?.let { tvConfirm ->
                tvConfirm.setOnClickListener {
                    finish()
                }
                tvConfirm.requestFocus()
            }
        }
    }

    override fun initViewModel() {

    }

    override fun initData() {
        val appNameTitle = getString(R.string.app_name_title)
        val appName = getString(R.string.app_name)
        val nameBean = AboutUsBean(0, appNameTitle, appName)
        aboutUsBeans.add(nameBean)

        val appVersionTitle = getString(R.string.app_version_title)
        // The version name gets a "v" prefix, so 1.2.0 is shown as v1.2.0.
        val versionName = "v" + AppUtils.getAppVersionName()
        val versionBean = AboutUsBean(0, appVersionTitle, versionName)
        aboutUsBeans.add(versionBean)

        val contactUs = getString(R.string.contact_us)
        val linkBean = AboutUsBean(1, contactUs)
        aboutUsBeans.add(linkBean)

        val ipAddressTitle = getString(R.string.app_ip_address)
        // true asks the library for the IPv4 form of the address.
        val ipAddress = NetworkUtils.getIPAddress(true)
        val ipBean = AboutUsBean(0, ipAddressTitle, ipAddress)
        aboutUsBeans.add(ipBean)

        val macAddressTitle = getString(R.string.app_mac_address)
        val macAddress = DeviceUtils.getMacAddress()
        val macBean = AboutUsBean(0, macAddressTitle, macAddress)
        aboutUsBeans.add(macBean)

        // Uses the project's AppUtils by full name because the blankj AppUtils is imported, and
        // adds the user-info row only when the channel is "test".
        if ("test" ==  org.evvovo.common.util.AppUtils.getChannel()){
            val appUserInfo = getString(R.string.app_user_info)
            val linkBean = AboutUsBean(1, appUserInfo)
            aboutUsBeans.add(linkBean)
        }

        aboutUsAdapter.updateData(aboutUsBeans)
    }
}
