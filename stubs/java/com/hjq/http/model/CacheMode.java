// Stand-in for EasyHttp (com.hjq.http, not served): written from the callers in src/main/java; real HTTP on OkHttp 3.14.9.
package com.hjq.http.model;

/** NO_CACHE sends Cache-Control: no-cache; nothing is cached either way. */
public enum CacheMode { DEFAULT, NO_CACHE }
