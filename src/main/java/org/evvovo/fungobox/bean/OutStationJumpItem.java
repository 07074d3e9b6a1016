/*
 * Holds three strings, a source tag, a source URL and a jump type, which the constructor takes
 * together.
 */
package org.evvovo.fungobox.bean;

public class OutStationJumpItem {
    private String source_tag;
    private String source_url;
    private String source_jump_type;

    /**
     * Stores the arguments as given, with no null or format checks. There is no no-argument
     * constructor, so every instance starts from these three values, which the setters can replace
     * later.
     */
    public OutStationJumpItem(String source_tag, String source_url, String source_jump_type){
        this.source_tag = source_tag;
        this.source_url = source_url;
        this.source_jump_type = source_jump_type;
    }

    public String getSource_tag() {
        return source_tag;
    }

    public void setSource_tag(String source_tag) {
        this.source_tag = source_tag;
    }

    public String getSource_url() {
        return source_url;
    }

    public void setSource_url(String source_url) {
        this.source_url = source_url;
    }

    public String getSource_jump_type() {
        return source_jump_type;
    }

    public void setSource_jump_type(String source_jump_type) {
        this.source_jump_type = source_jump_type;
    }
}
