/*
 * Sends analytics events to the Umeng SDK and holds back events raised before the SDK is
 * initialized. init reads the app key from the manifest meta-data, pre-initializes Umeng, and runs
 * the full init only if Umeng is not yet initialized. After that full init it replays the queue
 * through the same onEvent overloads that filled it. Each onEvent overload checks the SDK init
 * status first. Before init it stores the event in cacheMap keyed by event id; afterwards it sends
 * the event, using the stored application context when one is set. parserTime is a separate helper
 * that turns a number into a bucket label from ascending bounds.
 */
package org.evvovo.common.analytics.impl;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.evvovo.common.analytics.interfaces.IAnalytics;

import timber.log.Timber;

public class UmengAnalyticsImpl implements IAnalytics {
    private static final String TAG = "Analytics";

    /**
     * Events waiting for init, keyed by event id. The value is null, a String or a Map<String,
     * String>, matching the overload that queued it; an id repeated before init keeps only its
     * last value and is replayed once.
     */
    private HashMap<String, Object> cacheMap = new HashMap<>();
    /**
     * Set by init and then used in place of any Context passed to onEvent; the overloads without a
     * Context pass this field directly.
     */
    private Context applicationContext;



    public void init(Context context, String channel, boolean isDebug) {
        this.applicationContext = context;
        try {
            // Turns off Umeng's own capture of uncaught exceptions before any other setup call.
            MobclickAgent.setCatchUncaughtExceptions(false);
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing key yields null, which is passed on to Umeng unchanged; only
            // NameNotFoundException from the lookup is caught below.
            String umengKey = appInfo.metaData.getString("UMENG_APPKEY");

            // preInit runs on every init call, even when the status check below finds the SDK
            // already initialized.
            UMConfigure.preInit(context, umengKey, channel);

            boolean initStatus = UMConfigure.getInitStatus();
            // The full init, page mode and replay run only when Umeng reports it is not yet
            // initialized, so a second init call neither replays nor clears the queue.
            if (!initStatus) {
                UMConfigure.setLogEnabled(isDebug);
                UMConfigure.init(context, umengKey, channel, 2, "");
                //这里是官方 直接调用就开启页面的 自动统计
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
                Timber.tag(TAG).d("init umeng appKey=" + umengKey + " channel =" + channel);
                // 补发初始化前缓存的事件
                Iterator<Map.Entry<String, Object>> it = cacheMap.entrySet().iterator();
                while (it.hasNext()) {
                    try {
                        Map.Entry<String, Object> entry = it.next();
                        if (entry.getValue() == null) {
                            onEvent(entry.getKey());
                        } else if (entry.getValue() instanceof String) {
                            onEvent(entry.getKey(), (String) entry.getValue());
                        } else if (entry.getValue() instanceof Map) {
                            // The unchecked cast holds because only the Map overload stores Map
                            // values in cacheMap.
                            onEvent(applicationContext, entry.getKey(), (Map<String, String>) entry.getValue());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Cleared once every entry has been tried, whether or not each send succeeded.
                cacheMap.clear();

            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }



    /**
     * 时间区间转化区间函数
     */
    public String parserTime(double val, String unit, Double... ranges) {
        // Labels val using ascending bounds. At or below the first bound gives 小于first, above the
        // last gives 大于last, otherwise the first interval (ranges[i], ranges[i+1]] that holds val
        // gives lower~upper, each followed by unit. With ranges 1, 5, 10 and unit s: 0.5 gives
        // 小于1.0s, 5 gives 1.0~5.0s, 7 gives 5.0~10.0s, 12 gives 大于10.0s. A NaN val matches no
        // comparison and keeps this default.
        String value = "parser error";
        // An explicit null array or an empty argument list is reported as a label rather than an
        // exception.
        if (ranges == null || ranges.length == 0) {
            value = "limits is zero";
        } else {
            // Only the first and last elements serve as outer bounds, so the array must be
            // ascending for the inner scan to find a match.
            String outleft = isRangeOut(ranges[0], ranges[ranges.length - 1], val);
            if (!TextUtils.isEmpty(outleft)) {
                value = outleft + unit;
            } else {
                // Returns on the first matching interval; a single-element array never enters the
                // inner check because next equals the length.
                for (int i = 0; i < ranges.length; i++) {
                    int next = i + 1;
                    if (next < ranges.length) {
                        String rangin = isRangeIn(ranges[i], ranges[next], val);
                        if (!TextUtils.isEmpty(rangin)) {
                            return rangin + unit;
                        }
                    }
                }
            }
        }
        return value;
    }

    /**
     * 比较区间 小于最小区间 或者大于最大区间
     */
    private String isRangeOut(double min, double max, double time) {
        // An empty result means val lies inside (min, max]. The lower bound is inclusive here, so
        // a val equal to the first bound reports 小于.
        String out = "";
        if (time <= min) {
            out = "小于" + (min);
        } else if (time > max) {
            out = "大于" + (max);
        }
        return out;
    }

    /**
     * 区间
     */
    private String isRangeIn(double min, double max, double time) {
        // The interval is open below and closed above, so a value on an inner bound, such as 5
        // with bounds 1, 5, 10, falls in the lower interval 1.0~5.0.
        String value = "";
        if (time > min && time <= max) {
            value = min + "~" + max;
        }
        return value;
    }


    @Override
    public void onEvent(Context context, String s) {
        // Before init, the id is queued with a null value and the method returns; the Context
        // argument is not used on that path.
        if (!UMConfigure.getInitStatus()) {
            cacheMap.put(s, null);
            return;
        }
        // The stored application context replaces the argument whenever init has set it.
        if (applicationContext != null) context = applicationContext;
        MobclickAgent.onEvent(context, s);
        Timber.tag(TAG).d("onEvent: value=" + s);
    }

    @Override
    public void onEvent(Context context, String s, String s1) {
        if (!UMConfigure.getInitStatus()) {
            // Before init, the single string value is queued under the event id, replacing any
            // earlier value for that id.
            cacheMap.put(s, s1);
            return;
        }
        if (applicationContext != null) context = applicationContext;
        MobclickAgent.onEvent(context, s, s1);
        Timber.tag(TAG).d("onEvent: key=" + s + " value=" + s1);
    }

    @Override
    public void onEvent(Context context, String s, Map<String, String> map) {
        if (!UMConfigure.getInitStatus()) {
            // Before init, the map itself is queued under the event id, not a copy made here.
            cacheMap.put(s, map);
            return;
        }
        if (applicationContext != null) context = applicationContext;
        MobclickAgent.onEvent(context, s, map);
        Timber.tag(TAG).d("onEvent: value="+s+" mapValue="+map);
    }

    public void onEvent(String s) {
        onEvent(applicationContext,s);
    }
    public void onEvent(String s, String s2) {
        onEvent(applicationContext,s,s2);
    }
    public void onEvent(String eventId, String key, String value) {
        // Wraps one key/value pair in a new map and goes through the Map overload, so before init
        // it is queued as a Map entry.
        Map<String, String> mapValue = new HashMap<>();
        mapValue.put(key, value);
        onEvent(applicationContext, eventId, mapValue);
    }
}
