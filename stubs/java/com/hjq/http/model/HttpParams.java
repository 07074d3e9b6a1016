// Stand-in for EasyHttp (com.hjq.http, not served): written from the callers in src/main/java; real HTTP on OkHttp 3.14.9.
package com.hjq.http.model;

import java.util.LinkedHashMap;

/** Request parameters by name (a Map or Collection value goes out as one parameter per element). */
public final class HttpParams extends LinkedHashMap<String, Object> {}
