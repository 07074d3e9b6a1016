/*
 * Static holder for the Application and a debug flag, both filled by init, which also initializes
 * the blankj Utils library. getApplication, getApplicationContext, getSystemService and
 * needWxShare all read the stored Application, so init must run first. Before that the two getters
 * return null and getSystemService throws a NullPointerException.
 */
package org.evvovo.common.util;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

/**
 * 基础
 */
public class AppCore {

    private static boolean sEnableDebug;

    private static Application sApplication;

    /**
     * Throwing here blocks instantiation even through reflection.
     */
    private AppCore() {
        throw new IllegalStateException("not support");
    }


    public static void init(Application application) {
        init(application,false);
    }

    /**
     * @param application  Application
     * @param isDebug      debug 调试模式
     */
    public static void init(Application application, boolean isDebug) {
        sApplication = application;
        sEnableDebug = isDebug;
        com.blankj.utilcode.util.Utils.init(application);
    }

    /**
     * 设置调试模式
     */
    public static void enableDebug(boolean isDebug) {
        // Changes only the flag; the stored Application is left untouched.
        sEnableDebug = isDebug;
    }

    public static boolean isDebugModel() {
        return sEnableDebug;
    }

    /**
     * True only when both the WEIXIN_APP_ID and WEIXIN_SECRET manifest meta-data values are
     * non-empty.
     */
    public static boolean needWxShare(){
        String appId = ManifestMetaDataUtils.getString(sApplication, "WEIXIN_APP_ID");
        String secret = ManifestMetaDataUtils.getString(sApplication, "WEIXIN_SECRET");
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(secret)){
            return false;
        }
        return true;
    }

    public static Application getApplication() {
        return sApplication;
    }

    public static Context getApplicationContext() {
        return sApplication;
    }

    public static Object getSystemService(String serviceName) {
        return sApplication.getSystemService(serviceName);
    }
}
