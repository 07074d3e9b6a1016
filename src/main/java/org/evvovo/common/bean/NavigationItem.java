/*
 * Navigation entry of string fields, built either from a JSON object or from explicit values. Both
 * constructors fill only typ and info1 to info7. The other string fields stay null until their
 * setters are called, and block_conf is public and set by neither constructor. Whatever typ holds,
 * getItemType reports Item_Type_Top_Item, so every instance counts as a top item entry.
 */
package org.evvovo.common.bean;

import org.evvovo.common.util.JSONUtils;
import org.json.JSONObject;

public class NavigationItem implements MultiItemEntity {

    /**
     * Public and assigned from outside the constructors; it stays null until a caller sets it.
     */
    public NavigationBlockItem block_conf;
    /**
     * from, index, start_time, channel, end_time, ptype, url, position, end_t and start_t can only
     * be filled through their setters.
     */
    private String from;
    private String typ;
    private String index;
    private String start_time;
    private String info3;
    private String info5;
    private String channel;
    private String end_time;
    private String info1;
    private String ptype;
    private String info7;
    private String url;
    private String info4;
    private String position;
    private String info6;
    private String end_t;
    private String info2;
    private String start_t;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTyp() {
        return typ;
    }

    public void setTyp(String typ) {
        this.typ = typ;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getInfo3() {
        return info3;
    }

    public void setInfo3(String info3) {
        this.info3 = info3;
    }

    public String getInfo5() {
        return info5;
    }

    public void setInfo5(String info5) {
        this.info5 = info5;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getInfo1() {
        return info1;
    }

    public void setInfo1(String info1) {
        this.info1 = info1;
    }

    public String getPtype() {
        return ptype;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    public String getInfo7() {
        return info7;
    }

    public void setInfo7(String info7) {
        this.info7 = info7;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getInfo4() {
        return info4;
    }

    public void setInfo4(String info4) {
        this.info4 = info4;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getInfo6() {
        return info6;
    }

    public void setInfo6(String info6) {
        this.info6 = info6;
    }

    public String getEnd_t() {
        return end_t;
    }

    public void setEnd_t(String end_t) {
        this.end_t = end_t;
    }

    public String getInfo2() {
        return info2;
    }

    public void setInfo2(String info2) {
        this.info2 = info2;
    }

    public String getStart_t() {
        return start_t;
    }

    public void setStart_t(String start_t) {
        this.start_t = start_t;
    }

    /**
     * Reads typ and info1 to info7 under exactly those key names, passing null as the default to
     * JSONUtils.getString. Keys for url, channel and the other fields are not read from data.
     */
    public NavigationItem(JSONObject data) {
        typ = JSONUtils.getString(data, "typ", null);
        info1 = JSONUtils.getString(data, "info1", null);
        info2 = JSONUtils.getString(data, "info2", null);
        info3 = JSONUtils.getString(data, "info3", null);
        info4 = JSONUtils.getString(data, "info4", null);
        info5 = JSONUtils.getString(data, "info5", null);
        info6 = JSONUtils.getString(data, "info6", null);
        info7 = JSONUtils.getString(data, "info7", null);
    }

    /**
     * Arguments are assigned by position to typ and info1 to info7; every other field stays null.
     */
    public NavigationItem(String typ,String hint,String info1,String info2,String info3,String info4,String info5,String info6, String info7) {
        this.typ = typ;
        this.info1 = info1;
        this.info2= info2;
        this.info3 = info3;
        this.info4 = info4;
        this.info5 = info5;
        this.info6 = info6;
        this.info7 = info7;
    }


    /**
     * Fixed at Item_Type_Top_Item (4), independent of typ or any other field.
     */
    @Override
    public int getItemType() {
        return Item_Type_Top_Item;
    }
}
