/*
 * Response bean for a list of content items: data holds DataBean entries, and each entry can carry
 * an AuthorInfo describing its author. Both nested types are plain holders whose private fields
 * are reached through matching getters and setters. The one exception is the public isCheck flag.
 * DataBean and AuthorInfo are inner classes rather than static ones, so each instance is tied to
 * an enclosing RecentWatchListEntity.
 */
package org.evvovo.common.network.bean.user;

import java.util.List;

import org.evvovo.common.network.bean.BaseResponse;

public class RecentWatchListEntity extends BaseResponse {

    /**
     * Public and also wrapped by accessors, so it can be read or replaced either way. setData
     * stores the given list itself, not a copy.
     */
    public List<DataBean> data;

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A non-static inner class. Code outside needs an outer instance to build one, as in
     * entity.new DataBean(), and each instance keeps a reference to that outer entity.
     */
    public class DataBean {

        private String title;
        private String contentId;
        /**
         * Boolean getters in this file use the get prefix, such as getAlreadyCollect, rather than
         * is.
         */
        private boolean alreadyCollect;
        private String contentType;
        /**
         * Stays null unless set, so callers must check it before reading author details.
         */
        private AuthorInfo authorInfo;
        private String playType;
        private String strategyInfo;
        private String tvName;
        private String tvLogo;
        private String coverUrl;
        /**
         * Held as a String, so any numeric use needs parsing by the caller.
         */
        private String onlineNum;
        private boolean showEpg;
        private String blockConf;

        private String showGuideUrl;

        private String androidTags;

        /**
         * The only field in DataBean without a getter or setter. It is written and read directly.
         */
        public boolean isCheck;

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public String getContentType() {
            return contentType;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public String getContentId() {
            return contentId;
        }

        public void setAlreadyCollect(boolean alreadyCollect) {
            this.alreadyCollect = alreadyCollect;
        }

        public boolean getAlreadyCollect() {
            return alreadyCollect;
        }

        public void setAuthorInfo(AuthorInfo authorInfo) {
            this.authorInfo = authorInfo;
        }

        public AuthorInfo getAuthorInfo() {
            return authorInfo;
        }

        public void setPlayType(String playType) {
            this.playType = playType;
        }

        public String getPlayType() {
            return playType;
        }

        public void setStrategyInfo(String strategyInfo) {
            this.strategyInfo = strategyInfo;
        }

        public String getStrategyInfo() {
            return strategyInfo;
        }

        public void setTvName(String tvName) {
            this.tvName = tvName;
        }

        public String getTvName() {
            return tvName;
        }

        public void setTvLogo(String tvLogo) {
            this.tvLogo = tvLogo;
        }

        public String getTvLogo() {
            return tvLogo;
        }

        public void setOnlineNum(String onlineNum) {
            this.onlineNum = onlineNum;
        }

        public String getOnlineNum() {
            return onlineNum;
        }

        public void setShowGuideUrl(String showGuideUrl) {
            this.showGuideUrl = showGuideUrl;
        }

        public String getShowGuideUrl() {
            return showGuideUrl;
        }

        public void setAndroidTags(String androidTags) {
            this.androidTags = androidTags;
        }

        public String getAndroidTags() {
            return androidTags;
        }

        public void setShowEpg(boolean showEpg) {
            this.showEpg = showEpg;
        }

        public boolean getShowEpg() {
            return showEpg;
        }

        public void setBlockConf(String blockConf) {
            this.blockConf = blockConf;
        }

        public String getBlockConf() {
            return blockConf;
        }
    }

    /**
     * Also an inner class, so building one needs an enclosing RecentWatchListEntity, not a
     * DataBean.
     */
    public class AuthorInfo {

        private String nickname;
        private String avatar;
        private String uid;
        /**
         * Kept as a String like uid, not as a number.
         */
        private String recLiveTvId;
        private String label;
        /**
         * Defaults to false until setAlreadyAttention is called.
         */
        private boolean alreadyAttention;

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getNickname() {
            return nickname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUid() {
            return uid;
        }

        public void setRecLiveTvId(String recLiveTvId) {
            this.recLiveTvId = recLiveTvId;
        }

        public String getRecLiveTvId() {
            return recLiveTvId;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }

        public void setAlreadyAttention(boolean alreadyAttention) {
            this.alreadyAttention = alreadyAttention;
        }

        public boolean getAlreadyAttention() {
            return alreadyAttention;
        }

    }
}
