/*
 * Holds process-wide static state (ad downloads in progress, a download flag, the server config
 * and a market name) and derives channel checks and player lag-detection settings from it. The
 * channel checks compare AppUtils.getChannel() case-insensitively against fixed names, and isMK
 * ORs four of them together. Each player setting reads one integer key from
 * serverConfig.player_conf through JSONUtils.getInt with a fixed default. Because reads happen at
 * call time, assigning a new serverConfig changes what later calls return.
 */
package org.evvovo.common;

import java.util.HashMap;
import java.util.Map;

import org.evvovo.common.bean.ServerConfig;
import org.evvovo.common.util.AppUtils;
import org.evvovo.common.util.JSONUtils;

public class CommonCache {
    //下载中的广告
    public static Map<Long, String> ttDownloadingAds = new HashMap<>();
    public static Boolean isDownloading = false;
    public static ServerConfig serverConfig = new ServerConfig();
    public static String marketName = "blank";

    public static boolean isMK() {
        return isMKMojing() || isMKHezi() || isMKCanting() || isMKJiudian();
    }

    public static boolean isMKMojing(){
        return "mkmuojing".equalsIgnoreCase(AppUtils.getChannel());
    }

    public static boolean isMKHezi(){
        return "mkhezi".equalsIgnoreCase(AppUtils.getChannel());
    }

    public static boolean isMKCanting(){
        return "mkcanting".equalsIgnoreCase(AppUtils.getChannel());
    }

    public static boolean isMKJiudian(){
        // Two channel names both map to this group, so either one also makes isMK true.
        return "mkjiudian".equalsIgnoreCase(AppUtils.getChannel()) || "mkjiudian2505".equalsIgnoreCase(AppUtils.getChannel());
    }

    public static boolean isLingDongTv(){
        return "org.evvovo.lingdongtv".equalsIgnoreCase(AppUtils.getPackageName());
    }


    public static boolean isTest(){
        return "test".equalsIgnoreCase(AppUtils.getChannel());
    }

    public static int getLoadTimeOut() {
        return JSONUtils.getInt(serverConfig.player_conf, "loadTimeOut", 5);
    }

    // 两次缓冲间隔时间小于该时间，认为卡顿
    public static int getFrequentBufferingInterval() {
        return JSONUtils.getInt(serverConfig.player_conf, "frequentBufferingInterval", 1);
    }

    // 频繁缓冲次数达到该数量，视为卡顿
    public static int getFrequentBufferingCountToAutoNextSource() {
        return JSONUtils.getInt(serverConfig.player_conf, "frequentBufferingCountToAutoNextSource", 5);
    }

    // 是否开启卡顿检测
    public static boolean lagCheckOpen() {
        // Only the value 1 turns checking on, and the default is 1, so checking stays on unless
        // the config sets another number.
        return 1 == JSONUtils.getInt(serverConfig.player_conf, "lagCheckOpen", 1);
    }

    // 缓冲卡顿检测
    public static int bufferingLagCheckCount() {
        return JSONUtils.getInt(serverConfig.player_conf, "bufferingLagCheckCount", 30);
    }

    // FPS卡顿检测
    public static int fpsLagCheckCount() {
        return JSONUtils.getInt(serverConfig.player_conf, "fpsLagCheckCount", 30);
    }

    // FPS卡顿判定的阈值
    public static int fpsLagCriterion() {
        // The key read here is "fpsLagThreshold", not a key matching the method name.
        return JSONUtils.getInt(serverConfig.player_conf, "fpsLagThreshold", 10);
    }

    // 卡顿检测周期
    public static int lagCheckPeriod() {
        return JSONUtils.getInt(serverConfig.player_conf, "lagCheckPeriod", 60);
    }

    // 卡顿提示显示时长
    public static int lagTipsShowDuration() {
        return JSONUtils.getInt(serverConfig.player_conf, "lagTipsShowDuration", 5);
    }
}
