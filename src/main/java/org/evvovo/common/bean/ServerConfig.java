/*
 * Server configuration response whose fields are strings with built-in defaults, several of them
 * JSON object text; getKeys turns the field names into one comma-separated string.
 */
package org.evvovo.common.bean;

import java.lang.reflect.Field;

public class ServerConfig extends MuiltBaseResponse{

    /**
     * Kept as one string of JSON object text mapping service names to base addresses; this class
     * does not parse it.
     */
    public String service_host = "{\"user_service\":\"http://user.app.example\",\"a8_service\":\"http://game.api.partner.example\",\"track_service\":\"http://track1.app.example\",\"probe_service\":\"http://probe.app.example\",\"xproxy_service\":\"http://xproxy.app.example\",\"comments_service\":\"http://comments.app.example\",\"ad_service\":\"http://ad.app.example\",\"nowtv_service\":\"http://nowtv.app.example\",\"nowtv_new_service\":\"http://nowtv-new.app.example\",\"nowtv_pic_service\":\"http://tvnow-pic.app.example\",\"activity_service\":\"http://activity.app.example\",\"barrage_ws_service\":\"ws://barrage_ws.app.example/websocket\",\"ws_service\":\"ws://ws.app.example/websocket\"}";
    public String share_gift = "";
    public String agency_address = "pwd=PLACEHOLDER";
    public String contact_us = "{\"title\":\"\\u3000\\u3000电视直播是示例团队推出的一款电视直播应用，它以电视化设计的形态呈现，便于用户在智能电视设备上观看海量直播视频内容。\\n\\u3000\\u3000本应用的所有影视资源均来自第三方网站，本服务运营商并未做任何的储存与编辑操作。如您认为本应用里所连接的第三方影视资源侵犯了您的合法权益，请“扫描下方二维码”与我们联系。\"}";
    public String feed_back = "{\"url\":\"https://feedback.app.example/2022/tucao/index.html?data=\",\"productId\":\"YOUR_PRODUCT_ID\"}";
    public String splash_conf = "{ \"img_url\": \"\" }";
    public String enjoy_card_conf = "";
    public String enter_app_tips = "";
    public String player_conf = "";


    /**
     * Joins the names of fields declared on ServerConfig itself, each followed by a comma, so two
     * fields a and b give "a,b,". Inherited fields such as data are left out, and reflection does
     * not promise declaration order.
     */
    public static String getKeys(){
        Field[] fs = ServerConfig.class.getDeclaredFields();
        StringBuilder sb = new StringBuilder();
        for(Field f : fs){
            sb.append(f.getName()).append(",");
        }
        return sb.toString();
    }
}
