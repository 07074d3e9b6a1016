/*
 * Whatever its class name suggests, this request targets "/init_account" on the user server. It
 * carries four strings, imei, source, channel and version, all set only in the constructor. None
 * of them is checked, so null values are stored as they are.
 */
package org.evvovo.fungobox.api;

import com.hjq.http.config.IRequestApi;

import org.evvovo.common.network.http.servers.UserServer;

public class Logout extends UserServer implements IRequestApi {
    private String imei;
    private String source;
    private String channel;
    private String version;

    public Logout(String imei, String source, String channel, String version) {
        this.imei = imei;
        this.source = source;
        this.channel = channel;
        this.version = version;
    }

    @Override
    public String getApi() {
        return "/init_account";
    }

    public String getImei() { return imei; }
    public String getSource() { return source; }
    public String getChannel() { return channel; }
    public String getVersion() { return version; }
}
