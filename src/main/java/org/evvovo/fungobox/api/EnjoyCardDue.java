/*
 * Request with no fields for "/v3/tv/get_tbtv_due" on the user server, so it sends no parameters
 * of its own.
 */
package org.evvovo.fungobox.api;

import com.hjq.http.config.IRequestApi;

import org.evvovo.common.network.http.servers.UserServer;

public class EnjoyCardDue extends UserServer implements IRequestApi {

    @Override
    public String getApi() {
        return "/v3/tv/get_tbtv_due";
    }
}
