/*
 * Response bean whose data field holds a list of DataBean records. Each record carries ids, names,
 * icon URLs, a programme title with a progress value, start and end times, stream and playback
 * links, minimum client versions per platform and tags. The outer class only wraps that list, and
 * callers read and write DataBean's public fields directly.
 */
package org.evvovo.common.network.bean.user;

import java.util.List;

import org.evvovo.common.network.bean.BaseResponse;

public class FavoriteListEntity extends BaseResponse {

    /**
     * Defaults to null. setData stores the given list reference itself, not a copy, and getData
     * returns that same reference.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested class, so instances can be created without an enclosing FavoriteListEntity.
     */
    public static class DataBean{

        public int tv_id;
        public String tv_name;
        public String icon_url;
        public String icon_url2;
        public String icon_url3;
        public String flag1;
        public String title;
        public String epg_title;
        /**
         * The only floating-point field; toString prints it without quotes.
         */
        public double percent;
        public String start_time;
        public String end_time;
        public String tv_type;

        /**
         * Left out of toString, which lists every other field of this class.
         */
        public boolean isCheck;

        public String frameurl;
        public String frequency;
        public String rating;
        public String tv_name_py;
        public String tv_name_py_abb;

        public String stream_url;
        public String back_url;
        public String back_html;

        public String minVersionAndroid;
        public String minVersionIphone;
        public String minVersionIpad;

        /**
         * Printed through string concatenation, so a null list shows as null and an empty one as
         * [].
         */
        public List<String> tags;


        @Override
        public String toString() {
            return "DataBean{" +
                    "tv_id='" + tv_id + '\'' +
                    ", tv_name='" + tv_name + '\'' +
                    ", icon_url='" + icon_url + '\'' +
                    ", icon_url2='" + icon_url2 + '\'' +
                    ", icon_url3='" + icon_url3 + '\'' +
                    ", flag1='" + flag1 + '\'' +
                    ", title='" + title + '\'' +
                    ", epg_title='" + epg_title + '\'' +
                    ", percent=" + percent +
                    ", start_time='" + start_time + '\'' +
                    ", end_time='" + end_time + '\'' +
                    ", tv_type='" + tv_type + '\'' +
                    ", frameurl='" + frameurl + '\'' +
                    ", frequency='" + frequency + '\'' +
                    ", rating='" + rating + '\'' +
                    ", tv_name_py='" + tv_name_py + '\'' +
                    ", tv_name_py_abb='" + tv_name_py_abb + '\'' +
                    ", stream_url='" + stream_url + '\'' +
                    ", back_url='" + back_url + '\'' +
                    ", back_html='" + back_html + '\'' +
                    ", minVersionAndroid='" + minVersionAndroid + '\'' +
                    ", minVersionIphone='" + minVersionIphone + '\'' +
                    ", minVersionIpad='" + minVersionIpad + '\'' +
                    ", tags=" + tags +
                    '}';
        }
    }
}
