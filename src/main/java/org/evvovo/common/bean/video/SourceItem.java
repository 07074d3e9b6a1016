/*
 * Play source data for one id: a path, a back URL and an ordered list of labelled sources. isLunbo
 * looks only at the first label. Each label records where a source comes from and its quality
 * fields.
 */
package org.evvovo.common.bean.video;

import java.io.Serializable;
import java.util.List;

public class SourceItem {
    public int tvId;
    public String path;
    public String backUrl;
    public List<SourceLabelsBean> sourceLabels;

    public boolean isLunbo() {
        return sourceLabels != null && sourceLabels.size() > 0 && sourceLabels.get(0).source != null && sourceLabels.get(0).source.startsWith("tvnow://");
    }

    public static class SourceLabelsBean implements Serializable {
        public String tag;
        public String from;
        public String source;
        public int score;
        public String quality;
        public String qualityName;
        public String qualityDesc;
        public boolean supportScreenTv;


        public SourceLabelsBean(String source) {
            // A bare source string gets fixed default tag and from labels.
            tag = "普通";
            from = "网络";
            this.source = source;
        }

        public SourceLabelsBean(String tag, String from, String source) {
            this.tag = tag;
            this.from = from;
            this.source = source;
        }
    }
}
