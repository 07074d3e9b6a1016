/*
 * EasyHttp request on NowTvNewServer that asks "/channel/get_channel_current_epg" about one
 * channel, given by the int tvId fixed at construction.
 */
package org.evvovo.fungobox.api;

import com.hjq.http.config.IRequestApi;

import org.evvovo.common.network.http.servers.NowTvNewServer;

public class ChannelCurrentEpg extends NowTvNewServer implements IRequestApi {

    private int tvId;

    public ChannelCurrentEpg(int tvId) {
        this.tvId = tvId;
    }

    @Override
    public String getApi() {
        return "/channel/get_channel_current_epg";
    }

    public int getTvId() { return tvId; }
}
