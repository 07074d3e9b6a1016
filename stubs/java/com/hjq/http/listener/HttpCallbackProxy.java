// Stand-in for EasyHttp (com.hjq.http, not served): written from the callers in src/main/java; real HTTP on OkHttp 3.14.9.
package com.hjq.http.listener;

/** Hands every call on to the wrapped listener (whose type argument decides the result type). */
public class HttpCallbackProxy<T> implements OnHttpListener<T> {
    public final OnHttpListener<T> listener;

    public HttpCallbackProxy(OnHttpListener<T> listener) { this.listener = listener; }

    @Override
    public void onHttpSuccess(T result) { if (listener != null) listener.onHttpSuccess(result); }

    @Override
    public void onHttpFail(Throwable throwable) { if (listener != null) listener.onHttpFail(throwable); }
}
