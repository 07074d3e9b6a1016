/*
 * Sends tvIds to "/user/watch/save" on the user server as a single string. Several ids must
 * therefore already be joined into that one string before construction.
 */
package org.evvovo.fungobox.api;

import com.hjq.http.config.IRequestApi;

import org.evvovo.common.network.http.servers.UserServer;

public class WatchItems extends UserServer implements IRequestApi {

    private String tvIds;

    public WatchItems(String tvIds) {
        this.tvIds = tvIds;
    }

    @Override
    public String getApi() {
        return "/user/watch/save";
    }

    public String getTvIds() { return tvIds; }
}
