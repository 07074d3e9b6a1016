/*
 * Request to "/channel/get_channel_source" on NowTvNewServer that carries tvId, uid and s_ver. All
 * three are set only in the constructor and have no setters, so each channel or user needs a new
 * object.
 */
package org.evvovo.fungobox.api;

import com.hjq.http.config.IRequestApi;

import org.evvovo.common.network.http.servers.NowTvNewServer;

public class ChannelSource extends NowTvNewServer implements IRequestApi {

    private int tvId;
    private String uid;
    private String s_ver;

    public ChannelSource(int tvId, String uid, String s_ver) {
        this.tvId = tvId;
        this.uid = uid;
        this.s_ver = s_ver;
    }

    @Override
    public String getApi() {
        return "/channel/get_channel_source";
    }

    public int getTvId() { return tvId; }
    public String getUid() { return uid; }
    public String getS_ver() { return s_ver; }
}
