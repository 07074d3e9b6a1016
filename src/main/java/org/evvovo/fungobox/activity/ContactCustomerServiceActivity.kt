/*
 * Collects user and device details into a FeedbackBean, packs them into a feedback link and asks
 * ContactUsViewModel to turn it into a display URL. The answer comes back through the view model's
 * feedShowUrl LiveData, which initViewModel observes. A non-blank value is drawn as a QR code off
 * the main thread and put into imgQrCode. A blank value shows the network error message instead.
 * The observer must be registered for the request made in initData to reach the screen.
 */
package org.evvovo.fungobox.activity

import android.graphics.Color
import android.util.Base64
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.evvovo.common.CommonCache
import org.evvovo.common.activity.BaseActivity
import org.evvovo.common.util.AppUtils
import org.evvovo.common.util.JSONUtils
import org.evvovo.common.util.getGson
import org.evvovo.common.util.UserSp
import org.evvovo.fungobox.R
import org.evvovo.fungobox.bean.FeedbackBean
import org.evvovo.fungobox.databinding.ActivityContactCustomerServiceBinding
import org.evvovo.fungobox.utils.QrcodeUtils
import org.evvovo.fungobox.viewmodel.ContactUsViewModel

class ContactCustomerServiceActivity :
    BaseActivity<ActivityContactCustomerServiceBinding>() {


    /**
     * The lazy delegate caches the first lookup through vmp, so the observer in initViewModel and
     * the request in initData use the same view model object.
     */
    private val contactUsViewModel: ContactUsViewModel by lazy {
        vmp.get(ContactUsViewModel::class.java)
    }

    override fun getViewBinding(): ActivityContactCustomerServiceBinding {
        return ActivityContactCustomerServiceBinding.inflate(layoutInflater)
    }


    override fun initViewModel() {
        // A blank value counts as a failed request, so no QR code is drawn in that case.
        contactUsViewModel.feedShowUrl.observe(this) {
            if (it.isNotBlank()) {
                // The pixel size is computed on the main thread before launching. At a density of
                // 2, for example, 300dp becomes a 600×600 bitmap.
                val dp300 = ConvertUtils.dp2px(300f)
                // QR encoding is CPU work, so it runs on Dispatchers.Default rather than blocking
                // the UI thread.
                scope.launch(Dispatchers.Default) {
                    val createQRCodeBitmap =
                        QrcodeUtils.getInstance().createQRCodeBitmap(
                            it,
                            dp300,
                            dp300,
                            "UTF-8",
                            "L",
                            "1",
                            Color.BLACK,
                            Color.WHITE
                        )
                    // The bitmap is handed back on Dispatchers.Main because views may only be
                    // changed on the main thread.
                    launch(Dispatchers.Main) {
                        binding.imgQrCode.setImageBitmap(createQRCodeBitmap)
                    }
                }
            } else {
                showMsg(org.evvovo.common.R.string.http_network_error)
            }
        }

    }

    override fun initView() {

    }

    override fun initData() {
        val feedbackBean = FeedbackBean()
        // One " / "-separated line is built from labelled fields: manufacturer, model, SDK version
        // name, app label, version name/code and channel. It is stored as clientInfo.
        val app = "Android  厂商：${DeviceUtils.getManufacturer()} / 设备型号：${DeviceUtils.getModel()} / 系统:${DeviceUtils.getSDKVersionName()}" +
                " / APP名称：${packageManager.getApplicationLabel(applicationInfo)}" +
                " / APP版本：${AppUtils.getVersionName()}/${AppUtils.getVersionCode()} / 渠道：${AppUtils.getChannel()}"
        feedbackBean.nickname = UserSp.getInstance().entity.nickname
        feedbackBean.avatar = UserSp.getInstance().entity.avatar
        // openid is filled from the stored user's serial_id, not from a field named openid.
        feedbackBean.openid = UserSp.getInstance().entity.serial_id
        feedbackBean.clientInfo = app
        feedbackBean.netType = NetworkUtils.getNetworkType().name
        feedbackBean.os = "android"
        feedbackBean.osVersion = DeviceUtils.getSDKVersionName()
        val feed_back = CommonCache.serverConfig.feed_back
        // The payload is the configured url, then the Base64 of the bean's JSON, then
        // "&productId=". URL_SAFE swaps + and / for - and _, and NO_WRAP leaves out line breaks.
        // Missing keys fall back to empty strings.
        val json = JSONUtils.getString(feed_back, "url", "") + Base64.encodeToString(
            getGson().toJson(feedbackBean).toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP
        ) + "&productId=" + JSONUtils.getString(feed_back, "productId", "")
        // The whole link is escaped once more, so characters such as ":", "/", "=" and "&" become
        // %XX forms. The view model therefore receives it as a single encoded string.
        val urlEncoder = URLEncoder.encode(json, "UTF-8")
        contactUsViewModel.getFeedShowUrl(urlEncoder)
    }

}
