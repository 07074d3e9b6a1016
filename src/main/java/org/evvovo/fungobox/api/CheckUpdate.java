/*
 * Update-check request sent to "/conf/check_update_new.json" on the user server. All three values
 * are strings, versionCode included, so a numeric code such as BuildConfig.VERSION_CODE 71100 must
 * become the text "71100" before it is passed in.
 */
package org.evvovo.fungobox.api;

import com.hjq.http.config.IRequestApi;

import org.evvovo.common.network.http.servers.UserServer;

public class CheckUpdate extends UserServer implements IRequestApi {
    private String realChannel;
    private String realVersion;
    private String versionCode;

    public CheckUpdate(String realChannel, String realVersion, String versionCode) {
        this.realChannel = realChannel;
        this.realVersion = realVersion;
        this.versionCode = versionCode;
    }

    @Override
    public String getApi() {
        return "/conf/check_update_new.json";
    }

    public String getRealChannel() { return realChannel; }
    public String getRealVersion() { return realVersion; }
    public String getVersionCode() { return versionCode; }
}
