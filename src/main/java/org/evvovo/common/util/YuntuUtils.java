/*
 * Static helpers for version name, an app variant label picked from the package name, and cached
 * device identifiers. Cached values live in static fields and are refreshed only while empty (or
 * "none"). getDeviceInfoWithoutMD5 relies on checkPermission, and getAndroidId stores its
 * generated id both in shared preferences and in a file, reading them back in that order.
 */
package org.evvovo.common.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.Random;

import timber.log.Timber;

public class YuntuUtils {
    private static String versionName;

    public static String getVersionName() {
        // Caches after the first lookup; an empty versionName is cached too.
        if (versionName == null) {
            PackageInfo info = getPackInfo();
            versionName = info.versionName;
        }
        return versionName;
    }

    public static PackageInfo getPackInfo() {
        PackageManager mag = com.blankj.utilcode.util.Utils.getApp().getPackageManager();
        PackageInfo info = null;
        try {
            info = mag.getPackageInfo(com.blankj.utilcode.util.Utils.getApp().getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    public static String getAppx() {
        String appx = "yuntu";
        try {
            String packName = com.blankj.utilcode.util.Utils.getApp().getPackageName();
            // Each listed package name maps to a fixed label; any other package, or an exception,
            // leaves the default "yuntu".
            switch (packName) {
                case "org.evvovo.fungoliveallstar":
                    appx = "vest1";
                    break;
                case "org.evvovo.vest2":
                    appx = "vest2";
                    break;
                case "org.evvovo.vest3":
                    appx = "vest3";
                    break;
                case "org.evvovo.vest4":
                    appx = "vest4";
                    break;
                case "org.evvovo.vest5":
                    appx = "vest5";
                    break;
                case "org.evvovo.akdstv":
                    appx = "akdstv";
                    break;
                case "org.evvovo.fungobox":
                    appx = "box";
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appx;
    }

    /**
     * Starts as "none" so the first call always queries the telephony service; a null reply keeps
     * it at "none", which is retried on each call.
     */
    private static String deviceId = "none";

    public static String getDeviceId() {
        try {
            if ("none".equals(deviceId) || TextUtils.isEmpty(deviceId)) {
                TelephonyManager tm = (TelephonyManager) com.blankj.utilcode.util.Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
                deviceId = tm.getDeviceId();
                if (deviceId == null) {
                    deviceId = "none";
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return deviceId;
    }

    private static String udid_MD5;
    private static String udid;

    /**
     * Returns the MD5 of "<mac>:<id>", where the id is the device id, else the "SP_MiitId"
     * preference, else the Android id, else the MAC address; the digest is cached.
     */
    public static String getDeviceInfoWithoutMD5() {
        if (TextUtils.isEmpty(udid_MD5)) {
            try {
                TelephonyManager tm = (TelephonyManager) com.blankj.utilcode.util.Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
                String tmDevice = null;
                if (checkPermission(com.blankj.utilcode.util.Utils.getApp(), Manifest.permission.READ_PHONE_STATE)) {
                    try {
                        // Caught separately so a refused device-id read still lets the later
                        // fallbacks run.
                        tmDevice = tm.getDeviceId();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (TextUtils.isEmpty(tmDevice)) {
                    tmDevice = SPUtils.getInstance().getString("SP_MiitId");
                }
                String androidId = null;
                if (TextUtils.isEmpty(tmDevice)) {
                    try {
                        androidId = Settings.Secure.getString(com.blankj.utilcode.util.Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                WifiManager wm = (WifiManager) com.blankj.utilcode.util.Utils.getApp().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                String m_szWLANMAC = wm.getConnectionInfo().getMacAddress();
                udid = m_szWLANMAC + ":" + (TextUtils.isEmpty(tmDevice) ? TextUtils.isEmpty(androidId) ? m_szWLANMAC : androidId : tmDevice);
                return udid_MD5 = CryptoUtils.MD5(udid);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached only when something above threw; udid_MD5 stays empty, so the next call
            // tries again.
            return "";
        } else {
            return udid_MD5;
        }
    }

    public static boolean checkPermission(final Context context, final String permission) {
        boolean result = false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From Android M on the runtime permission state is checked; older releases report
                // install-time grants through PackageManager. Any exception counts as not granted.
                result = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            } else {
                PackageManager localPackageManager = context.getPackageManager();
                int perm = localPackageManager.checkPermission(permission, context.getPackageName());
                if (perm == PackageManager.PERMISSION_GRANTED) {
                    result = true;
                } else {
                    result = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    private static String androidId;

    public static String getAndroidId() {
        boolean isPermissionGranted = XXPermissions.isGranted(AppCore.getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // With storage permission the id file goes under FileUtil's root folder; otherwise under a
        // "tvbox" folder in the app cache, which is created if missing.
        final String externalCacheDir = isPermissionGranted ? FileUtil.getRootFolder() : (AppCore.getApplicationContext().getCacheDir().getAbsolutePath() + "/tvbox");
        File folder = new File(externalCacheDir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        try {
            // Lookup order: "SP_AndroidId" preference, then the appid.txt file, then the system
            // Android id, then a random value; only the last two are written back to both stores.
            if (TextUtils.isEmpty(androidId)) {
                androidId = SPUtils.getInstance().getString("SP_AndroidId");
                Timber.e("test androidId=" + androidId);
                if (TextUtils.isEmpty(androidId)) {
                    androidId = FileUtil.readFile(externalCacheDir + "/appid.txt");
                    if (TextUtils.isEmpty(androidId)) {
                        androidId = Settings.System.getString(com.blankj.utilcode.util.Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
                        if (TextUtils.isEmpty(androidId)) {
                            final Random r = new Random();
                            // Three random ints in hex, each 1 to 8 characters, so the id is 3 to
                            // 24 hex characters long.
                            androidId = Integer.toHexString(r.nextInt()) + Integer.toHexString(r.nextInt()) + Integer.toHexString(r.nextInt());
                        }
                        SPUtils.getInstance().put("SP_AndroidId", androidId);
                        FileUtil.writeTxtToFile(androidId, externalCacheDir, "/appid.txt");
                    }
                }
            }
        } catch (Exception e) {
            Timber.e(e);
            // If any step threw before a value was found, a random id is generated and stored in
            // both places, so the method returns a non-empty id unless that storing throws.
            if (TextUtils.isEmpty(androidId)) {
                final Random r = new Random();
                androidId = Integer.toHexString(r.nextInt()) + Integer.toHexString(r.nextInt()) + Integer.toHexString(r.nextInt());
                SPUtils.getInstance().put("SP_AndroidId", androidId);
                FileUtil.writeTxtToFile(androidId, externalCacheDir, "/appid.txt");
            }
        }
        Timber.e("test androidId A =" + androidId);
        return androidId;
    }

}
