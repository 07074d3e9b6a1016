// Stand-in for EasyHttp (com.hjq.http, not served): written from the callers in src/main/java; real HTTP on OkHttp 3.14.9.
package com.hjq.http.exception;

/** Base of the request failures; the message can be replaced (setMessage). */
public class HttpException extends Exception {
    private String message;

    public HttpException(String message) { super(message); this.message = message; }

    public HttpException(String message, Throwable cause) { super(message, cause); this.message = message; }

    public void setMessage(String message) { this.message = message; }

    @Override
    public String getMessage() { return message; }
}
