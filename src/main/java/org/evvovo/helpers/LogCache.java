package org.evvovo.helpers;

import java.util.ArrayList;
import java.util.List;

/**
 * The latest parser log lines, kept in memory for a diagnosis. The oldest line goes once MAX_LINES
 * are held.
 */
public class LogCache {
    private static final int MAX_LINES = 200;
    private static final List<String> androidLogs = new ArrayList<>();

    public static synchronized void addAndroidLog(String log) {
        if (androidLogs.size() >= MAX_LINES) {
            androidLogs.remove(0);
        }
        androidLogs.add(log);
        Logger.i(log);
    }
}
