/*
 * Request descriptor for the /get_user_info endpoint on UserServer, carrying needDetail and type
 * strings set once in the constructor and only read afterwards.
 */
package org.evvovo.common.api;

import com.hjq.http.config.IRequestApi;

import org.evvovo.common.network.http.servers.UserServer;

public class GetAccount extends UserServer implements IRequestApi {

    private String needDetail;
    private String type;

    public GetAccount(String needDetail,String type) {
        this.needDetail = needDetail;
        this.type = type;
    }

    @Override
    public String getApi() {
        return "/get_user_info";
    }


    public String getNeedDetail() {
        return needDetail;
    }

    public String getType() {
        return type;
    }
}
