// Stand-in for MMKV (com.tencent.mmkv.MMKV): its native libmmkv can't load on a JVM. Each instance keeps its
// values in memory and writes them through to a SharedPreferences file of the app ("mmkv_<id>"), so they outlive
// activities (and, on a device, the process).
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class MMKV {
    private static Context context;
    private static final Map<String, MMKV> INSTANCES = new ConcurrentHashMap<>();

    private final SharedPreferences prefs;
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) if (e.getValue() != null) values.put(e.getKey(), e.getValue());
    }

    /** Returns the root folder, as the library does. */
    public static String initialize(Context context) {
        MMKV.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return MMKV.context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() { return mmkvWithID("mmkv.default"); }

    public static MMKV mmkvWithID(String id) {
        if (context == null) throw new IllegalStateException("MMKV.initialize() has not been called");
        return INSTANCES.computeIfAbsent(id, k -> new MMKV(context.getSharedPreferences("mmkv_" + k, Context.MODE_PRIVATE)));
    }

    @SuppressWarnings("unchecked")
    private boolean put(String key, Object value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        values.put(key, value);
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else if (value instanceof String) editor.putString(key, (String) value);
        else editor.putStringSet(key, (Set<String>) value);
        // In this stub, apply() writes to disk in the background, so a value reaches the file only
        // some time after encode returns. The library writes each value into its memory-mapped
        // file during the encode call itself.
        editor.apply();
        return true;
    }

    public boolean encode(String key, boolean value) { return put(key, value); }
    public boolean encode(String key, int value) { return put(key, value); }
    public boolean encode(String key, long value) { return put(key, value); }
    public boolean encode(String key, float value) { return put(key, value); }
    public boolean encode(String key, String value) { return put(key, value); }
    public boolean encode(String key, Set<String> value) { return put(key, value == null ? null : new HashSet<>(value)); }

    public boolean decodeBool(String key) { return decodeBool(key, false); }
    public boolean decodeBool(String key, boolean defaultValue) { Object v = values.get(key); return v instanceof Boolean ? (Boolean) v : defaultValue; }
    public int decodeInt(String key) { return decodeInt(key, 0); }
    public int decodeInt(String key, int defaultValue) { Object v = values.get(key); return v instanceof Number ? ((Number) v).intValue() : defaultValue; }
    public long decodeLong(String key) { return decodeLong(key, 0L); }
    public long decodeLong(String key, long defaultValue) { Object v = values.get(key); return v instanceof Number ? ((Number) v).longValue() : defaultValue; }
    public float decodeFloat(String key) { return decodeFloat(key, 0f); }
    public float decodeFloat(String key, float defaultValue) { Object v = values.get(key); return v instanceof Number ? ((Number) v).floatValue() : defaultValue; }
    public String decodeString(String key) { return decodeString(key, null); }
    public String decodeString(String key, String defaultValue) { Object v = values.get(key); return v instanceof String ? (String) v : defaultValue; }
    public Set<String> decodeStringSet(String key) { return decodeStringSet(key, null); }
    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) { Object v = values.get(key); return v instanceof Set ? new HashSet<>((Set<String>) v) : defaultValue; }

    public boolean containsKey(String key) { return values.containsKey(key); }

    public String[] allKeys() { return values.keySet().toArray(new String[0]); }

    public void removeValueForKey(String key) { values.remove(key); prefs.edit().remove(key).apply(); }

    public void removeValuesForKeys(String[] keys) { for (String key : keys) removeValueForKey(key); }

    public void clearAll() { values.clear(); prefs.edit().clear().apply(); }
}
