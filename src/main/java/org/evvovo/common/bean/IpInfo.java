package org.evvovo.common.bean;

/**
 * Where the IP lookup places the device. desc reads like "省-市-isp".
 */
public class IpInfo {
    private String desc;
    private String host;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }
}
