/*
 * Holds the share-gift title, content, image URL and link. getConfig parses them with Gson from
 * CommonCache.serverConfig.share_gift on its first call and then returns that one shared instance
 * to every caller.
 */
package org.evvovo.common.config;

import com.google.gson.Gson;

import org.evvovo.common.CommonCache;

public class ConfigForShareGift {

    /**
     * Cached after the first getConfig call and never reset, so later changes to the server config
     * are not picked up.
     */
    private static ConfigForShareGift instance;

    private String share_gift_title;
    private String share_gift_content;
    private String share_gift_img_url;
    private String share_gift_url;


    public String getShare_gift_title() {
        return share_gift_title;
    }

    public void setShare_gift_title(String share_gift_title) {
        this.share_gift_title = share_gift_title;
    }

    public String getShare_gift_content() {
        return share_gift_content;
    }

    public void setShare_gift_content(String share_gift_content) {
        this.share_gift_content = share_gift_content;
    }

    public String getShare_gift_img_url() {
        return share_gift_img_url;
    }

    public void setShare_gift_img_url(String share_gift_img_url) {
        this.share_gift_img_url = share_gift_img_url;
    }

    public String getShare_gift_url() {
        return share_gift_url;
    }

    public void setShare_gift_url(String share_gift_url) {
        this.share_gift_url = share_gift_url;
    }

    public static ConfigForShareGift getConfig() {
        if (instance == null) {
            instance = new Gson().fromJson(CommonCache.serverConfig.share_gift, ConfigForShareGift.class);
            // Gson returns null for null or empty JSON, so an all-null config object is used
            // rather than returning null.
            if (instance == null) {
                instance = new ConfigForShareGift();
            }
        }
        return instance;
    }
}
