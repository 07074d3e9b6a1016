/*
 * Groups app-wide constants: a flavor name, the HTTP page size, pull-to-refresh colors,
 * SharedPreferences keys, manifest meta-data keys and route paths, plus nested classes of
 * non-final static fields that act as process-wide shared state read and written from anywhere.
 */
package org.evvovo.common.util;

import java.util.LinkedHashSet;
import java.util.Set;

public class BaseConstants {

    //flavor渠道分类
    public static final String FLAVOR_TYPE_Overseas = "overseas";
    //http每页大小
    public static final int Http_Page_Limit_Size = 10;
    //上拉组件颜色
    public static final int[] SwipeRefresh_Colors = new int[]{-2378103, -7649498, -7722014, -37196};
    //sharepreference 持久化存key信息Android id
    public static final String SP_AndroidId = "SP_AndroidId";
    /**
     * Keys under which values are persisted, so readers and writers must use the same constant.
     */
    public static final String SP_MiitId = "SP_MiitId";
    public static final String SP_IsVip = "SP_IsVip";
    public static final String SP_UserToken = "SP_UserToken";

    /**
     * Fields here are mutable and unsynchronized, so each value is whatever the last writer stored
     * for the life of the process.
     */
    public static class config {
        //首页跳转索引
        public static int HomeMainPageIndex = 0;
        //主页播放对应的track id
        public static String currentPlayTvid;
        //点击播放列表加入点击历史
        public static Set<String> watchTvIdRecord = new LinkedHashSet<>();

        public static String QINIU_URL_HOST = "http://media" +
                ".cdn.example/";

        //activity隐藏状态
        public static boolean navigationHidden = false;
    }


    //meta_data key
    public static class META_KEY {

        //APP类型：渠道名
        public static final String APP_MARK = "APP_MARK";
        //配置
        public static final String APP_CONF = "APP_CONF";

        //微信id
        public static final String WEIXIN_APP_ID = "WEIXIN_APP_ID";
        //微信密钥
        public static final String WEIXIN_SECRET = "WEIXIN_SECRET";
    }


    /**
     * Holds a push device token, which stays null until some code assigns it.
     */
    public static class Data {
        public static String UmengPushDeviceToken;

    }


    //一些统一管理路由
    public static class ARouterPath {

        //分享跳转页面
        public static final String ShareouterPath = "/feature_share/share";
        //崩溃日志
        public static final String BuglyRouterPath = "/library_bugly/bugly";
    }
}
