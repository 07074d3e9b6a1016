package org.evvovo.common.util;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads values out of JSON text or a JSONObject. A missing key, a JSON null, unparsable text or a
 * value of the wrong kind gives the default.
 */
public class JSONUtils {

    public static JSONObject getJSONObject(String json) {
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            return null;
        }
    }

    public static JSONArray getJSONArray(String json) {
        try {
            return new JSONArray(json);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getString(String json, String key, String defaultValue) {
        return getString(TextUtils.isEmpty(json) ? null : getJSONObject(json), key, defaultValue);
    }

    /**
     * Any non-null value is returned as text, so an array comes back as its JSON.
     */
    public static String getString(JSONObject jsonObject, String key, String defaultValue) {
        Object value = jsonObject == null ? null : jsonObject.opt(key);
        return value == null || value == JSONObject.NULL ? defaultValue : value.toString();
    }

    public static int getInt(String json, String key, int defaultValue) {
        return getInt(TextUtils.isEmpty(json) ? null : getJSONObject(json), key, defaultValue);
    }

    /**
     * Numbers and numeric strings are read; anything else gives the default.
     */
    public static int getInt(JSONObject jsonObject, String key, int defaultValue) {
        return jsonObject == null ? defaultValue : jsonObject.optInt(key, defaultValue);
    }

    public static JSONObject getJSONObject(String json, String key, JSONObject defaultValue) {
        JSONObject jsonObject = TextUtils.isEmpty(json) ? null : getJSONObject(json);
        JSONObject value = jsonObject == null ? null : jsonObject.optJSONObject(key);
        return value == null ? defaultValue : value;
    }
}
