/*
 * Request descriptor for /init_account on UserServer, carrying imei, source and androidId strings.
 * All three are set only by the constructor and exposed through getters, and the constructor
 * accepts null for any of them.
 */
package org.evvovo.common.api;

import com.hjq.http.config.IRequestApi;

import org.evvovo.common.network.http.servers.UserServer;

public class InitAccount extends UserServer implements IRequestApi {
    private String imei;
    private String source;
    private String androidId;

    public InitAccount(String imei,String source,String androidId){
        this.imei = imei;
        this.source = source;
        this.androidId = androidId;
    }
    @Override
    public String getApi() {
        return "/init_account";
    }

    public String getImei(){
        return imei;
    }

    public String getSource() {
        return source;
    }

    public String getAndroidId() {
        return androidId;
    }
}
