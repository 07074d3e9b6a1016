/*
 * Typed holder for a channel info response: a status envelope plus a DataBean describing one piece
 * of content, its channel and its author. It does not extend BaseResponse, so code and success are
 * plain stored values without BaseResponse's error_code or code interpretation, and errorMessage
 * is its own field. All members are private with bean-style getters and setters, and reference
 * fields stay null whenever nothing sets them.
 */
package org.evvovo.common.network.bean;

public class ChannelInfoEntity {

    /**
     * Defaults to 0 when never set; no meaning is attached to particular values here.
     */
    private int code;
    private String errorMessage;
    private DataBean data;
    /**
     * Only stored; nothing in this class decodes data based on it.
     */
    private boolean hasEncryption;
    /**
     * Returned as is by isSuccess, independent of code, so the two can disagree.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Returns the held DataBean itself, so edits through it change this response.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isHasEncryption() {
        return hasEncryption;
    }

    public void setHasEncryption(boolean hasEncryption) {
        this.hasEncryption = hasEncryption;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Content payload; every field is independent, and nothing here validates or links them, so
     * callers must null-check each string and nested object before use.
     */
    public static class DataBean {
        /**
         * Typed as Object, so its runtime shape is whatever the setter or mapper supplied; callers
         * must check its type before casting.
         */
        private Object blockConf;

        private String contentType;
        private String coverUrl;
        private String title;
        private String contentId;
        /**
         * Primitive flag: false when absent, which cannot be told apart from an explicit false.
         */
        private boolean alreadyCollect;
        private AuthorInfoBean authorInfo;
        /**
         * Free-form string; it is not bound to the LivePlayType enum here, so matching against it
         * needs an explicit conversion.
         */
        private String playType;
        /**
         * Like blockConf, an untyped value that needs a type check before any cast.
         */
        private Object strategyInfo;
        private String tvName;
        private String tvLogo;
        /**
         * Kept as a string, so any numeric use requires parsing and handling of null or
         * non-numeric text.
         */
        private String onlineNum;
        private String showGuideUrl;
        /**
         * Raw text, not split into a list; any parsing of tags is left to callers.
         */
        private String androidTags;
        private boolean showEpg;
        private String guideUrl;
        private String platform;
        private boolean showXaAd;

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public boolean isAlreadyCollect() {
            return alreadyCollect;
        }

        public void setAlreadyCollect(boolean alreadyCollect) {
            this.alreadyCollect = alreadyCollect;
        }

        /**
         * Returns the stored author object itself; null if no author was set.
         */
        public AuthorInfoBean getAuthorInfo() {
            return authorInfo;
        }

        public void setAuthorInfo(AuthorInfoBean authorInfo) {
            this.authorInfo = authorInfo;
        }

        public String getPlayType() {
            return playType;
        }

        public void setPlayType(String playType) {
            this.playType = playType;
        }

        public Object getStrategyInfo() {
            return strategyInfo;
        }

        public void setStrategyInfo(Object strategyInfo) {
            this.strategyInfo = strategyInfo;
        }

        public String getTvName() {
            return tvName;
        }

        public void setTvName(String tvName) {
            this.tvName = tvName;
        }

        public String getTvLogo() {
            return tvLogo;
        }

        public void setTvLogo(String tvLogo) {
            this.tvLogo = tvLogo;
        }

        public String getOnlineNum() {
            return onlineNum;
        }

        public void setOnlineNum(String onlineNum) {
            this.onlineNum = onlineNum;
        }

        public String getShowGuideUrl() {
            return showGuideUrl;
        }

        public void setShowGuideUrl(String showGuideUrl) {
            this.showGuideUrl = showGuideUrl;
        }

        public String getAndroidTags() {
            return androidTags;
        }

        public void setAndroidTags(String androidTags) {
            this.androidTags = androidTags;
        }

        public boolean isShowEpg() {
            return showEpg;
        }

        public void setShowEpg(boolean showEpg) {
            this.showEpg = showEpg;
        }

        /**
         * Accessors for blockConf sit here, after the others, but read and write the first
         * DataBean field.
         */
        public Object getBlockConf() {
            return blockConf;
        }

        public void setBlockConf(Object blockConf) {
            this.blockConf = blockConf;
        }

        public String getGuideUrl() {
            return guideUrl;
        }

        public void setGuideUrl(String guideUrl) {
            this.guideUrl = guideUrl;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public boolean isShowXaAd() {
            return showXaAd;
        }

        public void setShowXaAd(boolean showXaAd) {
            this.showXaAd = showXaAd;
        }

        /**
         * Author details for the content; the counts are strings and two fields are untyped, so
         * numeric or structured use needs conversion.
         */
        public static class AuthorInfoBean {

            private String nickname;
            private String avatar;
            private String uid;
            /**
             * Untyped like the outer Object fields; check the runtime type before casting.
             */
            private Object recLiveTvId;
            private Object label;
            /**
             * False when unset, indistinguishable from an explicit false.
             */
            private boolean alreadyAttention;
            /**
             * String counts (fans, approvals, videos) may hold any text or null; parse
             * defensively.
             */
            private String fansCount;
            private String approveCount;
            private String videoCount;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public Object getRecLiveTvId() {
                return recLiveTvId;
            }

            public void setRecLiveTvId(Object recLiveTvId) {
                this.recLiveTvId = recLiveTvId;
            }

            public Object getLabel() {
                return label;
            }

            public void setLabel(Object label) {
                this.label = label;
            }

            public boolean isAlreadyAttention() {
                return alreadyAttention;
            }

            public void setAlreadyAttention(boolean alreadyAttention) {
                this.alreadyAttention = alreadyAttention;
            }

            public String getFansCount() {
                return fansCount;
            }

            public void setFansCount(String fansCount) {
                this.fansCount = fansCount;
            }

            public String getApproveCount() {
                return approveCount;
            }

            public void setApproveCount(String approveCount) {
                this.approveCount = approveCount;
            }

            public String getVideoCount() {
                return videoCount;
            }

            public void setVideoCount(String videoCount) {
                this.videoCount = videoCount;
            }
        }
    }
}
