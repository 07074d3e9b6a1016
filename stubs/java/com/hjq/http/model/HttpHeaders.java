// Stand-in for EasyHttp (com.hjq.http, not served): written from the callers in src/main/java; real HTTP on OkHttp 3.14.9.
package com.hjq.http.model;

import java.util.LinkedHashMap;

/** Request headers by name. */
public final class HttpHeaders extends LinkedHashMap<String, String> {}
