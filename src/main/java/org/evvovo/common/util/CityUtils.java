/*
 * Keeps one lazily built instance that caches parsed IP location info, storing the raw JSON in
 * MMKV under "ipInfo" and reloading it when the static cache is empty. Province and city are cut
 * from the description text, and getCity falls back to a random fixed city.
 */
package org.evvovo.common.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.Random;

import org.evvovo.common.bean.IpInfo;

public class CityUtils {

    private static final String TAG = CityUtils.class.getSimpleName();
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile CityUtils cityUtils;
    private Context mContext;
    private String[] CURRENT_CITYS = {"北京", "上海", "广州", "深圳"};
    private static IpInfo ipInfo;

    private CityUtils(Context context) {
        this.mContext = context;
    }

    public static CityUtils getInstance() {
        if (cityUtils == null) {
            synchronized (CityUtils.class) {
                if (cityUtils == null) {
                    cityUtils = new CityUtils(
                            AppCore.getApplication());
                }
            }
        }
        return cityUtils;
    }

    public void putIpInfo(String _ipInfo) {
        // The raw string is stored before parsing, so even text that fails to parse is persisted;
        // on failure the previously cached value stays.
        MMKVUtils.getInstance().putString("ipInfo", _ipInfo);
        try {
            ipInfo = JSON.parseObject(_ipInfo, IpInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public IpInfo getIpInfo() {
        // Storage is read only when the cache is empty; if nothing is stored or parsing fails,
        // null is returned and the next call tries again.
        if (ipInfo == null) {
            String _ipInfo = MMKVUtils.getInstance().getString("ipInfo");
            try {
                ipInfo = JSON.parseObject(_ipInfo, IpInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ipInfo;
    }

    public String getDesc() {
        IpInfo ipInfo = getIpInfo();
        if (ipInfo != null) {
            return ipInfo.getDesc();
        }
        return "";
    }

    public String getLocationCity() {

        String desc = getDesc();
        // A description containing either marker word is treated as having no location.
        if (TextUtils.isEmpty(desc) || desc.contains("空白") || desc.contains("失败")) {
            return "";
        }

        String splitString = "";
        // A '-' separator wins over '_' when both appear.
        if (desc.contains("-")) {
            splitString = "-";
        } else if (desc.contains("_")) {
            splitString = "_";
        }

        String[] splits = desc.split(splitString);

        // Example: "中国-广东省-深圳市-X" is cut before "市-" to "中国-广东省-深圳", then after the last '-' to
        // "深圳"; without a "市" suffix the third part is used instead.
        if (!TextUtils.isEmpty(splitString) && desc.contains("市" + splitString)) {
            desc = desc.substring(0, desc.indexOf("市" + splitString));
            desc = desc.substring(desc.lastIndexOf(splitString) + 1);
            return desc;
        } else if (splits.length >= 3) {
            return splits[2];
        }

        return "";
    }

    public String getProvince() {

        String desc = getDesc();
        if (TextUtils.isEmpty(desc) || desc.contains("空白") || desc.contains("失败")) {
            return "";
        }

        String splitString = "";
        if (desc.contains("-")) {
            splitString = "-";
        } else if (desc.contains("_")) {
            splitString = "_";
        }

        String[] splits = desc.split(splitString);

        // Same cut as the city, keyed on "省": "中国-广东省-深圳市-X" gives "广东"; otherwise the second part
        // is used.
        if (!TextUtils.isEmpty(splitString) && desc.contains("省" + splitString)) {
            desc = desc.substring(0, desc.indexOf("省" + splitString));
            desc = desc.substring(desc.lastIndexOf(splitString) + 1);
            return desc;
        } else if (splits.length >= 3) {
            return splits[1];
        }

        return "";
    }

    public String getCity() {

        String city = getLocationCity();

        // An empty city falls back to a random fixed entry, so this never returns empty.
        if (TextUtils.isEmpty(city)) {
            city = randomCity();
        }

        return city;
    }

    private String randomCity() {
        Integer rand = new Random().nextInt(CURRENT_CITYS.length);
        return CURRENT_CITYS[rand];
    }


    public String getHost() {
        IpInfo ipInfo = getIpInfo();
        if (ipInfo != null) {
            return ipInfo.getHost();
        }
        return "";
    }
}
