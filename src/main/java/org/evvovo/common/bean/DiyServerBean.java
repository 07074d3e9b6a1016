package org.evvovo.common.bean;

/**
 * A channel of the user's own.
 */
public class DiyServerBean {

    public static class DataBean {
        /** 服务器分配的Id */
        public String tvId;
    }
}
