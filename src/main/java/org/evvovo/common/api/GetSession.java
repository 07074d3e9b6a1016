/*
 * Request descriptor for /get_session on UserServer, carrying the uid fixed at construction and
 * read through getUid.
 */
package org.evvovo.common.api;

import com.hjq.http.config.IRequestApi;

import org.evvovo.common.network.http.servers.UserServer;

public class GetSession extends UserServer implements IRequestApi {
    private String uid;
    public GetSession(String uid){
        this.uid = uid;
    }
    @Override
    public String getApi() {
        return "/get_session";
    }

    public String getUid() {
        return uid;
    }
}
