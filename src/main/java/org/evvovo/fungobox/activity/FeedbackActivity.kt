/*
 * Builds a feedback QR code for display. initData gathers device, app, network and user details
 * into a FeedbackBean, serializes it to JSON, Base64-encodes it, and joins it with a configured
 * url and productId. A background coroutine turns that string into a square bitmap through
 * createQRCodeBitmap, then switches to the main thread to show it in imgQrCode. createQRCodeBitmap
 * maps ZXing's bit matrix to ARGB pixels and returns null for blank content, a negative size or a
 * WriterException.
 */
package org.evvovo.fungobox.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Base64

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

import java.util.Hashtable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.evvovo.common.CommonCache
import org.evvovo.common.activity.BaseActivity
import org.evvovo.common.util.AppUtils
import org.evvovo.common.util.JSONUtils
import org.evvovo.common.util.gson
import org.evvovo.common.util.UserSp
import org.evvovo.fungobox.bean.FeedbackBean
import org.evvovo.fungobox.databinding.ActivityFeedbackBinding

class FeedbackActivity : BaseActivity<ActivityFeedbackBinding>() {
    override fun getViewBinding() = ActivityFeedbackBinding.inflate(layoutInflater)

    override fun initView() {
    }

    override fun initData() {
        val bean = FeedbackBean()
        // Joins the manufacturer, model, system version, app label, version name and code, and
        // channel into one readable line separated by " / ".
        val clientInfo = ("Android  厂商：" + DeviceUtils.getManufacturer()
                + " / 设备型号：" + DeviceUtils.getModel()
                + " / 系统:" + DeviceUtils.getSDKVersionName()
                + " / APP名称：" + packageManager.getApplicationLabel(applicationInfo)
                + " / APP版本：" + AppUtils.getVersionName() + "/" + AppUtils.getVersionCode()
                + " / 渠道：" + AppUtils.getChannel())
        bean.nickname = UserSp.getInstance().entity.nickname
        bean.avatar = UserSp.getInstance().entity.avatar
        bean.openid = UserSp.getInstance().entity.serial_id
        bean.clientInfo = clientInfo
        bean.netType = NetworkUtils.getNetworkType().name
        bean.os = "android"
        bean.osVersion = DeviceUtils.getSDKVersionName()
        // Converts 174dp to pixels for the current density, so the image is square and keeps the
        // same physical size on every screen; at density 3 this gives 522 px.
        val width = ConvertUtils.dp2px(174f)
        val height = width
        // The config is read on the calling thread before the coroutine starts, and the coroutine
        // only reads values from it.
        val config = CommonCache.serverConfig.feed_back
        scope.launch(Dispatchers.Default) {
            val url = JSONUtils.getString(config, "url", "")
            // Base64 here uses '-' and '_' instead of '+' and '/' and adds no line breaks, so the
            // JSON fits in a URL. The encoded JSON is never empty, so the content passes the blank
            // check even when url and productId default to "".
            val base64Content = url + Base64.encodeToString(gson.toJson(bean).toByteArray(Charsets.UTF_8), Base64.URL_SAFE or Base64.NO_WRAP) + "&productId=" + JSONUtils.getString(config, "productId", "")
            // "L" is ZXing's lowest error-correction level, which leaves the most room for data. A
            // margin of "1" keeps a one-module quiet zone.
            val bitmap =
                createQRCodeBitmap(
                    base64Content,
                    width,
                    height,
                    "UTF-8",
                    "L",
                    "1",
                    Color.BLACK,
                    Color.WHITE
                )
            // Views may only be changed on the main thread. If the bitmap is null, any image
            // already in the view is cleared.
            launch(Dispatchers.Main) {
                binding.imgQrCode.setImageBitmap(bitmap)
            }
        }
    }

    /**
     * 生成二维码
     */
    private fun createQRCodeBitmap(
        content: String?, width: Int, height: Int,
        characterSet: String?, errorCorrectionLevel: String?,
        margin: String?, colorBlack: Int, colorWhite: Int
    ): Bitmap? {
        /** 1.设置二维码相关配置 */
        if (content.isNullOrBlank() || width < 0 || height < 0) {
            return null
        }
        var bitmap: Bitmap? = null
        try {
            val hints = Hashtable<EncodeHintType, Any?>()
            if (!characterSet.isNullOrBlank()) {
                hints[EncodeHintType.CHARACTER_SET] = characterSet //字符转码格式设置
            }
            if (!errorCorrectionLevel.isNullOrBlank()) {
                hints[EncodeHintType.ERROR_CORRECTION] = errorCorrectionLevel //容错级别设置
            }
            if (!margin.isNullOrBlank()) {
                hints[EncodeHintType.MARGIN] = margin //空白边距设置
            }
            /** 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象  */
            val bitMatrix = QRCodeWriter().encode(
                content,
                BarcodeFormat.QR_CODE, width, height, hints
            )

            /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值  */
            val pixels = IntArray(width * height)
            // Fills the pixels row by row, so (x, y) is stored at y * width + x. With a width of
            // 522, pixel (3, 2) is at index 1047.
            for (y in 0 until height) {
                for (x in 0 until width) {
                    if (bitMatrix[x, y]) {
                        //bitMatrix。get(x,y)方法返回true的时候，该位置为黑色
                        pixels[y * width + x] = colorBlack
                    } else {
                        pixels[y * width + x] = colorWhite
                    }
                }
            }
            /** 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,之后返回Bitmap对象  */
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // Uses width as the stride because the rows are packed with no padding.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        } catch (e: WriterException) {
            // The error is only logged, and bitmap stays null, so the caller receives null.
            e.printStackTrace()
        }
        return bitmap
    }

    override fun initViewModel() {

    }
}
