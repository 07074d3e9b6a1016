/*
 * Response bean for a list of category tabs: data holds an updateTime and a list of CateListBean
 * entries. Each tab is identified by its integer id, and the TYPE_ constants name the ids that the
 * feature checks compare against. setData(int) assigns an id and fills in a Chinese label and
 * title for the ids it knows. The has and is methods decide which page features a tab shows from
 * its id alone.
 */
package org.evvovo.common.network.bean.user;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import org.evvovo.common.network.bean.BaseResponse;

public class HomeTabsEntity extends BaseResponse {

    public DataBean data;

    public static class DataBean {

        public int updateTime;
        public List<CateListBean> cateList;

        /**
         * Implements Serializable, unlike the enclosing DataBean, so a single tab can be
         * serialized on its own. All of its fields are primitives or Strings.
         */
        public static class CateListBean implements Serializable {
            /**
             * TYPE_TEST, TYPE_Xiaoai and TYPE_Other have no label case in setData(int).
             */
            public static final int TYPE_TEST = -1;

            public static final int TYPE_Focus = 7;
            public static final int TYPE_Recommend = 8;

            public static final int TYPE_YangShi = 9;
            public static final int TYPE_WeiShi = 10;
            public static final int TYPE_Sport = 12;
            public static final int TYPE_Conties = 14;
            public static final int TYPE_Movie = 15;

            public static final int TYPE_Hot = 21;
            public static final int TYPE_ZiXun = 22;
            public static final int TYPE_JiaoYu = 23;

            public static final int TYPE_SaoEr = 30;
            public static final int TYPE_Xiaoai = 32;
            public static final int TYPE_JiLu = 28;
            public static final int TYPE_Other = 33;
            public static final int TYPE_Diy = 25;

            public int id;
            public String title;
            public String block;
            public String type;
            public String info1;
            public String info2;
            public String info3;
            public String info4;
            public String icon;
            public int index;//标签位置

            /**
             * Starts false. This class only reads it, through isNeedShowTreasureChest, and never
             * sets it true.
             */
            public boolean needShowTreasureChest = false;

            /**
             * Sets id, then picks a label for the ids listed in the switch. Example: setData(9)
             * leaves info1 as "央视" and title as "央视频道". For an id with no case, such as 32, info1
             * keeps its earlier value. Title is then rebuilt from that old label, or left as it
             * was when info1 is null or empty.
             */
            public void setData(int id) {
                this.id = id;
                switch (id) {
                    case 7:
                        info1 = "关注";
                        break;
                    case 8:
                        info1 = "推荐";
                        break;
                    case 9:
                        info1 = "央视";
                        break;
                    case 10:
                        info1 = "卫视";
                        break;

                    case 12:
                        info1 = "体育";
                        break;
                    case 14:
                        info1 = "地方";
                        break;
                    case 15:
                        info1 = "影视";
                        break;
                    case 21:
                        info1 = "热播";
                        break;
                    case 22:
                        info1 = "资讯";
                        break;
                    case 23:
                        info1 = "教育";
                        break;

                    case 25:
                        info1 = "自定义";
                        break;

                    case 28:// 纪录
                        info1 = "记录";
                        break;
                    case 30:
                        info1 = "少儿";
                        break;
                }
                // TextUtils.isEmpty treats null and "" alike, so an unlabelled tab never gets the
                // title "null频道".
                if (!TextUtils.isEmpty(info1))
                    title = info1 + "频道";
            }

            public void setData(String info) {

            }

            // 是否有轮播图
            public boolean hasBanner() {
                // True only for ids 8 and 15.
                return isRecommend()|| isMove();
            }

            // 是否有爱直播
            public boolean hasLoveshow() { return  isRecommend();}

            /**
             * Returns false for every tab, whatever its id.
             */
            public boolean hasFloatAd(){
                return false;
            }

            // 是否有爱直播
            public boolean hasBottomLoveshow() {
                return isRecommend();
            }

            //是否显示作者热播/热门相关
            public boolean hasHomeAuthorHot() {
                // Only ids 30 and 23 turn this off. Every other id, including ids with no
                // constant, returns true.
                if (id == TYPE_SaoEr || id == TYPE_JiaoYu) {
                    return false;
                }
                return true;
            }

            //是否是推荐
            public boolean isRecommend() {
                return id == TYPE_Recommend;
            }

            //是否是体育
            public boolean isSport() {
                return id == TYPE_Sport;
            }

            //是否是影视
            public boolean isMove() {
                return id == TYPE_Movie;
            }

            //是否是央视
            public boolean isYangShi() {
                return id == TYPE_YangShi;
            }

            //是否是卫视
            public boolean isWeiShi() {
                return id == TYPE_WeiShi;
            }

            public boolean isNeedShowTreasureChest() {
                return needShowTreasureChest;
            }
        }
    }
}
