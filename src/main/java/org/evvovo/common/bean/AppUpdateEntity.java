package org.evvovo.common.bean;

import org.evvovo.common.network.bean.BaseResponse;

/**
 * Update check result. result 1 means a newer version exists; a conf without pack offers none.
 */
public class AppUpdateEntity extends BaseResponse {

    public DataBean data;

    public static class DataBean {
        public int result;
        public ConfBean conf;
    }

    public static class ConfBean {
        /** 0 once, 1 forced, 2 every check, 3 time-gated. */
        public int mode;
        public String versionDesc;
        public String version;
        public int versionCode;
        public PackBean pack;
    }

    public static class PackBean {
        public String url;
    }
}
