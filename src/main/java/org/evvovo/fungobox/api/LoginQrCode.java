/*
 * Asks "/qrcode/create_code" on the user server for a QR code. It passes one action string that is
 * fixed at construction.
 */
package org.evvovo.fungobox.api;

import com.hjq.http.config.IRequestApi;

import org.evvovo.common.network.http.servers.UserServer;

public class LoginQrCode extends UserServer implements IRequestApi {

    private String action;

    public LoginQrCode(String action) {
        this.action = action;
    }

    @Override
    public String getApi() {
        return "/qrcode/create_code";
    }

    public String getAction() { return action; }
}
