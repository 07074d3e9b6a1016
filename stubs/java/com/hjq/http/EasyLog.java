// Stand-in for EasyHttp (com.hjq.http, not served): written from the callers in src/main/java; real HTTP on OkHttp 3.14.9.
package com.hjq.http;

import android.util.Log;
import com.hjq.http.request.HttpRequest;

public final class EasyLog {
    private EasyLog() {}

    /** Logs a response text when logging is on. */
    public static void printJson(HttpRequest<?> httpRequest, String json) {
        if (EasyConfig.getInstance().isLogEnabled()) Log.d("EasyHttp", httpRequest.getRequestApi().getApi() + " " + json);
    }
}
