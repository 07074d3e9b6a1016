/*
 * Request descriptor for /get_conf on UserServer, carrying a keys string fixed at construction and
 * exposed by getKeys.
 */
package org.evvovo.common.api;

import com.hjq.http.config.IRequestApi;

import org.evvovo.common.network.http.servers.UserServer;

public class GetConf extends UserServer implements IRequestApi {
    private String keys;
    public GetConf(String keys){
        this.keys = keys;
    }

    @Override
    public String getApi() {
        return "/get_conf";
    }

    public String getKeys() {
        return keys;
    }
}
