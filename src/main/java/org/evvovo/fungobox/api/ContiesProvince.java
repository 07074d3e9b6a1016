/*
 * Parameterless NowTvNewServer request for "/channel/get_all_province"; it holds no state, so one
 * instance can serve every call.
 */
package org.evvovo.fungobox.api;

import com.hjq.http.config.IRequestApi;

import org.evvovo.common.network.http.servers.NowTvNewServer;

public class ContiesProvince extends NowTvNewServer implements IRequestApi {

    @Override
    public String getApi() {
        return "/channel/get_all_province";
    }
}
