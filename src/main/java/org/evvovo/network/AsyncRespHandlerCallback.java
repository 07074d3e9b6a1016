package org.evvovo.network;

/**
 * Receives the result of an HttpUtil request, on OkHttp's thread.
 */
public interface AsyncRespHandlerCallback<T> {
    void call(T t);
}
