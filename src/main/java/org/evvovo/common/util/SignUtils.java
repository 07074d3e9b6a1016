package org.evvovo.common.util;

/**
 * Request time stamps and their signatures.
 */
public class SignUtils {

    /**
     * Epoch seconds.
     */
    public static int getCurrentTime() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    /**
     * MD5 (lowercase hex) of the key followed by the time.
     */
    public static String getTimeSign(String key, int time) {
        return CryptoUtils.MD5(key + time);
    }
}
