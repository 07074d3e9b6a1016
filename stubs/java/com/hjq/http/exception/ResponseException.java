// Stand-in for EasyHttp (com.hjq.http, not served): written from the callers in src/main/java; real HTTP on OkHttp 3.14.9.
package com.hjq.http.exception;

import okhttp3.Response;

/** A response whose status is not 2xx. */
public final class ResponseException extends HttpException {
    private final Response response;

    public ResponseException(String message, Response response) { super(message); this.response = response; }

    public Response getResponse() { return response; }
}
