/*
 * NowTvNewServer request for "/module_rec/page_module" with one int tagId. HomeChannelInfo targets
 * the same path with the same field, so the two classes differ only in name.
 */
package org.evvovo.fungobox.api;

import com.hjq.http.config.IRequestApi;

import org.evvovo.common.network.http.servers.NowTvNewServer;

public class GetFavoriteChannel extends NowTvNewServer implements IRequestApi {
    private int tagId;

    public GetFavoriteChannel(int tagId) {
        this.tagId = tagId;
    }

    @Override
    public String getApi() {
        return "/module_rec/page_module";
    }

    public int getTagId() { return tagId; }
}
