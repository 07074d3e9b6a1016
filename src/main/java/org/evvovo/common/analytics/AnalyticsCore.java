/*
 * Lazily created shared instance that extends the Umeng analytics implementation with load-time
 * reporting. Elapsed seconds since a start timestamp go to parserTime with bucket limits, and the
 * resulting label is appended to a suffix and sent through onEvent.
 */
package org.evvovo.common.analytics;

import org.evvovo.common.analytics.impl.UmengAnalyticsImpl;

public class AnalyticsCore extends UmengAnalyticsImpl {

    private static AnalyticsCore sInstance;

    // 首屏耗时, 范围
    public static final Double[] LoadLimits_Splash = {0D, 2D, 4D, 6D, 8D, 10D, 12D, 15D};

    public static AnalyticsCore getInstance() {
        if (sInstance == null) {
            sInstance = new AnalyticsCore();
        }
        return sInstance;
    }

    /**
     * 统计耗时(基于Umeng自定义事件)
     *
     * @param tag    标签类型
     * @param suffix 标签后缀
     * @param time   时间戳
     * @param limits 耗时范围
     */
    public void analyLoadTime(String tag, String suffix, long time, Double... limits) {
        // Converts milliseconds to fractional seconds, for example a start 3500 ms ago gives 3.5.
        double duration = (double) (System.currentTimeMillis() - time) / 1000.0;
        onEvent(tag, suffix + parserTime(duration, "s", limits));
    }

    /**
     * 无后缀
     */
    public void analyLoadTime(String tag, long time, Double... limits) {
        // With an empty suffix the event value is just parserTime's label.
        analyLoadTime(tag, "", time, limits);
    }
}
