/*
 * Request on NowTvNewServer for the channel list of one tag at "/channel/get_tag_list". It stores
 * both tagId and tagName, and nothing checks that the two agree.
 */
package org.evvovo.fungobox.api;

import com.hjq.http.config.IRequestApi;

import org.evvovo.common.network.http.servers.NowTvNewServer;

public class ChannelForTagid extends NowTvNewServer implements IRequestApi {

    private int tagId;
    private String tagName;

    public ChannelForTagid(int tagId, String tagName) {
        this.tagId = tagId;
        this.tagName = tagName;
    }

    @Override
    public String getApi() {
        return "/channel/get_tag_list";
    }

    public int getTagId() { return tagId; }
    public String getTagName() { return tagName; }
}
