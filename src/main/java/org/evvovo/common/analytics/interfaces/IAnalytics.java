/*
 * Contract for analytics backends: report an event alone, with one string value, or with a string
 * map.
 */
package org.evvovo.common.analytics.interfaces;

import android.content.Context;

import java.util.Map;

public interface IAnalytics {
    void onEvent(Context context, String value);
    void onEvent(Context context, String key, String value);
    void onEvent(Context context, String event, Map<String, String> mapValue);

}
