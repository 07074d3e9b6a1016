/*
 * Static helpers shared across the app: lazily cached app and device identity values,
 * network-state checks, APK download and install, loading dialogs, launching other apps, and
 * signed URL building. Each cache lives in a static field that starts empty (or zero) and is
 * filled by the first call that gets a value, so an empty result is retried on the next call.
 * Downloads go from downApkWithouDowning to downAPK, which either enqueues a DownloadManager
 * request and records its id in CommonCache.ttDownloadingAds, or calls startInstaller directly
 * when the target file already exists.
 */
package org.evvovo.common.util;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.evvovo.common.CommonCache;
import org.evvovo.common.R;
import org.evvovo.common.application.BaseApplication;

import timber.log.Timber;

public class Utils {

    /**
     * Empty means not loaded yet; getPackName fills it from the global application on first use.
     */
    private static String packName = "";

    public static String getPackName() {
        if (TextUtils.isEmpty(packName)) {
            packName = com.blankj.utilcode.util.Utils.getApp().getPackageName();
        }
        return packName;
    }

    /**
     * Cached manifest meta-data value; stays empty, and is looked up again on each call, while the
     * APP_MARK entry gives nothing.
     */
    private static String appMark = "";

    public static String getAppMark() {
        if (TextUtils.isEmpty(appMark)) {
            appMark = ManifestMetaDataUtils.getString(AppCore.getApplication(), "APP_MARK");
        }
        return appMark;
    }

    private static String versionName = "";

    /**
     * Returns the version name with everything from the last '-' on removed and caches it:
     * "2.3.1-beta" gives "2.3.1", "1.0-a-b" gives "1.0-a".
     */
    public static String getVersionNameTiny() {
        if (TextUtils.isEmpty(versionName)) {
            PackageInfo info = getPackInfo(AppCore.getApplication());
            versionName = info.versionName;
            try {
                if (versionName.contains("-")) {
                    versionName = versionName.substring(0, versionName.lastIndexOf("-"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // A null versionName makes contains throw inside the try above, so this check turns it
        // into an empty string; callers get "" rather than null, and the lookup repeats on the
        // next call.
        if (TextUtils.isEmpty(versionName)) {
            versionName = "";
        }
        return versionName;
    }

    /**
     * 获取应用名称
     */
    public static String getAppName() {
        // Stays empty when the package info or the label resource can't be read, because the
        // exception is only printed.
        String appName = "";
        try {
            PackageInfo info = getPackInfo(AppCore.getApplication());
            int labelId = info.applicationInfo.labelRes;
            appName = AppCore.getApplication().getResources().getString(labelId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return appName;
    }

    /**
     * Looks up the calling context's own package; the two-argument form returns null when the
     * lookup throws.
     */
    public static PackageInfo getPackInfo(Context con) {
        return getPackInfo(con, con.getPackageName());
    }

    public static PackageInfo getPackInfo(Context con, String pack) {
        PackageInfo info = null;
        PackageManager mag = con.getPackageManager();
        try {
            info = mag.getPackageInfo(pack, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 检查通知权限
     */
    public static boolean checkNoti(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 得到渠道件信息
     *
     * @return 渠道位掩码
     */
    private static int marketMaskCache = 0;

    /**
     * Maps the build channel to a single power-of-two flag and caches it, using 0 as the
     * not-computed sentinel; every branch assigns a nonzero value, so the mapping runs only once
     * per process. Known channels use bits 1 to 12 (the test build gets 4096) and then jump to
     * bits 16 to 18, and any unlisted channel gets 1.
     */
    public static int getMarketInfo() {
        if (marketMaskCache == 0) {
            String channel = AppUtils.getChannel();
            if (channel.equals("360"))
                marketMaskCache = 2;
            else if (channel.equals("baidu"))
                marketMaskCache = 4;
            else if (channel.equals("wandoujia"))
                marketMaskCache = 8;
            else if (channel.equals("xiaomi"))
                marketMaskCache = 16;
            else if (channel.equals("tencent"))
                marketMaskCache = 32;
            else if (channel.equals("anzhuo"))
                marketMaskCache = 64;
            else if (channel.equals("googleplay"))
                marketMaskCache = 128;
            else if (channel.equals("anzhi"))
                marketMaskCache = 256;
            else if (channel.equals("lenovo"))
                marketMaskCache = 512;
            else if (channel.equals("yingyonghui"))
                marketMaskCache = 1024;
            else if (channel.equals("youmengupdate"))
                marketMaskCache = 2048;
            else if (channel.equals("test")) //测试包
                marketMaskCache = 4096;
            else if (channel.equals("huawei"))
                marketMaskCache = 65536;
            else if (channel.equals("oppo"))
                marketMaskCache = 131072;
            else if (channel.equals("vivo"))
                marketMaskCache = 262144;
            else
                marketMaskCache = 1;
        }
        return marketMaskCache;
    }

    public static String getReleaseVersionNumber() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Empty before the first lookup; holds "none" when the telephony service returned null, and
     * that value is looked up again on each call.
     */
    private static String deviceId = "";

    public static String getDeviceId() {
        try {
            if ("none".equals(deviceId) || TextUtils.isEmpty(deviceId)) {
                TelephonyManager tm = (TelephonyManager) AppCore.getApplication()
                        .getSystemService(Context.TELEPHONY_SERVICE);
                // If this call throws, the catch leaves deviceId at its previous value, so the
                // method can return "" or "none".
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

    /**
     * Cached "<mac>:<id>" string; it stays null when the first attempt throws before assignment,
     * and then the whole lookup repeats.
     */
    private static String udid;

    public static String getDeviceInfoWithoutMD5() {
        Context context = AppCore.getApplicationContext();
        try {
            if (TextUtils.isEmpty(udid)) {

                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                String tmDevice = null;
                // The device id is read only when the phone-state permission is granted; otherwise
                // tmDevice stays null and the Android id is tried.
                if (YuntuUtils
                        .checkPermission(context, "android.permission.READ_PHONE_STATE")) {
                    tmDevice = tm.getDeviceId();
                }
                String androidId = null;
                if (TextUtils.isEmpty(tmDevice)) {
                    try {
                        androidId = Settings.Secure.getString(
                                context.getContentResolver(),
                                Settings.Secure.ANDROID_ID);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                // Example: with no device id and an Android id of "abc", udid becomes "<mac>:abc";
                // the MAC address is always the prefix, even when it is also used as the id part.
                String m_szWLANMAC = wm.getConnectionInfo().getMacAddress();
                // Falls back from device id to android id, then MAC address, then android id again
                udid = m_szWLANMAC
                        + ":"
                        + (TextUtils.isEmpty(tmDevice) ? TextUtils.isEmpty(androidId)
                        ? TextUtils.isEmpty(m_szWLANMAC) ? Settings.Secure
                        .getString(context.getContentResolver(),
                                Settings.Secure.ANDROID_ID)
                        : m_szWLANMAC : androidId : tmDevice);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return udid;
    }

    public static String getSystemHardWare() {
        return Build.HARDWARE;
    }

    /**
     * 判断当前网络状态是否为蜂窝移动网络
     */
    public static boolean is3rd(Context context) {
        ConnectivityManager mConnectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = mConnectivity.getActiveNetworkInfo();
        // True only for an active network of mobile type; no active network counts as not mobile.
        if (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 检测网络状态
     */
    public static boolean detect(Context ctx) {
        ConnectivityManager connectMgr = (ConnectivityManager) ctx
                .getApplicationContext().getSystemService(
                        Context.CONNECTIVITY_SERVICE);
        // Without a connectivity service the device is treated as offline.
        if (connectMgr == null) {
            return false;
        }
        NetworkInfo address = connectMgr.getActiveNetworkInfo();
        if (address != null && address.isAvailable()) {
            return true;
        }
        return false;
    }

    public static boolean downApkWithouDowning(final String url, final String appName) {
        // Skips the download when any in-flight download id is already mapped to this exact
        // appName; returns true once downAPK is called, whatever its outcome.
        if (!CommonCache.ttDownloadingAds.containsValue(appName)) {
            Utils.downAPK(url, appName, true, false);
            return true;
        }
        return false;
    }

    public static void downAPK(final String APKDownloadUrl, final String appName,
                               boolean showToast, boolean showNotification) {
        // Uses the application context so downloads and toasts don't depend on a caller's
        // Activity.
        final Context context = BaseApplication.context;
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (dm != null) {
            try {
                String app = APKDownloadUrl.trim();
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(app));
                // Without this the default DownloadManager visibility applies; with
                // showNotification false the download runs with no system notification.
                if (!showNotification) {
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
                }
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    if (storageDir != null) {
                        String name = appName;
                        // Normalizes the file name: blank gives "recommend.apk", "Game" gives
                        // "Game.apk", and any name that already contains ".apk" anywhere is kept
                        // as is.
                        if (StringUtils.isBlank(name)) {
                            name = "recommend.apk";
                        } else if (!name.contains(".apk")) {
                            name += ".apk";
                        }
                        File file = new File(storageDir, name);
                        // A file left from an earlier download is installed directly, and no new
                        // request is enqueued.
                        if (file.exists()) {
                            startInstaller(context, file);
                        } else {
                            request.setDestinationUri(Uri.fromFile(file));
                            //加入下载列表
                            long id = dm.enqueue(request);
                            // The id maps to the caller's original appName, not the normalized
                            // file name, because downApkWithouDowning compares against that
                            // original name.
                            CommonCache.ttDownloadingAds.put(id, appName);
                            CommonCache.isDownloading = true;
                            if (showToast) {
                                Toast.makeText(context,
                                        "开始下载...",
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                    } else {
                        // Clears the shared downloading flag only on this branch; the not-mounted
                        // branch below leaves it unchanged.
                        CommonCache.isDownloading = false;
                        if (showToast) {
                            Toast.makeText(context,
                                    "检测不到SD卡存在，请确认",
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    if (showToast) {
                        Toast.makeText(context,
                                "检测不到SD卡存在，请确认",
                                Toast.LENGTH_LONG).show();
                    }
                }
            } catch (Exception e) {
                // Any failure while building or enqueuing the request ends here and is reported
                // only by the optional toast.
                if (showToast) {
                    Toast.makeText(context,
                            "下载失败请稍后再试", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Opens the system package installer for an existing file and does nothing when the file is
     * missing.
     */
    public static void startInstaller(final Context context, File f) {
        Timber.e("startInstaller: " + f.getAbsolutePath() + ", exists: " + f.exists());
        if (f.exists()) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Needed because callers such as downAPK pass the application context, and
                // starting an activity from a non-Activity context requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // From Android N on, file Uris can't be shared with other apps, so a
                    // FileProvider content Uri is used; the authority must match a provider
                    // declared as package name plus ".fileprovider".
                    Uri contentUri = FileProvider.getUriForFile(
                            context,
                            context.getPackageName() + ".fileprovider",
                            f);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                } else {
                    // Older releases accept a plain file Uri, with the MIME type taken from the
                    // file extension.
                    intent.setDataAndType(Uri.fromFile(f), getMIMEType(f));
                }
                context.startActivity(intent);
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    public static String getMIMEType(File f) {
        String type;
        String fName = f.getName();
        // Takes the text after the last dot, lowercased: "App.APK" gives "apk"; a name with no dot
        // yields the whole name, since lastIndexOf returns -1 and the substring starts at 0. The
        // lookup returns null for an unknown extension.
        String end = fName.substring(fName.lastIndexOf(".") + 1, fName.length()).toLowerCase();
        /* 根据扩展名取得MimeType */
        type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(end);
        return type;
    }

    /**
     * 判断是否为http链接
     */
    public static boolean isHttp(String url) {
        return url.startsWith("http://") || url.startsWith("https://");
    }

    /**
     * 弹出加载提示框
     *
     * @param loadingMsg 提示信息
     */
    public static Dialog showLoaddingView(Context context, String loadingMsg) {
        // Builds the same dialog as getLoadingVeiw but also shows it before returning; the back
        // key cancels it, a touch outside does not.
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_loading, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_loading_view);// 加载布局
        TextView tvLoadingTip = (TextView) v.findViewById(R.id.tipTextView);
        tvLoadingTip.setText(loadingMsg);

        Dialog dialog = new Dialog(context, R.style.dialog_theme_transparent);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));// 设置布局
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window spans the full width and wraps its content height, centered on screen.
        lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
        lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PopWindowAnimStyle);
        dialog.show();
        return dialog;
    }

    /**
     * Same construction as showLoaddingView but returned unshown, so the caller decides when to
     * call show.
     */
    public static Dialog getLoadingVeiw(Context context, String loadingMsg) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_loading, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_loading_view);// 加载布局
        TextView tvLoadingTip = (TextView) v.findViewById(R.id.tipTextView);
        tvLoadingTip.setText(loadingMsg);

        Dialog dialog = new Dialog(context, R.style.dialog_theme_transparent);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));// 设置布局
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
        lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PopWindowAnimStyle);
        return dialog;
    }

    public static void cancelLoaddingView(Dialog dialog) {
        // Safe to call with null or an already dismissed dialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

    }

    /**
     * qq加群
     *
     * @param QQGroupKey qq群key,后台提供
     */
    public static boolean joinQQGroup(Context context, String QQGroupKey) {
        Intent intent = new Intent();
        // The group key is appended unencoded to the end of the already URL-encoded target inside
        // the deep link.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + QQGroupKey + ""));
        try {
            // Throws when no installed activity handles the scheme; the catch turns that into a
            // toast and a false return.
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            Toast.makeText(context, "未安装手Q或安装的版本不支持", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * bitmap转为byte数组
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Always encodes as WEBP at quality 100; with needRecycle true the bitmap is recycled
        // right after encoding and must not be drawn afterwards.
        bmp.compress(Bitmap.CompressFormat.WEBP, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect, so the bytes are already safe to
            // return.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 判断wifi是否连接状态
     */
    public static boolean isWifiActive(Context ctx) {
        // A null context is reported as Wi-Fi connected.
        if (ctx == null) {
            return true;
        }
        boolean isFlag = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return isFlag;
        }
        NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
        if (networkInfo == null) {
            return isFlag;
        }
        for (int i = 0; i < networkInfo.length; i++) {
            // Matches the network type name "WIFI" exactly and stops at the first connected entry.
            if (networkInfo[i].getTypeName().equals("WIFI") && networkInfo[i].isConnected()) {
                isFlag = true;
                break;
            }
        }
        return isFlag;
    }

    private static void jumpApp(Context mContext, String packageName) {
        try {
            // For a package with no launcher activity this intent is null, startActivity throws,
            // and the exception is only printed.
            Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(packageName);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void jumpApp(Context mContext, String packageName, String className) {
        // An empty class name goes straight to the package's launcher activity.
        if (TextUtils.isEmpty(className)) {
            jumpApp(mContext, packageName);
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, null);
                ComponentName cn = new ComponentName(packageName, className);
                intent.setComponent(cn);
                mContext.startActivity(intent);
            } catch (Exception e) {
                // If the explicit component can't be started, falls back to the package's launcher
                // activity.
                jumpApp(mContext, packageName);
            }
        }
    }

    public static String encodeUri(String uri) {
        // Only URLs containing the configured agency address get signed; everything else,
        // including null, is returned unchanged.
        if (uri != null && uri.contains(CommonCache.serverConfig.agency_address)) {
            try {
                int nowTime = SignUtils.getCurrentTime();
                String sign = SignUtils.getTimeSign("YOUR_TIME_SIGN_KEY", nowTime);
                StringBuffer sb = new StringBuffer(uri);
                // Appends with '&', so the uri is expected to already carry a query string, for
                // example "…?a=1" becomes "…?a=1&nwtime=<t>&sign=<s>".
                sb.append("&nwtime=").append(nowTime).append("&sign=").append(sign);
                return sb.toString();
            } catch (Exception e) {
                // A failure while signing returns the original uri without the extra parameters.
                Timber.e(e);
            }
        }
        return uri;
    }
}
