/*
 * Request descriptor for /event_probe on ReportServer; it declares no fields of its own.
 */
package org.evvovo.common.api;

import com.hjq.http.config.IRequestApi;

import org.evvovo.common.network.http.servers.ReportServer;

public class ReportData extends ReportServer implements IRequestApi {

    @Override
    public String getApi() {
        return "/event_probe";
    }
}
