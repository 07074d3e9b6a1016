/*
 * Request for "/navigation/home" on NowTvNewServer that carries the single int ptype set at
 * construction. The class places no limit on its value.
 */
package org.evvovo.fungobox.api;

import com.hjq.http.config.IRequestApi;

import org.evvovo.common.network.http.servers.NowTvNewServer;

public class HomeBanner extends NowTvNewServer implements IRequestApi {
    private int ptype;

    public HomeBanner(int ptype) {
        this.ptype = ptype;
    }

    @Override
    public String getApi() {
        return "/navigation/home";
    }

    public int getPtype() { return ptype; }
}
