package org.evvovo.common.network.bean;

/**
 * The programme now on the playing channel and the one after it. Times are epoch seconds.
 */
public class ChannelCurrentEpgEntity extends BaseResponse {

    public DataBean data;

    public static class DataBean {
        public String tvId;
        public String tvName;
        public String t;// 当前节目
        public long st;
        public long et;
        public String nt;// 下一节目
        public long nst;
        public long net;
        /** JSON array text of tab titles, e.g. ["央视"]. */
        public String androidTags;
        public boolean isDifang;// 地方台
        public String province;// 地方台所在省
    }
}
