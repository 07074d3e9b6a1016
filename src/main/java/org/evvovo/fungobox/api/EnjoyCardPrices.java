/*
 * Field-free request to "/v3/tv/get_prices" on the user server; it carries no parameters of its
 * own.
 */
package org.evvovo.fungobox.api;

import com.hjq.http.config.IRequestApi;

import org.evvovo.common.network.http.servers.UserServer;

public class EnjoyCardPrices extends UserServer implements IRequestApi {

    @Override
    public String getApi() {
        return "/v3/tv/get_prices";
    }
}
