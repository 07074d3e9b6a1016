// Stand-in for EasyHttp (com.hjq.http, not served): written from the callers in src/main/java; real HTTP on OkHttp 3.14.9.
package com.hjq.http.config;

/** An API: its path after the server host; its non-static, non-transient fields are the request parameters. */
public interface IRequestApi {
    String getApi();
}
