/*
 * Keeps the current user as a singleton: a cached UserInfoEntity backed by its JSON copy in MMKV,
 * plus the last login type and parameters. putEntity writes both layers and copies the location
 * into CityUtils' IpInfo. getEntity loads lazily from storage and, when no record has a serial_id,
 * builds one from DeviceUserSp values. loginOut clears the cache, the DeviceUserSp fields and all
 * three MMKV keys.
 */
package org.evvovo.common.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import org.evvovo.common.bean.IpInfo;
import org.evvovo.common.network.bean.UserInfoEntity;

import timber.log.Timber;

public class UserSp {
    /**
     * Values of userBlockStatus checked by the list methods at the end of the class.
     */
    public static final int INIT_LIST = 0;
    public static final int BLACK_LIST = 1;//黑名单
    public static final int WHITE_LIST = 2;//白名单
    private static final String TAG = "UserSp";
    private static final UserSp ourInstance = new UserSp();
    /**
     * Null means the next getEntity call parses the MMKV copy again.
     */
    private UserInfoEntity infoEntity;
    private Gson gson = new Gson();
    public static final String MMKV_KEY_LoginParams = "MMKV_KEY_LoginParams";
    public static final String MMKV_KEY_LoginType = "MMKV_KEY_LoginType";
    public static final String MMKV_KEY_UserInfo = "MMKV_KEY_UserInfo";

    public static UserSp getInstance() {
        return ourInstance;
    }

    private UserSp() {
    }

    /**
     * A null entity is only logged; the cache and storage stay unchanged.
     */
    public void putEntity(UserInfoEntity userInfoEntity) {
        if (userInfoEntity == null) {
            Timber.tag(TAG).e("putUserInfoEntity  is null" );
            return;
        }
        // Keep the current session id when the new entity carries none
        if (TextUtils.isEmpty(userInfoEntity._u) && infoEntity != null) {
            userInfoEntity._u = infoEntity._u;
        }
        // Logs only whether _u is present, never its value.
        Timber.tag(TAG).e("putUserInfoEntity:" + (TextUtils.isEmpty(userInfoEntity._u) ? "<empty>" : "<set>"));
        MMKVUtils.getInstance().putString(MMKV_KEY_UserInfo, gson.toJson(userInfoEntity));
        // Stores the location as the IpInfo description, creating a blank IpInfo when none is
        // stored yet.
        if(userInfoEntity.location != null) {
            IpInfo ipInfo = CityUtils.getInstance().getIpInfo();
            if (ipInfo == null) {
                ipInfo = new IpInfo();
            }
            ipInfo.setDesc(userInfoEntity.location);
            CityUtils.getInstance().putIpInfo(new Gson().toJson(ipInfo));
        }
        // The cache is set last, so later getEntity calls return this object without parsing.
        infoEntity = userInfoEntity;
    }

    /**
     * Never returns null: the cache, then MMKV, then a device-based entity. That fallback is
     * cached but not written to MMKV, and it is rebuilt on every call while its serial_id stays
     * empty.
     */
    public UserInfoEntity getEntity() {
        if (infoEntity == null) {
            String userJson = MMKVUtils.getInstance().getString(MMKV_KEY_UserInfo);
            if (!TextUtils.isEmpty(userJson)) {
                infoEntity = gson.fromJson(userJson, UserInfoEntity.class);
            }
        }
        // Fall back to the device-level user when no stored user is usable
        if (infoEntity == null || TextUtils.isEmpty(infoEntity.serial_id)) {
            infoEntity = new UserInfoEntity();
            infoEntity.serial_id = DeviceUserSp.getInstance().getDeviceSerialId();
            infoEntity._u = DeviceUserSp.getInstance().getDeviceSessionId();
            infoEntity.location = DeviceUserSp.getInstance().getLocation();
        }
        // Fills only the in-memory nickname, e.g. bindPhoneNumber "123" gives "用户123"; the stored
        // JSON keeps the empty nickname.
        if(TextUtils.isEmpty(infoEntity.nickname)){
            if(!TextUtils.isEmpty(infoEntity.bindPhoneNumber)){
                infoEntity.nickname = "用户"+infoEntity.bindPhoneNumber;
            }
        }
        return infoEntity;
    }

    /**
     * The MMKV copy remains, so the next getEntity reloads it.
     */
    public void deleteEntity() {
        infoEntity = null;
    }

    public boolean isLogin() {
        return true;
    }

    public void loginOut() {
        infoEntity = null;
        DeviceUserSp.getInstance().putLocation("");
        DeviceUserSp.getInstance().putAll("");
        DeviceUserSp.getInstance().putDeviceSerialId("");
        DeviceUserSp.getInstance().putDeviceSessionId("");
        MMKVUtils.getInstance().removeKeys(MMKV_KEY_UserInfo, MMKV_KEY_LoginType,MMKV_KEY_LoginParams);
    }

    public String getLocation(){
        return getEntity().location;
    }

    /**
     * Overwrites both stored values; type.type is the constant's own name.
     */
    public void putLoginType(LoginType type,HashMap<String,String> params){
        MMKVUtils.getInstance().putString(MMKV_KEY_LoginType,type.type);
        MMKVUtils.getInstance().putString(MMKV_KEY_LoginParams,gson.toJson(params));
    }

    public String getLoginType(){
        return MMKVUtils.getInstance().getString(MMKV_KEY_LoginType);
    }

    /**
     * "type" is put first, so a "type" entry in the stored params overrides it during putAll.
     */
    public HashMap<String, String> getLoginParams() {
        HashMap<String, String> params = new HashMap<>();
        String lastType = MMKVUtils.getInstance().getString(MMKV_KEY_LoginType);
        if (!TextUtils.isEmpty(lastType)) params.put("type", lastType);
        String paramsJson = MMKVUtils.getInstance().getString(MMKV_KEY_LoginParams);
        if (!TextUtils.isEmpty(paramsJson)) {
            HashMap<String, String> lastParams = gson.fromJson(paramsJson, new TypeToken<HashMap<String, String>>() {
            }.getType());
            if (lastParams != null) {
                params.putAll(lastParams);
            }
        }
        return params;
    }

    public boolean isBlackListUsers() {
        return getEntity().userBlockStatus == BLACK_LIST;
    }

    public boolean isWhiteListUsers() {
        return getEntity().userBlockStatus == WHITE_LIST;
    }

    /**
     * True for BLACK_LIST, WHITE_LIST and any other nonzero status.
     */
    public boolean isNoIntListUsers() {
        return getEntity().userBlockStatus != INIT_LIST;
    }

    public enum LoginType {
        DEFAULT("DEFAULT"), MP("MP"), QQ("QQ"), WEIBO("WEIBO"), WEIXIN("WEIXIN"), XIAOMI("XIAOMI"),SAOMA("SAOMA");
        private final String type;

        LoginType(String type) {
            this.type = type;
        }
    }
}
