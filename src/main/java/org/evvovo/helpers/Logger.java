package org.evvovo.helpers;

import timber.log.Timber;

/**
 * Log lines of the JS parser, under one tag.
 */
public class Logger {
    private static final String TAG = "JsParser";

    public static void i(String msg) {
        Timber.tag(TAG).i("%s", msg);
    }

    public static void e(String msg) {
        Timber.tag(TAG).e("%s", msg);
    }

    public static void e(Throwable t) {
        Timber.tag(TAG).e(t);
    }
}
