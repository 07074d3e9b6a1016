package org.evvovo.fungobox.utils

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import java.util.Hashtable

class QrcodeUtils private constructor(){

    companion object{
        private val instance = QrcodeUtils()

        @JvmStatic
        fun getInstance() = instance
    }

    /**
     * 生成二维码Bitmap
     * @param content   内容
     * @param width     宽度
     * @param height    高度
     * @param characterSet  字符集/字符转码格式 (支持格式:[CharacterSetECI])，null则使用默认格式
     * @param errorCorrectionLevel   容错级别 (支持格式:[ErrorCorrectionLevel])，null则使用默认级别
     * @param margin    空白边距 (要求:整型且>=0)
     * @param colorBlack    色块颜色
     * @param colorWhite    背景颜色
     * @return 二维码Bitmap
     */
    fun createQRCodeBitmap(content: String?, width: Int, height: Int,
                           characterSet: String?, errorCorrectionLevel: String?,
                           margin: String?, colorBlack: Int, colorWhite: Int): Bitmap? {
        // 字符串内容判空
        if (content.isNullOrBlank() || width <= 0 || height <= 0)
            // Zero or negative sizes and blank content return null here.
            return null

        try {
            /** 1.设置二维码相关配置,生成BitMatrix(位矩阵)对象 */
            val hints = Hashtable<EncodeHintType, String>()

            // 字符转码格式设置
            if (!characterSet.isNullOrBlank())
                hints[EncodeHintType.CHARACTER_SET] = characterSet

            // 容错级别设置
            if (!errorCorrectionLevel.isNullOrBlank())
                hints[EncodeHintType.ERROR_CORRECTION] = errorCorrectionLevel

            // 空白边距设置
            if (!margin.isNullOrBlank())
                // The margin stays a string because the hint table holds String values.
                hints[EncodeHintType.MARGIN] = margin

            // 生成二维码
            val bitMatrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE,
                width, height, hints);

            /** 2.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */
            val pixels = IntArray(width * height)
            // Pixels are row-major: (x, y) is at y * width + x, e.g. x=3, y=2 with width 100 gives
            // index 203.
            for (y in 0 until height) {
                for (x in 0 until width) {
                    //bitMatrix.get(x,y)方法返回true是黑色色块，false是白色色块
                    if (bitMatrix.get(x, y))
                        pixels[y * width + x] = colorBlack;//黑色色块像素设置
                    else
                        pixels[y * width + x] = colorWhite;// 白色色块像素设置
                }
            }

            /** 3.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,之后返回Bitmap对象 */
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // Stride equals width because each row in pixels holds exactly width entries.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            return bitmap
        } catch (e: WriterException) {
            // Encoding failures are only logged and the method returns null.
            e.printStackTrace();
        }
        return null
    }

}
