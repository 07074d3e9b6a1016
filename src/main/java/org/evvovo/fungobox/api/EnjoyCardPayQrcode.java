/*
 * Asks the user server's "/v3/tv/get_pay_qrcode" for a payment QR code for one price. The price is
 * named by the string priceId passed to the constructor.
 */
package org.evvovo.fungobox.api;

import com.hjq.http.config.IRequestApi;

import org.evvovo.common.network.http.servers.UserServer;

public class EnjoyCardPayQrcode extends UserServer implements IRequestApi {

    private String priceId;

    public EnjoyCardPayQrcode(String priceId) {
        this.priceId = priceId;
    }

    @Override
    public String getApi() {
        return "/v3/tv/get_pay_qrcode";
    }

    public String getPriceId() { return priceId; }
}
