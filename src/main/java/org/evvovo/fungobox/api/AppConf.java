/*
 * Describes the app configuration request for the EasyHttp library: getApi fixes the path
 * "/app_conf" and the six fields hold the values the request carries. Unlike the other requests
 * here, it overrides getHost, so its host depends on errorIndex.
 */
package org.evvovo.fungobox.api;

import com.hjq.http.config.IRequestApi;

import org.evvovo.common.network.host.ServiceHostManager;
import org.evvovo.common.network.http.servers.UserServer;

public class AppConf extends UserServer implements IRequestApi {
    private int errorIndex;
    private int nwtime;
    private String sign;
    private String app;
    private String version;
    private String keys;

    public AppConf(int errorIndex, int nwtime, String sign, String app, String version, String keys) {
        this.errorIndex = errorIndex;
        this.nwtime = nwtime;
        this.sign = sign;
        this.app = app;
        this.version = version;
        this.keys = keys;
    }

    /**
     * Resolves the host at request time through ServiceHostManager, handing errorIndex to
     * getReplaceUserHost instead of keeping the host inherited from UserServer.
     */
    @Override
    public String getHost() {
        return ServiceHostManager.getInstall().getHost().getReplaceUserHost(errorIndex);
    }

    @Override
    public String getApi() {
        return "/app_conf";
    }

    public int getErrorIndex() { return errorIndex; }
    public int getNwtime() { return nwtime; }
    public String getSign() { return sign; }
    public String getApp() { return app; }
    public String getVersion() { return version; }
    public String getKeys() { return keys; }
}
