/*
 * A Glide bitmap transformation that first crops the image to a circle of the target size and then
 * rounds its corners by radius, using bitmaps from the shared pool.
 */
package org.evvovo.common.util

import android.graphics.Bitmap

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

import java.security.MessageDigest

//构建Glide圆形图加载（圆角）
internal class CircleCenterCrop constructor(
        val radius: Int = 0
) : BitmapTransformation() {

    override fun transform(
            pool: BitmapPool,
            toTransform: Bitmap,
            outWidth: Int,
            outHeight: Int
    ): Bitmap {
        // The order matters: circleCrop scales and crops to outWidth by outHeight, and its output
        // is the input that roundedCorners rounds.
        return TransformationUtils.roundedCorners(pool, TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight), radius)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {

    }
}
