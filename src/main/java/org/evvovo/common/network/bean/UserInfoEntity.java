/*
 * User profile model that extends BaseResponse, so it also carries the status fields. Most values
 * are public fields, and a few accessors add fallbacks. getDetail and getXiaoaiInfo hand back a
 * fresh empty object when none is stored, getNickname substitutes a phone-based name, and the
 * block-status checks read one integer.
 */
package org.evvovo.common.network.bean;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.List;

import org.evvovo.common.util.StringUtils;

/**
 * 用户数据类
 */
public class UserInfoEntity extends BaseResponse {
    public int watchFavoriteCount;

    /**
     * Starts serial_id at the "-1" sentinel; the field below has no initializer, so this value
     * stays until something overwrites it.
     */
    public UserInfoEntity() {
        serial_id = "-1";
    }

    public String serial_id;

    public String getSerial_id() {
        return serial_id;
    }

    public boolean needSerial_id() {
        // True only for a real value: null, empty and "-1" all give false.
        return !TextUtils.isEmpty(serial_id) && !"-1".equals(serial_id);
    }

    public String favTvs;
    /**
     * 昵称
     */
    public String nickname;
    /**
     * 头像
     */
    public String avatar;
    /**
     * 用户积分
     */
    public int points;
    public int newPoints;

    public String default_name;
    /**
     * 是否在账户登陆状态
     */
    public boolean isUserAccountLogin;
    /**
     * 此用户是否为新用户
     */
    public boolean isNewUser;

    /**
     * 视频收藏数
     */
    public int shortCollectCount;

    /**
     * SVod收藏计数
     */
    public int favSVodCount;

    /**
     * 是否已领取过红包
     */
    public boolean is_receive_redbag;
    public boolean todayHasShareChannel;
    public String sTags;
    /**
     * 绑定的手机号码
     */
    public String bindPhoneNumber;
    /**
     * 详情
     */
    private DetailEntity detail;

    public DetailEntity getDetail() {
        // A fresh default object is returned on each call while detail is null, so changes made to
        // it are not kept.
        return detail == null ? new DetailEntity() : detail;
    }

    /**
     * 观看历史数据计数
     */
    public int watchHistoryCount;

    /**
     * 账号黑名单：
     * 0:初始，1：黑名单，2：白名单
     */
    public int userBlockStatus;

    /**
     * 经验值
     */
    public int exp;
    public String _u;

    public List<?> badges;

    private String vipFlag;

    public boolean isVip() {
        return false;
    }

    public String location;

    public List<String> blockTvIds;

    /**
     * 儿童模式设置
     */
    public String childMode;

    private XiaoAiInfo xiaoaiInfo;
    public XiaoAiInfo getXiaoaiInfo() {
        // Same pattern as getDetail: a null xiaoaiInfo yields a new empty XiaoAiInfo each call,
        // never stored.
        return xiaoaiInfo == null ? new XiaoAiInfo() : xiaoaiInfo;
    }

    @Override
    public String toString() {
        // Lists only some fields; detail, childMode, blockTvIds, xiaoaiInfo, newPoints and
        // isNewUser are left out.
        return "UserInfoEntity{" +
                "watchFavoriteCount=" + watchFavoriteCount +
                ", userBlockStatus=" + userBlockStatus +
                ", favSVodCount=" + favSVodCount +
                ", favTvs='" + favTvs + '\'' +
                ", points=" + points +
                ", sTags='" + sTags + '\'' +
                ", is_receive_redbag=" + is_receive_redbag +
                ", serial_id='" + serial_id + '\'' +
                ", nickname='" + nickname + '\'' +
                ", todayHasShareChannel=" + todayHasShareChannel +
                ", exp=" + exp +
                ", avatar='" + avatar + '\'' +
                ", bindPhoneNumber='" + bindPhoneNumber + '\'' +
                ", shortCollectCount=" + shortCollectCount +
                ", default_name='" + default_name + '\'' +
                ", _u='" + _u + '\'' +
                ", watchHistoryCount=" + watchHistoryCount +
                ", isUserAccountLogin=" + isUserAccountLogin +
                ", location='" + location + '\'' +
                ", badges=" + badges +
                '}';
    }

    /**
     * 获取用户昵称
     */
    public String getNickname() {
        // Falls back to a fixed prefix plus bindPhoneNumber; if that is also null, string
        // concatenation appends the text null.
        return TextUtils.isEmpty(nickname) ? "全民用户" + bindPhoneNumber : nickname;
    }

    /**
     * 详情
     */
    public static class DetailEntity {
        /**
         * 性别
         * 默认 男
         */
        public String sex = "男";

        /**
         * Read once when the class is initialized, so getAge keeps using that year even if the app
         * runs past a year change.
         */
        private static int year = Calendar.getInstance().get(Calendar.YEAR);
        /**
         * 生日年份
         */
        public String birthYear = "";
        /**
         * 地区
         */
        public String area = "";
        /**
         * 签名
         */
        public String signature = "";
        /**
         * 头像
         */
        public String avatar = "";

        /**
         * 获取年龄
         */
        public int getAge() {
            int bY = StringUtils.parseInt(birthYear);
            // Counts the birth year itself: a birth year ten years before the cached year gives
            // 11.
            return year - bY + 1;
        }
    }

    /**
     * 是否是初始用户
     */
    public boolean isInitUser() {
        // Values outside 0 to 2 make all three status checks return false.
        return userBlockStatus == 0;
    }

    /**
     * 是否是黑名单用户
     */
    public boolean isBlockUser() {
        return userBlockStatus == 1;
    }

    /**
     * 白名单用户
     */
    public boolean isWhiteUser() {
        return userBlockStatus == 2;
    }

    /**
     * Plain holder; getXiaoaiInfo's fallback instance leaves every field null or 0.
     */
    public static class XiaoAiInfo {
        public String uid;
        public String netId;
        public String nickname;
        public String head;
        public int sendexp;
        public int level;
        public int fancnt;
        public int followcnt;
        public int balance;
    }
}
