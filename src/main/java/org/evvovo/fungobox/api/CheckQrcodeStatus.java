/*
 * Queries "/qrcode/check_status" on the user server for the status of the QR code held in code.
 * The code cannot change after construction.
 */
package org.evvovo.fungobox.api;

import com.hjq.http.config.IRequestApi;

import org.evvovo.common.network.http.servers.UserServer;

public class CheckQrcodeStatus extends UserServer implements IRequestApi {
    private String code;

    public CheckQrcodeStatus(String code) {
        this.code = code;
    }

    @Override
    public String getApi() {
        return "/qrcode/check_status";
    }

    public String getCode() { return code; }
}
