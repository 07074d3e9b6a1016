/*
 * Field-free request for "/user/favorite/get" on the user server, sending no parameters of its
 * own.
 */
package org.evvovo.fungobox.api;

import com.hjq.http.config.IRequestApi;

import org.evvovo.common.network.http.servers.UserServer;

public class GetFav extends UserServer implements IRequestApi {

    @Override
    public String getApi() {
        return "/user/favorite/get";
    }
}
