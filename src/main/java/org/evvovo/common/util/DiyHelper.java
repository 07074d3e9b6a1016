/*
 * Singleton that answers whether a channel is a custom one by matching ids against an in-memory
 * list of DataBean entries. It also keeps a per-user six-character code in MMKV. The list is only
 * filled through the reference that getDiyList returns.
 */
package org.evvovo.common.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.common.bean.DiyServerBean;

/**
 * <p>description：是否是自己的定制频道
 */
public class DiyHelper {

    /**
     * getDiyList hands out this same list object, so callers that add to it change what every
     * isDiy overload checks.
     */
    private List<DiyServerBean.DataBean> diyList = new ArrayList<>();

    private static final DiyHelper ourInstance = new DiyHelper();

    public static DiyHelper getInstance() {
        return ourInstance;
    }

    private DiyHelper() {
    }

    /**
     * 服务器分配的Id
     */
    public boolean isDiy(int id) {
        // The int is turned into its decimal text, for example 42 becomes "42", and then compared
        // with tvId.
        return isDiy("" + id);
    }

    /**
     * 服务器分配的Id
     */
    public boolean isDiy(String id) {
        for (DiyServerBean.DataBean dataBean : diyList) {
            // A null or empty id never matches, even if an entry has an empty tvId.
            if (!TextUtils.isEmpty(id) && id.equals(dataBean.tvId)) {
                return true;
            }
        }
        return false;
    }

    public boolean isDiy(DiyServerBean.DataBean dataBean) {
        // Relies on DataBean.equals, which is not defined here.
        return diyList.contains(dataBean);
    }

    public List<DiyServerBean.DataBean> getDiyList() {
        return diyList;
    }

    public void putDiySixCode(String code) {
        // The current user's serial_id is appended to the key, so each user's code is stored
        // separately; serial "A1" gives the key "diy_six_codeA1".
        MMKVUtils.getInstance().putString("diy_six_code" + UserSp.getInstance().getEntity().serial_id, code);
    }

    public String getDiySixCode() {
        return MMKVUtils.getInstance().getString("diy_six_code" + UserSp.getInstance().getEntity().serial_id);
    }
}
