/*
 * Builds one shared Gson with custom number and BaseVideoInfo adapters, and adds extension
 * functions that turn objects into JSON or OkHttp JSON bodies and parse strings back. All of them
 * go through getGson, so every call uses the same adapters.
 */
package org.evvovo.common.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import okhttp3.MediaType
import okhttp3.RequestBody

import org.evvovo.common.bean.video.BaseVideoInfo
import org.evvovo.common.network.utils.DoubleTypeAdapter
import org.evvovo.common.network.utils.IntTypeAdapter

/**
 * Gson matches adapters by exact type, so each adapter is registered for both the boxed and the
 * primitive int and double types.
 */
@JvmField
val gson: Gson = GsonBuilder()
        .registerTypeAdapter(Int::class.javaObjectType, IntTypeAdapter())
        .registerTypeAdapter(Integer.TYPE, IntTypeAdapter())
        .registerTypeAdapter(java.lang.Double::class.java, DoubleTypeAdapter())
        .registerTypeAdapter(java.lang.Double.TYPE, DoubleTypeAdapter())
        .registerTypeAdapter(BaseVideoInfo::class.java, VideoModelTypeAdapter())
        .create()

fun getGson(): Gson {
    return gson
}

fun <T> T.toJson(): String = getGson().toJson(this)

/**
 * The body is the object's JSON text with the media type application/json; charset=utf-8.
 */
fun <T> T.toRequestBody(): RequestBody =
        getGson().toJson(this).let {
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), it)
        }

/**
 * T::class.java loses T's type arguments, so lists should use fromJsonArray.
 */
inline fun <reified T> String.fromJson(): T {
    return getGson().fromJson(this, T::class.java)
}

/**
 * Because T is reified, the anonymous TypeToken keeps the full List<T> type, so Gson builds
 * elements of type T.
 */
inline fun <reified T> String.fromJsonArray(): List<T> {
    val type = object : TypeToken<List<T>>() {

    }.type
    return getGson().fromJson(this, type)
}
