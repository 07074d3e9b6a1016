/*
 * Holds one channel's data as a plain bean: names, several URL strings, platform-specific strings
 * and tags, a rating, an int channel id and an int stream_valid value. Every field except imgUrl
 * is private behind a getter and setter pair. The only logic is getItemType, which gives every
 * instance the fixed type 7 for code that sorts MultiItemEntity items by type. The class is
 * Serializable, so it can go through Java serialization as long as its list fields hold
 * serializable elements.
 */
package org.evvovo.fungobox.bean;

import java.io.Serializable;
import java.util.List;

import org.evvovo.common.bean.MultiItemEntity;

public class ContiesItem implements MultiItemEntity, Serializable {
    /**
     * Public and without accessors, unlike every other field here, so code reads and writes it
     * directly.
     */
    public String imgUrl;

    private String channel_name;
    private String icon_url;
    private String iosBackUrl;
    private String android;
    /**
     * A primitive double, so an unset rating reads as 0.0 rather than null, and callers cannot
     * tell a missing rating from a zero one.
     */
    private double rating;
    private String back_html;
    private String ios;
    private String mode;
    private String path;
    private String epgType;
    private String province;
    private String web_url;
    private String m_image;
    private String fengyuSnapshotCid;
    /**
     * The int fields channel_id and stream_valid default to 0 when never set, so 0 is also what a
     * missing value looks like.
     */
    private int channel_id;
    private String url;
    private String tv_type;
    private String tv_name_py;
    private String tv_name_py_abb;
    private int stream_valid;
    /**
     * May be null; the getter hands back this same list reference, so changes made through it show
     * up in this bean.
     */
    private List<String> second_url;
    private String androidBackUrl;
    /**
     * The wildcard type lets setAndroid_tags and setIos_tags accept a list of any element type,
     * while readers only get Object elements and must cast them.
     */
    private List<?> android_tags;
    private List<?> ios_tags;

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getIosBackUrl() {
        return iosBackUrl;
    }

    public void setIosBackUrl(String iosBackUrl) {
        this.iosBackUrl = iosBackUrl;
    }

    public String getAndroid() {
        return android;
    }

    public void setAndroid(String android) {
        this.android = android;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public String getBack_html() {
        return back_html;
    }

    public void setBack_html(String back_html) {
        this.back_html = back_html;
    }

    public String getIos() {
        return ios;
    }

    public void setIos(String ios) {
        this.ios = ios;
    }

    public String getAndroidBackUrl() {
        return androidBackUrl;
    }

    public void setAndroidBackUrl(String androidBackUrl) {
        this.androidBackUrl = androidBackUrl;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getEpgType() {
        return epgType;
    }

    public void setEpgType(String epgType) {
        this.epgType = epgType;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    public String getM_image() {
        return m_image;
    }

    public void setM_image(String m_image) {
        this.m_image = m_image;
    }

    public String getFengyuSnapshotCid() {
        return fengyuSnapshotCid;
    }

    public void setFengyuSnapshotCid(String fengyuSnapshotCid) {
        this.fengyuSnapshotCid = fengyuSnapshotCid;
    }

    public int getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(int channel_id) {
        this.channel_id = channel_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTv_type() {
        return tv_type;
    }

    public void setTv_type(String tv_type) {
        this.tv_type = tv_type;
    }

    public String getTv_name_py() {
        return tv_name_py;
    }

    public void setTv_name_py(String tv_name_py) {
        this.tv_name_py = tv_name_py;
    }

    public String getTv_name_py_abb() {
        return tv_name_py_abb;
    }

    public void setTv_name_py_abb(String tv_name_py_abb) {
        this.tv_name_py_abb = tv_name_py_abb;
    }

    public int getStream_valid() {
        return stream_valid;
    }

    public void setStream_valid(int stream_valid) {
        this.stream_valid = stream_valid;
    }

    public List<?> getAndroid_tags() {
        return android_tags;
    }

    public void setAndroid_tags(List<?> android_tags) {
        this.android_tags = android_tags;
    }

    public List<?> getIos_tags() {
        return ios_tags;
    }

    public void setIos_tags(List<?> ios_tags) {
        this.ios_tags = ios_tags;
    }

    public List<String> getSecond_url() {
        return second_url;
    }

    public void setSecond_url(List<String> second_url) {
        this.second_url = second_url;
    }

    /**
     * Always 7, whatever the field values, so every ContiesItem falls into one item type.
     */
    @Override
    public int getItemType() {
        return 7;
    }
}
