/*
 * Nested bean tree for a recommendation response: a top-level error_code and a data object with
 * two sections, hotFilm and channel, each a titled list of items. hotFilm items are ContentBean,
 * which report item type 6 and may carry a BlockConfBean. Channel items are ContentBeanX, which
 * report item type 1, so code that sorts MultiItemEntity items by type can hold both in one list
 * and still tell them apart. Unlike the other response types, this one does not extend
 * BaseResponse and keeps its own error_code. Every class here only holds data; the only logic is
 * the constant getItemType methods and a toString.
 */
package org.evvovo.fungobox.bean;

import java.util.List;

import org.evvovo.common.bean.MultiItemEntity;

/**
 * 为您推荐
 */
public class Recommend_Channel {

    /**
     * Null until set. Every section below is reached through getData(), so readers must check each
     * level for null.
     */
    private DataBean data;
    /**
     * A primitive int, so a missing error code reads as 0.
     */
    private int error_code;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    /**
     * Has exactly two sections, hotFilm and channel, each with its own title and its own content
     * list type.
     */
    public static class DataBean {

        /**
         * Null when no hotFilm section has been set; getHotFilm returns it as stored.
         */
        private HotFilmBean hotFilm;
        /**
         * Null when no channel section has been set; it is read through getChannel.
         */
        private ChannelBean channel;

        public HotFilmBean getHotFilm() {
            return hotFilm;
        }

        public void setHotFilm(HotFilmBean hotFilm) {
            this.hotFilm = hotFilm;
        }

        public ChannelBean getChannel() {
            return channel;
        }

        public void setChannel(ChannelBean channel) {
            this.channel = channel;
        }

        /**
         * Pairs a title string with a list of ContentBean entries.
         */
        public static class HotFilmBean {

            /**
             * Null until set; nothing here derives it from the content.
             */
            private String title;
            /**
             * May be null or empty. getContent returns the stored reference, so adding to that
             * list changes this bean.
             */
            private List<ContentBean> content;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<ContentBean> getContent() {
                return content;
            }

            public void setContent(List<ContentBean> content) {
                this.content = content;
            }

            /**
             * One hotFilm entry: the opaque strings info1 to info7, an int typ, a url, an index, a
             * hasBlock flag, an optional BlockConfBean, and a public position.
             */
            public static class ContentBean implements MultiItemEntity {

                /**
                 * The info strings have plain accessors, and nothing in this class reads them.
                 */
                private String info3;
                /**
                 * typ is an int here, while BlockConfBean keeps its own typ as a String, so values
                 * compared across the two need converting.
                 */
                private int typ;
                private String url;
                private String info1;
                private String info2;
                private String info5;
                private String info4;
                private String info6;
                private String info7;
                /**
                 * index has accessors, while the public position field below has none; the two are
                 * kept separately.
                 */
                private int index;
                /**
                 * Null when an entry has no block configuration, and getBlockConf then returns
                 * null.
                 */
                private BlockConfBean blockConf;
                /**
                 * A boolean here, while BlockConfBean stores hasBlock as a String; this code does
                 * not keep the two values in step.
                 */
                private boolean hasBlock;
                /**
                 * Public with no accessor. Nothing in this class sets it, so it reads 0 until
                 * other code writes it.
                 */
                public int position;

                public String getInfo7() {
                    return info7;
                }

                public void setInfo7(String info7) {
                    this.info7 = info7;
                }

                public String getInfo6() {
                    return info6;
                }

                public void setInfo6(String info6) {
                    this.info6 = info6;
                }

                public String getInfo1() {
                    return info1;
                }

                public void setInfo1(String info1) {
                    this.info1 = info1;
                }

                public int getIndex() {
                    return index;
                }

                public void setIndex(int index) {
                    this.index = index;
                }

                public BlockConfBean getBlockConf() {
                    return blockConf;
                }

                public void setBlockConf(BlockConfBean blockConf) {
                    this.blockConf = blockConf;
                }

                public int getTyp() {
                    return typ;
                }

                public void setTyp(int typ) {
                    this.typ = typ;
                }

                public boolean isHasBlock() {
                    return hasBlock;
                }

                public void setHasBlock(boolean hasBlock) {
                    this.hasBlock = hasBlock;
                }

                public String getInfo5() {
                    return info5;
                }

                public void setInfo5(String info5) {
                    this.info5 = info5;
                }

                public String getInfo4() {
                    return info4;
                }

                public void setInfo4(String info4) {
                    this.info4 = info4;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getInfo3() {
                    return info3;
                }

                public void setInfo3(String info3) {
                    this.info3 = info3;
                }

                public String getInfo2() {
                    return info2;
                }

                public void setInfo2(String info2) {
                    this.info2 = info2;
                }

                /**
                 * Always 6, which differs from the 1 that ContentBeanX reports, so entries from
                 * the two sections stay distinguishable by item type.
                 */
                @Override
                public int getItemType() {
                    return 6;
                }

                /**
                 * Every field is a String, including minExp, minPoints and hasBlock, so the caller
                 * must parse any value it wants to use as a number or a boolean.
                 */
                public static class BlockConfBean {

                    private String area;
                    private String minExp;
                    private String minPoints;
                    private String info1;
                    private String typ;
                    private String hasBlock;
                    private String url;
                    private String info2;

                    public String getArea() {
                        return area;
                    }

                    public void setArea(String area) {
                        this.area = area;
                    }

                    public String getMinExp() {
                        return minExp;
                    }

                    public void setMinExp(String minExp) {
                        this.minExp = minExp;
                    }

                    public String getMinPoints() {
                        return minPoints;
                    }

                    public void setMinPoints(String minPoints) {
                        this.minPoints = minPoints;
                    }

                    public String getInfo1() {
                        return info1;
                    }

                    public void setInfo1(String info1) {
                        this.info1 = info1;
                    }

                    public String getTyp() {
                        return typ;
                    }

                    public void setTyp(String typ) {
                        this.typ = typ;
                    }

                    public String getHasBlock() {
                        return hasBlock;
                    }

                    public void setHasBlock(String hasBlock) {
                        this.hasBlock = hasBlock;
                    }

                    public String getUrl() {
                        return url;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }

                    public String getInfo2() {
                        return info2;
                    }

                    public void setInfo2(String info2) {
                        this.info2 = info2;
                    }

                    /**
                     * Lists all eight fields inside quotes, so a null field prints as 'null'
                     * within its quotes.
                     */
                    @Override
                    public String toString() {
                        return "BlockConfBean{" +
                                "area='" + area + '\'' +
                                ", minExp='" + minExp + '\'' +
                                ", minPoints='" + minPoints + '\'' +
                                ", info1='" + info1 + '\'' +
                                ", typ='" + typ + '\'' +
                                ", hasBlock='" + hasBlock + '\'' +
                                ", url='" + url + '\'' +
                                ", info2='" + info2 + '\'' +
                                '}';
                    }
                }
            }
        }

        /**
         * Same shape as HotFilmBean, except that its content list holds ContentBeanX entries.
         */
        public static class ChannelBean {

            /**
             * Title for the channel section, null until set.
             */
            private String title;
            /**
             * May be null or empty; the getter returns this same reference.
             */
            private List<ContentBeanX> content;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<ContentBeanX> getContent() {
                return content;
            }

            public void setContent(List<ContentBeanX> content) {
                this.content = content;
            }

            /**
             * One channel entry: names, icon and stream URLs, EPG title and times, per-platform
             * minimum versions, a watch count, tags and a public position.
             */
            public static class ContentBeanX implements MultiItemEntity {

                private String icon_url2;
                private String minVersionAndroid;
                private String icon_url3;
                /**
                 * The only numeric field besides position; every other scalar, including rating,
                 * start_time and end_time, is a String.
                 */
                private int watchNum;
                private String epg_title;
                /**
                 * title and tv_name are separate strings with separate accessors, and nothing here
                 * ties one to the other.
                 */
                private String title;
                /**
                 * Kept as a String, unlike the double rating in ContiesItem, so the two cannot be
                 * compared without parsing.
                 */
                private String rating;
                private String back_url;
                private String showEpg;
                private String stream_url;
                private String tv_name_py;
                /**
                 * minVersionAndroid, minVersionIphone and minVersionIpad are free-form strings,
                 * and this class has no logic that compares them.
                 */
                private String minVersionIphone;
                private String tv_id;
                private String icon_url;
                private String minVersionIpad;
                private String frameurl;
                /**
                 * start_time and end_time are Strings here, not longs, so any time comparison must
                 * parse them first.
                 */
                private String start_time;
                private String end_time;
                private String tv_name;
                private String tv_name_py_abb;
                private String flag1;
                /**
                 * May be null; getTags returns this list without copying it.
                 */
                private List<String> tags;
                /**
                 * Public with no accessor and not set in this class, so it stays 0 until other
                 * code assigns it.
                 */
                public int position;

                public String getMinVersionAndroid() {
                    return minVersionAndroid;
                }

                public void setMinVersionAndroid(String minVersionAndroid) {
                    this.minVersionAndroid = minVersionAndroid;
                }

                public String getTv_name_py() {
                    return tv_name_py;
                }

                public void setTv_name_py(String tv_name_py) {
                    this.tv_name_py = tv_name_py;
                }

                public String getRating() {
                    return rating;
                }

                public void setRating(String rating) {
                    this.rating = rating;
                }

                public String getIcon_url2() {
                    return icon_url2;
                }

                public void setIcon_url2(String icon_url2) {
                    this.icon_url2 = icon_url2;
                }

                public int getWatchNum() {
                    return watchNum;
                }

                public void setWatchNum(int watchNum) {
                    this.watchNum = watchNum;
                }

                public String getIcon_url3() {
                    return icon_url3;
                }

                public void setIcon_url3(String icon_url3) {
                    this.icon_url3 = icon_url3;
                }

                public String getFlag1() {
                    return flag1;
                }

                public void setFlag1(String flag1) {
                    this.flag1 = flag1;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getMinVersionIphone() {
                    return minVersionIphone;
                }

                public void setMinVersionIphone(String minVersionIphone) {
                    this.minVersionIphone = minVersionIphone;
                }

                public String getFrameurl() {
                    return frameurl;
                }

                public void setFrameurl(String frameurl) {
                    this.frameurl = frameurl;
                }

                public String getIcon_url() {
                    return icon_url;
                }

                public void setIcon_url(String icon_url) {
                    this.icon_url = icon_url;
                }

                public String getEpg_title() {
                    return epg_title;
                }

                public void setEpg_title(String epg_title) {
                    this.epg_title = epg_title;
                }

                public String getTv_id() {
                    return tv_id;
                }

                public void setTv_id(String tv_id) {
                    this.tv_id = tv_id;
                }

                public String getTv_name_py_abb() {
                    return tv_name_py_abb;
                }

                public void setTv_name_py_abb(String tv_name_py_abb) {
                    this.tv_name_py_abb = tv_name_py_abb;
                }

                public String getBack_url() {
                    return back_url;
                }

                public void setBack_url(String back_url) {
                    this.back_url = back_url;
                }

                public String getShowEpg() {
                    return showEpg;
                }

                public void setShowEpg(String showEpg) {
                    this.showEpg = showEpg;
                }

                public String getEnd_time() {
                    return end_time;
                }

                public void setEnd_time(String end_time) {
                    this.end_time = end_time;
                }

                public String getMinVersionIpad() {
                    return minVersionIpad;
                }

                public void setMinVersionIpad(String minVersionIpad) {
                    this.minVersionIpad = minVersionIpad;
                }

                public String getStart_time() {
                    return start_time;
                }

                public void setStart_time(String start_time) {
                    this.start_time = start_time;
                }

                public String getTv_name() {
                    return tv_name;
                }

                public void setTv_name(String tv_name) {
                    this.tv_name = tv_name;
                }

                public String getStream_url() {
                    return stream_url;
                }

                public void setStream_url(String stream_url) {
                    this.stream_url = stream_url;
                }

                public List<String> getTags() {
                    return tags;
                }

                public void setTags(List<String> tags) {
                    this.tags = tags;
                }

                /**
                 * Always 1, whatever the field values.
                 */
                @Override
                public int getItemType() {
                    return 1;
                }
            }
        }
    }
}
