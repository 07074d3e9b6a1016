/*
 * Adds Glide loading helpers to ImageView. Each takes any source Glide accepts, ties the request
 * to the view and caches both the source and the result on disk. The helpers differ in decoding,
 * cropping and the image shown when loading fails.
 */
package org.evvovo.common.util

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

import org.evvovo.common.R

/**
 * This helper decodes the source as an animated GIF.
 */
fun ImageView.loadGif(url: Any?) {
    Glide.with(this)
            .asGif()
            .load(url)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(this)
}

/**
 * The same default image is shown while loading, when url is null and when loading fails.
 */
fun ImageView.loadLive(url: Any?) {
    Glide.with(this)
            .load(url)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.mipmap.img_live_default)
            .fallback(R.mipmap.img_live_default)
            .error(R.mipmap.img_live_default)
            .into(this)
}

fun ImageView.loadBg(url: Any?) {
    Glide.with(this)
            .load(url)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(this)
}

/**
 * The image is cut to a circle, and nothing is shown while loading or on failure.
 */
fun ImageView.loadAvatar(url: Any?) {
    Glide.with(this)
            .load(url)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(this)
}
