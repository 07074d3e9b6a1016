/*
 * Request to "/v3/action/record_watch_v2" on the user server that carries type, watchId and
 * duration. The first two are strings and duration is an int, all fixed at construction. Nothing
 * checks that duration is positive.
 */
package org.evvovo.fungobox.api;

import com.hjq.http.config.IRequestApi;

import org.evvovo.common.network.http.servers.UserServer;

public class WatchTime extends UserServer implements IRequestApi {

    private String type;
    private String watchId;
    private int duration;

    public WatchTime(String type, String watchId, int duration) {
        this.type = type;
        this.watchId = watchId;
        this.duration = duration;
    }

    @Override
    public String getApi() {
        return "/v3/action/record_watch_v2";
    }

    public String getType() { return type; }
    public String getWatchId() { return watchId; }
    public int getDuration() { return duration; }
}
