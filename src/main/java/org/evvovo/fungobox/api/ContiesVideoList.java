/*
 * Request on NowTvNewServer for "/channel/get_df_channel_by_province" that carries one province
 * name as a string. Nothing checks the value.
 */
package org.evvovo.fungobox.api;

import com.hjq.http.config.IRequestApi;

import org.evvovo.common.network.http.servers.NowTvNewServer;

public class ContiesVideoList extends NowTvNewServer implements IRequestApi {

    private String province;

    public ContiesVideoList(String province) {
        this.province = province;
    }

    @Override
    public String getApi() {
        return "/channel/get_df_channel_by_province";
    }

    public String getProvince() { return province; }
}
