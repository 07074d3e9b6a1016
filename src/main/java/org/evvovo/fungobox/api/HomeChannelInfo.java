/*
 * Fetches "/module_rec/page_module" for one tagId on NowTvNewServer, using the same path and field
 * as GetFavoriteChannel.
 */
package org.evvovo.fungobox.api;

import com.hjq.http.config.IRequestApi;

import org.evvovo.common.network.http.servers.NowTvNewServer;

public class HomeChannelInfo extends NowTvNewServer implements IRequestApi{
    private int tagId;

    public HomeChannelInfo(int tagId) {
        this.tagId = tagId;
    }

    @Override
    public String getApi() {
        return "/module_rec/page_module";
    }

    public int getTagId() { return tagId; }
}
