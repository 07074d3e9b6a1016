// Stand-in for Umeng's com.umeng.commonsdk.UMConfigure (served jar unusable on a JVM, see MobclickAgent): init marks
// the SDK initialized. Nothing is sent anywhere.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    private static boolean initialized, logEnabled;

    private UMConfigure() {}

    public static void preInit(Context context, String appKey, String channel) {}

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialized = true;
    }

    public static boolean getInitStatus() { return initialized; }

    public static void setLogEnabled(boolean enabled) { logEnabled = enabled; }

    public static boolean isLogEnabled() { return logEnabled; }
}
