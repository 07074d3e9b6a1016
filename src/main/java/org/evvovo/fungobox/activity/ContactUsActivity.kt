/*
 * Shows the contact_us title and a QR code of a feedback link built the same way as in
 * ContactCustomerServiceActivity. Here the link is neither URL-encoded nor sent through a view
 * model; the Base64 payload is encoded straight into a 174dp bitmap. In portrait, the confirm
 * button takes focus and closes the screen when clicked.
 */
package org.evvovo.fungobox.activity

import android.graphics.Color
import android.util.Base64
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.evvovo.common.CommonCache
import org.evvovo.common.activity.BaseActivity
import org.evvovo.common.util.AppUtils
import org.evvovo.common.util.JSONUtils
import org.evvovo.common.util.getGson
import org.evvovo.common.util.UserSp
import org.evvovo.fungobox.bean.FeedbackBean
import org.evvovo.fungobox.databinding.ActivityContactUsBinding
import org.evvovo.fungobox.utils.QrcodeUtils

class ContactUsActivity : BaseActivity<ActivityContactUsBinding>() {
    override fun getViewBinding(): ActivityContactUsBinding {
        return ActivityContactUsBinding.inflate(layoutInflater)
    }

    override fun initViewModel() {

    }

    override fun initView() {
        // The close listener and initial focus are set only in portrait. In landscape, this code
        // leaves tvConfirm untouched.
        if (ScreenUtils.isPortrait()) {
            binding?.tvConfirm?.setOnClickListener {
                finish()
            }
            binding?.tvConfirm?.requestFocus()
        }
    }

    override fun initData() {
        // A missing "title" key leaves the text empty rather than failing.
        binding.tvContent.text = JSONUtils.getString(CommonCache.serverConfig.contact_us, "title", "")
        val feedbackBean = FeedbackBean()
        val app = "Android  厂商：${DeviceUtils.getManufacturer()} / 设备型号：${DeviceUtils.getModel()} / 系统:${DeviceUtils.getSDKVersionName()}" +
                " / APP名称：${packageManager.getApplicationLabel(applicationInfo)}" +
                " / APP版本：${AppUtils.getVersionName()}/${AppUtils.getVersionCode()} / 渠道：${AppUtils.getChannel()}"
        feedbackBean.nickname = UserSp.getInstance().entity.nickname
        feedbackBean.avatar = UserSp.getInstance().entity.avatar
        feedbackBean.openid = UserSp.getInstance().entity.serial_id
        feedbackBean.clientInfo = app
        feedbackBean.netType = NetworkUtils.getNetworkType().name
        feedbackBean.os = "android"
        feedbackBean.osVersion = DeviceUtils.getSDKVersionName()
        // A 174dp square, for example 348×348 pixels at a density of 2.
        val dp174 = ConvertUtils.dp2px(174f)
        val feedBack = CommonCache.serverConfig.feed_back
        // The bean is filled in on the main thread, then serialized to JSON and Base64 inside the
        // background coroutine along with the QR encoding.
        scope.launch(Dispatchers.Default) {
            val createQRCodeBitmap =
                QrcodeUtils.getInstance().createQRCodeBitmap(
                    JSONUtils.getString(
                        feedBack,
                        "url",
                        ""
                    ) + Base64.encodeToString(getGson().toJson(feedbackBean).toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
                            + "&productId=" + JSONUtils.getString(feedBack, "productId", ""),
                    dp174,
                    dp174,
                    "UTF-8",
                    "L",
                    "1",
                    Color.BLACK,
                    Color.WHITE
                )
            // The result is switched back to the main thread before the ImageView is touched.
            launch(Dispatchers.Main) {
                binding.imgQrCode.setImageBitmap(createQRCodeBitmap)
            }
        }
    }
}
