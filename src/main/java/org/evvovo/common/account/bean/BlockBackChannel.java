/*
 * Holds one mutable channel block record as plain strings plus an int id, read and written through
 * accessors that do no validation or conversion. It implements BlockCondition by returning area,
 * minPoints and minExp unchanged, so code reading through that interface sees the same raw text,
 * including null for any setter never called. Flag-like fields such as ifBlockBlacklistUsers stay
 * as text, and this class has no method that tests them.
 */
package org.evvovo.common.account.bean;

public class BlockBackChannel implements BlockCondition {

    /**
     * Has the same text as BlockConfigItem.YES, but the two constants are separate, so editing one
     * leaves the other unchanged.
     */
    public static final String YES = "YES";

    private String app;
    private String area;
    /**
     * Kept as text, not boolean; unlike BlockConfigItem, this class has no helper that compares it
     * with YES.
     */
    private String ifBlockBlacklistUsers;
    /**
     * Both timestamps here are plain strings with no date parsing, so their format is whatever the
     * setter was given.
     */
    private String gmtModify;
    /**
     * Returned as-is by getMinPoints for BlockCondition; any numeric check must parse it and
     * handle null or non-numeric text.
     */
    private String minPoints;
    private String ifBlockOverseasUsers;
    private String tvId;
    private String source;
    private String gmtCreate;
    private String title;
    private String epgTitles;
    private String epgTitle;
    private String minExp;
    /**
     * Primitive, so it reads 0 until setId is called.
     */
    private int id;
    /**
     * A String here but an int in BlockConfigItem, so code handling both classes can't treat
     * status alike.
     */
    private String status;
    private String isBlockAllProgram;
    private String replaceTitle; // 被封的台的替换名称

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    /**
     * Satisfies BlockCondition by returning the stored text, or null if it was never set.
     */
    @Override
    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getIfBlockBlacklistUsers() {
        return ifBlockBlacklistUsers;
    }

    public void setIfBlockBlacklistUsers(String ifBlockBlacklistUsers) {
        this.ifBlockBlacklistUsers = ifBlockBlacklistUsers;
    }

    public String getGmtModify() {
        return gmtModify;
    }

    public void setGmtModify(String gmtModify) {
        this.gmtModify = gmtModify;
    }

    @Override
    public String getMinPoints() {
        return minPoints;
    }

    public void setMinPoints(String minPoints) {
        this.minPoints = minPoints;
    }

    public String getIfBlockOverseasUsers() {
        return ifBlockOverseasUsers;
    }

    public void setIfBlockOverseasUsers(String ifBlockOverseasUsers) {
        this.ifBlockOverseasUsers = ifBlockOverseasUsers;
    }

    public String getTvId() {
        return tvId;
    }

    public void setTvId(String tvId) {
        this.tvId = tvId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEpgTitles() {
        return epgTitles;
    }

    public void setEpgTitles(String epgTitles) {
        this.epgTitles = epgTitles;
    }

    @Override
    public String getMinExp() {
        return minExp;
    }

    public void setMinExp(String minExp) {
        this.minExp = minExp;
    }

    public String getEpgTitle() {
        return epgTitle;
    }

    public void setEpgTitle(String epgTitle) {
        this.epgTitle = epgTitle;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsBlockAllProgram() {
        return isBlockAllProgram;
    }

    public void setIsBlockAllProgram(String isBlockAllProgram) {
        this.isBlockAllProgram = isBlockAllProgram;
    }

    public String getReplaceTitle() {
        return replaceTitle;
    }

    public void setReplaceTitle(String replaceTitle) {
        this.replaceTitle = replaceTitle;
    }

    /**
     * Each string value is wrapped in single quotes and id is printed bare; a null field appears
     * as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "BlockBackChannel{" +
                "app='" + app + '\'' +
                ", area='" + area + '\'' +
                ", ifBlockBlacklistUsers='" + ifBlockBlacklistUsers + '\'' +
                ", gmtModify='" + gmtModify + '\'' +
                ", minPoints='" + minPoints + '\'' +
                ", ifBlockOverseasUsers='" + ifBlockOverseasUsers + '\'' +
                ", tvId='" + tvId + '\'' +
                ", source='" + source + '\'' +
                ", gmtCreate='" + gmtCreate + '\'' +
                ", title='" + title + '\'' +
                ", epgTitles='" + epgTitles + '\'' +
                ", minExp='" + minExp + '\'' +
                ", epgTitle='" + epgTitle + '\'' +
                ", id=" + id +
                ", status='" + status + '\'' +
                ", isBlockAllProgram='" + isBlockAllProgram + '\'' +
                '}';
    }
}
