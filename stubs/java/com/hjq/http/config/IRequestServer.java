// Stand-in for EasyHttp (com.hjq.http, not served): written from the callers in src/main/java; real HTTP on OkHttp 3.14.9.
package com.hjq.http.config;

import com.hjq.http.model.CacheMode;
import com.hjq.http.model.RequestBodyType;

/** The server an API goes to (an API object that implements this picks its own host). */
public interface IRequestServer {
    String getHost();

    default IRequestBodyStrategy getBodyType() { return RequestBodyType.JSON; }

    default CacheMode getCacheMode() { return CacheMode.DEFAULT; }
}
