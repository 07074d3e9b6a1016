// Stand-in for EasyHttp (com.hjq.http, not served): written from the callers in src/main/java; real HTTP on OkHttp 3.14.9.
package com.hjq.http.config;

import com.hjq.http.request.HttpRequest;
import java.lang.reflect.Type;
import okhttp3.Response;

/** Turns a response into the listener's type, and failures into the exceptions the listener gets. */
public interface IRequestHandler {
    Object requestSuccess(HttpRequest<?> httpRequest, Response response, Type type) throws Exception;

    Throwable requestFail(HttpRequest<?> httpRequest, Throwable throwable);

    Throwable downloadFail(HttpRequest<?> httpRequest, Throwable throwable);
}
