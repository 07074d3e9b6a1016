/*
 * Field-free request for "/v3/conf/app_page_cate" on the user server, with no parameters of its
 * own.
 */
package org.evvovo.fungobox.api;

import com.hjq.http.config.IRequestApi;

import org.evvovo.common.network.http.servers.UserServer;

public class HomeTabList extends UserServer implements IRequestApi {

    @Override
    public String getApi() {
        return "/v3/conf/app_page_cate";
    }

}
