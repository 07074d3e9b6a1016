/*
 * Asks "/channel/get_channel_id_by_name" on NowTvNewServer for a channel id by name. The name is
 * stored exactly as given, even when it is null or empty.
 */
package org.evvovo.fungobox.api;

import com.hjq.http.config.IRequestApi;

import org.evvovo.common.network.http.servers.NowTvNewServer;

public class ChannelIdByName extends NowTvNewServer implements IRequestApi {

    private String name;

    public ChannelIdByName(String name) {
        this.name = name;
    }

    @Override
    public String getApi() {
        return "/channel/get_channel_id_by_name";
    }

    public String getName() { return name; }
}
