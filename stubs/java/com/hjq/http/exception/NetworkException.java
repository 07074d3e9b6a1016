// Stand-in for EasyHttp (com.hjq.http, not served): written from the callers in src/main/java; real HTTP on OkHttp 3.14.9.
package com.hjq.http.exception;

public final class NetworkException extends HttpException {
    public NetworkException(String message, Throwable cause) { super(message, cause); }
}
