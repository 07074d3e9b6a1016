package org.evvovo.common.util

import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

/**
 * Key-value store over the default MMKV instance. String lists are kept as JSON text.
 */
class MMKVUtils private constructor() {

    private val mmkv: MMKV get() = MMKV.defaultMMKV()

    fun putString(key: String, value: String?) {
        mmkv.encode(key, value)
    }

    @JvmOverloads
    fun getString(key: String, defaultValue: String = ""): String = mmkv.decodeString(key, defaultValue) ?: defaultValue

    fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    fun getInt(key: String, defaultValue: Int): Int = mmkv.decodeInt(key, defaultValue)

    fun putLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    fun getLong(key: String, defaultValue: Long): Long = mmkv.decodeLong(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = mmkv.decodeBool(key, defaultValue)

    fun putStringArray(key: String, value: List<String>) {
        putString(key, getGson().toJson(value))
    }

    fun getStringArray(key: String, defaultValue: MutableList<String>): MutableList<String> {
        val json = getString(key)
        if (json.isEmpty()) return defaultValue
        return getGson().fromJson(json, object : TypeToken<ArrayList<String>>() {}.type) ?: defaultValue
    }

    fun removeKey(key: String) {
        mmkv.removeValueForKey(key)
    }

    fun removeKeys(vararg keys: String) {
        keys.forEach { removeKey(it) }
    }

    companion object {
        @JvmField
        val instance = MMKVUtils()

        @JvmStatic
        fun getInstance(): MMKVUtils = instance
    }
}
