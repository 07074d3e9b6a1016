/*
 * Mutable bean for per-channel block and jump settings, covering blocked user groups, hidden list,
 * nav and fav buttons, jump modes, target URLs, popup texts and tag data. Apart from the int id
 * and int status, every field is a String, set and read through accessors that do no validation.
 * It implements BlockCondition by returning area, minPoints and minExp unchanged. Its one derived
 * check, isBlockBlacklistUsers, compares a flag with YES, and toString writes out every field for
 * logging.
 */
package org.evvovo.common.account.bean;

public class BlockConfigItem implements BlockCondition {

    /**
     * The only text that isBlockBlacklistUsers accepts as true.
     */
    public static final String YES = "YES";
    public static final String TYPE_SEARCH = "TYPE_SEARCH";

    private String ifHiddenList; // 节目单隐藏按钮
    private String gmtModify; // 改变时刻
    /**
     * Unlike ifBlockBlacklistUsers, this flag has no helper that tests it, so callers must compare
     * it with YES themselves.
     */
    private String ifBlockOverseasUsers; // 是否封海外用户
    private String tvId; // 台id
    private String title; // 台标题
    private String minExp; // 最低经验值
    private String ifStaticFrame; // 是否采用静态引流页面
    private String ifJumpVodHtml; // 是否跳转到该频道的点播页面
    /**
     * Despite the List suffix in this name and in gotoUrlList and jumpModeList, each is a single
     * String; this class never splits it into items.
     */
    private String popupTextList; // 弹窗文本
    private String gotoUrlList; // 跳转链接
    /**
     * Primitive, so it reads 0 until setId is called.
     */
    private int id;
    private String jumpModeList; // 引流方式
    private String app;
    private String area;
    private String ifJumpA8Search; // 是否引流的点播列表
    /**
     * Read only through isBlockBlacklistUsers here; only the exact text YES counts as set.
     */
    private String ifBlockBlacklistUsers;
    private String gotoUrlSearch; // 跳转链接
    /**
     * Returned unchanged by getMinPoints for BlockCondition; parse it before any numeric
     * comparison and handle null or non-numeric text.
     */
    private String minPoints; // 最低积分
    /**
     * Stored as one text value; this class doesn't split or parse it into a start and an end.
     */
    private String startEndTime;
    /**
     * Tag data and its jump variant are kept as raw text with no parsing or checks.
     */
    private String channelTags;
    private String gmtCreate; // 创建时间
    private String channelTagsJump;
    private String ifJumpA8Game; // 是否引流的点播游戏列表
    private String jumpModeSearch; // 引流方式
    private String ifHiddenFav; // 星标隐藏按钮
    private String ifJumpA8List; // 是否引流到A8点播列表
    private String baiduModeSearch; // 百度相关推荐方式
    private String ifHiddenNav; // 导航隐藏按钮
    private String baiduModeList; // 百度相关推荐方式
    /**
     * An int here but a String in BlockBackChannel; it reads 0 until setStatus is called.
     */
    private int status; // 状态
    /**
     * Raw text with no helper; whatever meaning it has is decided by the code that reads it.
     */
    private String switchOnSearch;

    public String getIfHiddenList() {
        return ifHiddenList;
    }

    public void setIfHiddenList(String ifHiddenList) {
        this.ifHiddenList = ifHiddenList;
    }

    public String getGmtModify() {
        return gmtModify;
    }

    public void setGmtModify(String gmtModify) {
        this.gmtModify = gmtModify;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getMinExp() {
        return minExp;
    }

    public void setMinExp(String minExp) {
        this.minExp = minExp;
    }

    public String getIfStaticFrame() {
        return ifStaticFrame;
    }

    public void setIfStaticFrame(String ifStaticFrame) {
        this.ifStaticFrame = ifStaticFrame;
    }

    public String getIfJumpVodHtml() {
        return ifJumpVodHtml;
    }

    public void setIfJumpVodHtml(String ifJumpVodHtml) {
        this.ifJumpVodHtml = ifJumpVodHtml;
    }

    public String getPopupTextList() {
        return popupTextList;
    }

    public void setPopupTextList(String popupTextList) {
        this.popupTextList = popupTextList;
    }

    public String getGotoUrlList() {
        return gotoUrlList;
    }

    public void setGotoUrlList(String gotoUrlList) {
        this.gotoUrlList = gotoUrlList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJumpModeList() {
        return jumpModeList;
    }

    public void setJumpModeList(String jumpModeList) {
        this.jumpModeList = jumpModeList;
    }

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

    public String getIfJumpA8Search() {
        return ifJumpA8Search;
    }

    public void setIfJumpA8Search(String ifJumpA8Search) {
        this.ifJumpA8Search = ifJumpA8Search;
    }

    public String getIfBlockBlacklistUsers() {
        return ifBlockBlacklistUsers;
    }

    public void setIfBlockBlacklistUsers(String ifBlockBlacklistUsers) {
        this.ifBlockBlacklistUsers = ifBlockBlacklistUsers;
    }

    public String getGotoUrlSearch() {
        return gotoUrlSearch;
    }

    public void setGotoUrlSearch(String gotoUrlSearch) {
        this.gotoUrlSearch = gotoUrlSearch;
    }

    @Override
    public String getMinPoints() {
        return minPoints;
    }

    public void setMinPoints(String minPoints) {
        this.minPoints = minPoints;
    }

    public String getStartEndTime() {
        return startEndTime;
    }

    public void setStartEndTime(String startEndTime) {
        this.startEndTime = startEndTime;
    }

    public String getChannelTags() {
        return channelTags;
    }

    public void setChannelTags(String channelTags) {
        this.channelTags = channelTags;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getChannelTagsJump() {
        return channelTagsJump;
    }

    public void setChannelTagsJump(String channelTagsJump) {
        this.channelTagsJump = channelTagsJump;
    }

    public String getIfJumpA8Game() {
        return ifJumpA8Game;
    }

    public void setIfJumpA8Game(String ifJumpA8Game) {
        this.ifJumpA8Game = ifJumpA8Game;
    }

    public String getJumpModeSearch() {
        return jumpModeSearch;
    }

    public void setJumpModeSearch(String jumpModeSearch) {
        this.jumpModeSearch = jumpModeSearch;
    }

    public String getIfHiddenFav() {
        return ifHiddenFav;
    }

    public void setIfHiddenFav(String ifHiddenFav) {
        this.ifHiddenFav = ifHiddenFav;
    }

    public String getIfJumpA8List() {
        return ifJumpA8List;
    }

    public void setIfJumpA8List(String ifJumpA8List) {
        this.ifJumpA8List = ifJumpA8List;
    }

    public String getBaiduModeSearch() {
        return baiduModeSearch;
    }

    public void setBaiduModeSearch(String baiduModeSearch) {
        this.baiduModeSearch = baiduModeSearch;
    }

    public String getIfHiddenNav() {
        return ifHiddenNav;
    }

    public void setIfHiddenNav(String ifHiddenNav) {
        this.ifHiddenNav = ifHiddenNav;
    }

    public String getBaiduModeList() {
        return baiduModeList;
    }

    public void setBaiduModeList(String baiduModeList) {
        this.baiduModeList = baiduModeList;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSwitchOnSearch() {
        return switchOnSearch;
    }

    public void setSwitchOnSearch(String switchOnSearch) {
        this.switchOnSearch = switchOnSearch;
    }

    /**
     * Calls equals on the constant, so a null field yields false instead of throwing; the match is
     * exact and case-sensitive, so "yes" or " YES" also give false.
     */
    public boolean isBlockBlacklistUsers() {
        return YES.equals(ifBlockBlacklistUsers);
    }

    /**
     * The output starts with BlockChannel{ rather than the class name, which matters when
     * searching logs; each string value is single-quoted, while id and status print bare.
     */
    @Override
    public String toString() {
        return "BlockChannel{" +
                "ifHiddenList='" + ifHiddenList + '\'' +
                ", gmtModify='" + gmtModify + '\'' +
                ", ifBlockOverseasUsers='" + ifBlockOverseasUsers + '\'' +
                ", tvId='" + tvId + '\'' +
                ", title='" + title + '\'' +
                ", minExp='" + minExp + '\'' +
                ", ifStaticFrame='" + ifStaticFrame + '\'' +
                ", ifJumpVodHtml='" + ifJumpVodHtml + '\'' +
                ", popupTextList='" + popupTextList + '\'' +
                ", gotoUrlList='" + gotoUrlList + '\'' +
                ", id=" + id +
                ", jumpModeList='" + jumpModeList + '\'' +
                ", app='" + app + '\'' +
                ", area='" + area + '\'' +
                ", ifJumpA8Search='" + ifJumpA8Search + '\'' +
                ", ifBlockBlacklistUsers='" + ifBlockBlacklistUsers + '\'' +
                ", gotoUrlSearch='" + gotoUrlSearch + '\'' +
                ", minPoints='" + minPoints + '\'' +
                ", startEndTime='" + startEndTime + '\'' +
                ", channelTags='" + channelTags + '\'' +
                ", gmtCreate='" + gmtCreate + '\'' +
                ", channelTagsJump='" + channelTagsJump + '\'' +
                ", ifJumpA8Game='" + ifJumpA8Game + '\'' +
                ", jumpModeSearch='" + jumpModeSearch + '\'' +
                ", ifHiddenFav='" + ifHiddenFav + '\'' +
                ", ifJumpA8List='" + ifJumpA8List + '\'' +
                ", baiduModeSearch='" + baiduModeSearch + '\'' +
                ", ifHiddenNav='" + ifHiddenNav + '\'' +
                ", baiduModeList='" + baiduModeList + '\'' +
                ", status=" + status +
                ", switchOnSearch='" + switchOnSearch + '\'' +
                '}';
    }
}
