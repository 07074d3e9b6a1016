/*
 * Sends one exchangeCode string to "/v3/tv/exchange_code" on the user server. The code is passed
 * through unchanged, with no trimming and no format check.
 */
package org.evvovo.fungobox.api;

import com.hjq.http.config.IRequestApi;

import org.evvovo.common.network.http.servers.UserServer;

public class ExchangeCode extends UserServer implements IRequestApi {

    private String exchangeCode;

    public ExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }

    @Override
    public String getApi() {
        return "/v3/tv/exchange_code";
    }

    public String getExchangeCode() { return exchangeCode; }
}
