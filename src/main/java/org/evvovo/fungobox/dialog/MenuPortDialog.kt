/*
 * Shows a side menu dialog with a feedback QR code, the current cache size and entries for update,
 * network check, privacy, about and cache cleaning. `initData` builds a feedback payload from
 * device and user details, encodes it into the configured URL and draws it as a QR bitmap off the
 * main thread. It also starts `getCacheSize`, which sums the internal and external cache
 * directories on the IO dispatcher and shows the total in readable units. Clicks are routed
 * through one shared listener; cache cleaning deletes directory contents and then runs
 * `getCacheSize` again. Every background job runs in `scope` and returns to `Dispatchers.Main`
 * before it touches `binding`.
 */
package org.evvovo.fungobox.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File
import java.util.Hashtable
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.text.Charsets
import org.evvovo.common.CommonCache
import org.evvovo.common.dialog.BaseDialog
import org.evvovo.common.util.AppUtils
import org.evvovo.common.util.JSONUtils
import org.evvovo.common.util.UserSp
import org.evvovo.common.util.getGson
import org.evvovo.fungobox.R
import org.evvovo.fungobox.activity.AboutUsActivity
import org.evvovo.fungobox.activity.NetworkCheckerActivity
import org.evvovo.fungobox.activity.PrivacyAgreementActivity
import org.evvovo.fungobox.bean.FeedbackBean
import org.evvovo.fungobox.databinding.DialogMenuPortBinding
import org.evvovo.fungobox.utils.AppUpdateHelper

class MenuPortDialog(activity: Activity) : BaseDialog<DialogMenuPortBinding>(
    activity,
    androidx.appcompat.R.style.AlertDialog_AppCompat
) {

    private val BYTE = 1
    /**
     * Binary units used by `byte2FitSize`: 1024, 1024² and 1024³ bytes; 2³⁰ still fits in an
     * `Int`.
     */
    private val KB = 1024
    private val MB = 1048576
    private val GB = 1073741824

    override fun getBinding(inflater: LayoutInflater): DialogMenuPortBinding =
        DialogMenuPortBinding.inflate(inflater)

    override fun setDialogStyle() {
        window?.apply {
            attributes.windowAnimations = R.style.setting_menu_dialog_anim
            // 设置窗口背景为透明
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 设置窗口视图与边框间距为0
            decorView.setPadding(0, 0, 0, 0)
            // 获取并修改窗口的 LayoutParams
            val layoutParams = attributes
            // End gravity with wrap-content width and match-parent height pins the panel to the
            // end edge at full screen height. The zero dim amount leaves the content behind it
            // undarkened.
            layoutParams.gravity = Gravity.END
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // 设置背景暗度为 0
            layoutParams.dimAmount = 0.0f
            // 将修改好的参数更新到窗口
            attributes = layoutParams
        }
    }

    override fun initView() {
        binding.apply {
            clAppUpgrade.setOnClickListener(onClickListener)
            clNetworkChecker.setOnClickListener(onClickListener)
            clPrivacyAgreement.setOnClickListener(onClickListener)
            clAboutUs.setOnClickListener(onClickListener)
            llCleanCache.setOnClickListener(onClickListener)
        }
    }

    /**
     * The feedback fields are filled on the calling thread; only the encoding and bitmap work
     * moves to a background dispatcher.
     */
    override fun initData() {
        val feedbackBean = FeedbackBean()
        val clientInfo = StringBuilder()
            .append("Android ")
            .append(" 厂商：").append(DeviceUtils.getManufacturer())
            .append(" / 设备型号：").append(DeviceUtils.getModel())
            .append(" / 系统:").append(DeviceUtils.getSDKVersionName())
            .append(" / APP名称：").append(
                context.packageManager.getApplicationLabel(
                    context.applicationInfo
                )
            )
            .append(" / APP版本：").append(AppUtils.getVersionName())
            .append("/").append(AppUtils.getVersionCode())
            .append(" / 渠道：").append(AppUtils.getChannel()).toString()

        feedbackBean.nickname = UserSp.getInstance().entity.nickname
        feedbackBean.avatar = UserSp.getInstance().entity.avatar
        feedbackBean.openid = UserSp.getInstance().entity.serial_id
        feedbackBean.clientInfo = clientInfo
        feedbackBean.netType = NetworkUtils.getNetworkType().name
        feedbackBean.os = "android"
        feedbackBean.osVersion = DeviceUtils.getSDKVersionName()

        // One pixel value is used for both width and height, so the QR bitmap is square at 174dp.
        val widthAndHeight = ConvertUtils.dp2px(174f)
        val feedBack = CommonCache.serverConfig.feed_back
        // QR encoding loops over every pixel, so it runs on `Default`; the finished bitmap is
        // posted to `Main`, because views may only be changed there.
        scope.launch(Dispatchers.Default) {
            val url = JSONUtils.getString(feedBack, "url", "")
            // `URL_SAFE` swaps '+' and '/' for '-' and '_', and `NO_WRAP` drops line breaks, so
            // the JSON can be placed straight into a URL.
            val parameters = Base64.encodeToString(
                getGson().toJson(feedbackBean).toByteArray(Charsets.UTF_8),
                Base64.URL_SAFE or Base64.NO_WRAP
            )

            // The payload is appended to `url` with no separator, so the configured url must end
            // where the payload belongs. Missing config keys give empty strings, but `&productId=`
            // keeps `fullUrl` non-blank, so a code is still drawn.
            val fullUrl =
                "$url$parameters&productId=${JSONUtils.getString(feedBack, "productId", "")}"

            val createQRCodeBitmap = createQRCodeBitmap(
                fullUrl,
                widthAndHeight,
                widthAndHeight,
                "UTF-8",
                "L",
                "1",
                Color.BLACK,
                Color.WHITE
            )

            // If `createQRCodeBitmap` returned null, `setImageBitmap(null)` clears the image
            // instead of showing a code.
            launch(Dispatchers.Main) {
                binding.imgQrCode.setImageBitmap(createQRCodeBitmap)
            }
        }

        getCacheSize()
    }

    /**
     * Returns null for blank content, a negative size or a `WriterException`; any other exception
     * is not caught here.
     */
    private fun createQRCodeBitmap(
        content: String?,
        width: Int,
        height: Int,
        character_set: String?,
        error_correction: String?,
        margin: String?,
        color_black: Int,
        color_white: Int
    ): Bitmap? {
        // 字符串内容判空
        if (content.isNullOrBlank()) {
            return null
        }

        // 宽和高>=0
        if (width < 0 || height < 0) {
            return null
        }

        try {
            /** 1.设置二维码相关配置 */
            val hst = Hashtable<EncodeHintType, Any>()
            // 字符转码格式设置
            if (!character_set.isNullOrBlank()) {
                // Each hint is added only when its argument is non-blank, so passing null leaves
                // the encoder's default for that setting.
                hst[EncodeHintType.CHARACTER_SET] = character_set
            }
            // 容错率设置
            if (!error_correction.isNullOrBlank()) {
                hst[EncodeHintType.ERROR_CORRECTION] = error_correction
            }
            // 空白边距设置
            if (!margin.isNullOrBlank()) {
                hst[EncodeHintType.MARGIN] = margin
            }
            /** 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象 */
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hst)

            /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */
            val pixels = IntArray(width * height)
            // Pixels are stored row by row at `y * width + x`; for width 4, the point x=1, y=2
            // lands at index 9.
            for (y in 0 until height) {
                for (x in 0 until width) {
                    //bitMatrix.get(x,y)方法返回true是黑色色块，false是白色色块
                    if (matrix[x, y]) {
                        pixels[y * width + x] = color_black //黑色色块像素设置
                    } else {
                        pixels[y * width + x] = color_white
                    }
                }
            }

            /** 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,并返回Bitmap对象 */
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            //setPixels(int[] pixels, int offset, int stride, int x, int y, int width, int height)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            return bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return null
    }

    private fun getCacheSize() {
        scope.launch(Dispatchers.IO) {
            var totalCacheSize: Long
            // The internal scan starts as `async` before the external one, so both directory walks
            // can run at the same time.
            val internalCacheFileSize = async {
                getTotalSizeOfFilesInDir(context.cacheDir)
            }

            // `externalCacheDir` is null when no external storage is available; in that case only
            // the internal size is counted.
            if (context.externalCacheDir == null) {
                totalCacheSize = internalCacheFileSize.await()
            } else {
                val externalCacheFileSize = async {
                    getTotalSizeOfFilesInDir(context.externalCacheDir!!)
                }
                totalCacheSize = internalCacheFileSize.await() + externalCacheFileSize.await()
            }

            launch(Dispatchers.Main) {
                binding.tvCleanCacheDesc.text = byte2FitSize(totalCacheSize)
            }
        }
    }

    /**
     * Works by recursion: a file gives its length and a directory gives the sum of its children. A
     * null listing (an unreadable path or not a directory) counts as 0. For example, a directory
     * with a 300 B file and a subfolder holding 724 B returns 1024.
     */
    private fun getTotalSizeOfFilesInDir(file: File): Long {
        if (file.isFile) return file.length()
        file.listFiles()?.let {
            var total: Long = 0
            for (child in file.listFiles()!!)
                total += getTotalSizeOfFilesInDir(child)
            return total
        }
        return 0
    }

    /**
     * Picks the largest unit the value reaches and shows one decimal place. For 1536 bytes: not
     * below `KB`, below `MB`, 1536 / 1024 = 1.5, so the result is "1.5KB". 500 gives "500.0B", and
     * zero or negative values give "0B". The default locale may print a comma as the decimal
     * separator.
     */
    private fun byte2FitSize(byteNum: Long): String {
        return when {
            byteNum <= 0 -> "0B"
            byteNum < KB -> String.format(Locale.getDefault(), "%.1fB", byteNum.toDouble())
            byteNum < MB -> String.format(
                Locale.getDefault(),
                "%.1fKB",
                byteNum.toDouble() / KB
            )
            byteNum < GB -> String.format(
                Locale.getDefault(),
                "%.1fMB",
                byteNum.toDouble() / MB
            )
            else -> String.format(Locale.getDefault(), "%.1fGB", byteNum.toDouble() / GB)
        }
    }

    /**
     * Deletes depth-first: children are removed before their parent is examined. With
     * `deleteThisPath` false, the given root is kept and only its contents go. A null or blank
     * path, such as a missing external cache, does nothing, and exceptions are swallowed.
     */
    private fun deleteFolderFile(filePath: String?, deleteThisPath: Boolean) {
        if (!filePath.isNullOrBlank()) {
            try {
                val file = File(filePath)
                // 如果下面还有文件
                if (file.isDirectory) {
                    val files = file.listFiles()
                    files?.forEach {
                        deleteFolderFile(it.absolutePath, true)
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory) {
                        // 如果是文件，删除
                        file.delete()
                    } else {
                        // 目录
                        file.listFiles()?.let {
                            // A directory is removed only once it is empty, so any child whose
                            // `delete()` failed keeps its parent directories in place.
                            if (it.isEmpty()) { // 目录此时为空，可以删除
                                file.delete()
                            }
                        }
                    }
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * One listener serves all five menu entries and chooses the action by the clicked view's id.
     */
    private val onClickListener = View.OnClickListener {
        when (it.id) {
            // The lambda passed to `checkUpdate` opens `AppLatestVersionTipsDialog` when it is
            // invoked.
            R.id.clAppUpgrade -> AppUpdateHelper.getInstance()
                .checkUpdate(false) {
                    AppLatestVersionTipsDialog(activity).show()
                }
            R.id.clNetworkChecker -> startActivity(
                Intent(
                    context,
                    NetworkCheckerActivity::class.java
                )
            )
            R.id.clPrivacyAgreement -> startActivity(
                Intent(
                    context,
                    PrivacyAgreementActivity::class.java
                )
            )
            R.id.clAboutUs -> startActivity(Intent(context, AboutUsActivity::class.java))
            R.id.llCleanCache -> {
                // The entry stays disabled until cleaning finishes, so repeated taps cannot start
                // overlapping deletions.
                binding.llCleanCache.isEnabled = false
                scope.launch(Dispatchers.IO) {
                    deleteFolderFile(context.cacheDir.absolutePath, false)
                    deleteFolderFile(context.externalCacheDir?.absolutePath, false)

                    // After both deletions, the main thread shows the completion dialog,
                    // recomputes the size shown and re-enables the entry.
                    launch(Dispatchers.Main) {
                        CleanCacheFinishedTipsDialog(activity).show()
                        getCacheSize()
                        binding.llCleanCache.isEnabled = true
                    }
                }
            }
        }
    }

    /**
     * Both remaining overrides have empty bodies, so the only loading in this class is what
     * `initData` starts.
     */
    override fun initViewModel() {
    }

    override fun loadDataEveryTime() {
    }
}
