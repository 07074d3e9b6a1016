// Stand-in for EasyHttp (com.hjq.http, not served): written from the callers in src/main/java; real HTTP on OkHttp 3.14.9.
package com.hjq.http.config;

import com.hjq.http.model.HttpParams;
import okhttp3.RequestBody;

/** How the parameters of a POST without its own body become the body. */
public interface IRequestBodyStrategy {
    RequestBody createBody(HttpParams params);
}
