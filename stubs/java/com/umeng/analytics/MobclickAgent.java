// Stand-in for Umeng's com.umeng.analytics.MobclickAgent (served as com.umeng.umsdk:common:9.8.9, but its classes
// are version-51 bytecode without stack map frames: the JVM refuses them, VerifyError). There is no analytics
// service here: the settings change nothing, events are only logged (tag "MobclickAgent") once UMConfigure has logging on.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;
import com.umeng.commonsdk.UMConfigure;
import java.util.Map;

public final class MobclickAgent {
    public enum PageMode { AUTO }

    private MobclickAgent() {}

    public static void setCatchUncaughtExceptions(boolean enabled) {}

    public static void setPageCollectionMode(PageMode mode) {}

    public static void onEvent(Context context, String eventId) { log(eventId, null); }

    public static void onEvent(Context context, String eventId, String label) { log(eventId, label); }

    public static void onEvent(Context context, String eventId, Map<String, String> map) { log(eventId, map); }

    private static void log(String eventId, Object value) {
        if (UMConfigure.isLogEnabled()) Log.d("MobclickAgent", eventId + (value == null ? "" : " " + value));
    }
}
