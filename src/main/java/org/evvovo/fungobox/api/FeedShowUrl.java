/*
 * Request that carries one url to "/v3/tv/feed_show_url" on the user server. Its url field is
 * final, and no other request here has a final field.
 */
package org.evvovo.fungobox.api;

import com.hjq.http.config.IRequestApi;

import org.evvovo.common.network.http.servers.UserServer;

public class FeedShowUrl extends UserServer implements IRequestApi {

    private final String url;

    public FeedShowUrl(String url) {
        this.url = url;
    }

    @Override
    public String getApi() {
        return "/v3/tv/feed_show_url";
    }

    public String getUrl() { return url; }
}
