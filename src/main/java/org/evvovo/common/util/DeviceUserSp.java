/*
 * Eager singleton over a single SPUtils store named by Sp_Name, holding a device serial id, a
 * session id, a location and one combined "all" string under fixed keys. Each value has its own
 * put and get pair, and writes go straight to the store without being cached in memory.
 */
package org.evvovo.common.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

public class DeviceUserSp {
    private static final String Sp_Name = "DeviceUser";
    private static final String Sp_Key_Serial_Id = "DeviceUserSerial_Id";
    private static final String Sp_Key_Session_Id = "DeviceUserSession_Id";
    private static final String Sp_Key_Location = "DeviceUserLocation";
    private static final String Sp_Key_All = "DeviceUserAll";

    /**
     * Created when the class loads, so the SPUtils store is opened once and shared by every
     * caller.
     */
    private static final DeviceUserSp ourInstance = new DeviceUserSp();

    public static DeviceUserSp getInstance() {
        return ourInstance;
    }

    private final SPUtils spUtils;

    private DeviceUserSp() {
        spUtils = SPUtils.getInstance(Sp_Name);
    }

    public void putAll(String log) {
        spUtils.put(Sp_Key_All, log);
    }

    public String getAll(){
      return  spUtils.getString(Sp_Key_All);
    }

    public void putDeviceSerialId(String serialId) {
        spUtils.put(Sp_Key_Serial_Id, serialId);
    }

    public void putDeviceSessionId(String id) {
        spUtils.put(Sp_Key_Session_Id, id);
    }

    public String getDeviceSerialId() {
        return spUtils.getString(Sp_Key_Serial_Id);
    }

    public String getDeviceSessionId() {
        return spUtils.getString(Sp_Key_Session_Id);
    }

    public void putLocation(String location) {
        // A null or empty location is skipped, so the last saved location stays instead of being
        // overwritten with a blank.
        if (!TextUtils.isEmpty(location)) {
            spUtils.put(Sp_Key_Location, location);
        }
    }

    public String getLocation() {
        // Passes "" as the default, so an unset location reads as an empty string rather than
        // null.
        return spUtils.getString(Sp_Key_Location, "");
    }
}
