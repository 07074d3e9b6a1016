/*
 * Field-free request for "/time" on the user server; it sends no parameters of its own.
 */
package org.evvovo.fungobox.api;

import com.hjq.http.config.IRequestApi;

import org.evvovo.common.network.http.servers.UserServer;

public class NetworkTime extends UserServer implements IRequestApi {

    @Override
    public String getApi() {
        return "/time";
    }
}
