/*
 * Paged request for "/channel/channel_watch_history" on NowTvNewServer. pageNum and pageSize are
 * stored as given with no range check, so zero or negative values are kept unchanged.
 */
package org.evvovo.fungobox.api;

import com.hjq.http.config.IRequestApi;

import org.evvovo.common.network.http.servers.NowTvNewServer;

public class GetWatchList extends NowTvNewServer implements IRequestApi {

    private int pageNum;
    private int pageSize;

    public GetWatchList(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    @Override
    public String getApi() {
        return "/channel/channel_watch_history";
    }

    public int getPageNum() { return pageNum; }
    public int getPageSize() { return pageSize; }
}
