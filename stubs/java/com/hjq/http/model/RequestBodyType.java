// Stand-in for EasyHttp (com.hjq.http, not served): written from the callers in src/main/java; real HTTP on OkHttp 3.14.9.
package com.hjq.http.model;

import com.hjq.http.config.IRequestBodyStrategy;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONObject;

public enum RequestBodyType implements IRequestBodyStrategy {
    JSON;

    @Override
    public RequestBody createBody(HttpParams params) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
    }
}
