// Stand-in for EasyHttp (com.hjq.http, not served): written from the callers in src/main/java; real HTTP on OkHttp 3.14.9.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.CacheMode;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One request. URL = server host (the API object if it is an IRequestServer, else the global server) + getApi().
 * Params = global params, then every non-static, non-transient field of the API object (class hierarchy), then
 * the interceptor; GET sends them as the query, POST as the body (unless body() was given).
 */
public abstract class HttpRequest<T extends HttpRequest<?>> {
    private final LifecycleOwner owner;
    String method;
    private Object tag;
    private IRequestApi api;
    RequestBody body;

    HttpRequest(LifecycleOwner owner, String method) { this.owner = owner; this.method = method; }

    @SuppressWarnings("unchecked")
    public T tag(Object tag) { this.tag = tag; return (T) this; }

    @SuppressWarnings("unchecked")
    public T api(IRequestApi api) { this.api = api; return (T) this; }

    public IRequestApi getRequestApi() { return api; }

    public String getRequestMethod() { return method; }

    Call createCall() throws IllegalAccessException {
        EasyConfig config = EasyConfig.getInstance();
        HttpParams params = config.getParams();
        HttpHeaders headers = config.getHeaders();
        for (Class<?> c = api.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers()) || f.isSynthetic()) continue;
                f.setAccessible(true);
                Object value = f.get(api);
                // Each field goes out under its own field name, and only static, transient and
                // synthetic fields are skipped. This stub reads none of EasyHttp's field
                // annotations, so HttpRename and HttpIgnore have no effect here.
                if (value != null) params.put(f.getName(), value);
            }
        }
        IRequestInterceptor interceptor = config.getInterceptor();
        if (interceptor != null) interceptor.interceptArguments(this, params, headers);
        IRequestServer server = api instanceof IRequestServer ? (IRequestServer) api : config.getServer();
        HttpUrl.Builder url = HttpUrl.get(server.getHost() + api.getApi()).newBuilder();
        Request.Builder builder = new Request.Builder().tag(tag);
        if ("GET".equals(method)) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                Object v = e.getValue();
                Collection<?> values = v instanceof Map ? ((Map<?, ?>) v).values() : v instanceof Collection ? (Collection<?>) v : Collections.singleton(v);
                for (Object item : values) url.addQueryParameter(e.getKey(), String.valueOf(item));
            }
            builder.get();
        } else {
            builder.method(method, body != null ? body : server.getBodyType().createBody(params));
        }
        for (Map.Entry<String, String> e : headers.entrySet()) builder.addHeader(e.getKey(), e.getValue());
        if (server.getCacheMode() == CacheMode.NO_CACHE) builder.header("Cache-Control", "no-cache");
        Request request = builder.url(url.build()).build();
        if (interceptor != null) request = interceptor.interceptRequest(this, request);
        return config.getClient().newCall(request);
    }

    /** Runs on the main thread unless the bound lifecycle has been destroyed meanwhile. */
    void post(Runnable r) {
        // The call itself keeps running after the owner is destroyed; only the callback is
        // dropped. EasyHttp instead cancels the requests bound to a lifecycle when that lifecycle
        // reaches ON_DESTROY.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (owner == null || owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) r.run();
        });
    }

    /** Sends the request; the handler turns the response into the listener's type argument. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void request(OnHttpListener<?> listener) {
        enqueue((OnHttpListener) listener, resultType(listener), EasyConfig.getInstance().getRetryCount());
    }

    private void enqueue(OnHttpListener<Object> listener, Type type, int retries) {
        IRequestHandler handler = EasyConfig.getInstance().getHandler();
        Call call;
        try {
            call = createCall();
        } catch (Exception e) {
            fail(listener, e);
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // only a timeout is tried again, retryCount times, retryTime apart
                if (e instanceof SocketTimeoutException && retries > 0 && !call.isCanceled()) {
                    try {
                        // The wait blocks the OkHttp callback thread, and the retry builds a new
                        // call through createCall, so the interceptor sees it again. EasyHttp
                        // schedules a delayed clone of the same call on a handler instead.
                        Thread.sleep(EasyConfig.getInstance().getRetryTime());
                        enqueue(listener, type, retries - 1);
                        return;
                    } catch (InterruptedException ignored) {
                    }
                }
                fail(listener, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Object result;
                try {
                    result = handler.requestSuccess(HttpRequest.this, response, type);
                } catch (Throwable e) {
                    response.close();
                    fail(listener, e);
                    return;
                }
                if (!(result instanceof Response || result instanceof ResponseBody || result instanceof InputStream)) response.close();
                post(() -> listener.onHttpSuccess(result));
            }
        });
    }

    private void fail(OnHttpListener<Object> listener, Throwable e) {
        Throwable t = EasyConfig.getInstance().getHandler().requestFail(this, e);
        post(() -> listener.onHttpFail(t));
    }

    /** The type argument T of OnHttpListener<T> on the listener's class (through HttpCallbackProxy). */
    private static Type resultType(Object listener) {
        while (listener instanceof HttpCallbackProxy) listener = ((HttpCallbackProxy<?>) listener).listener;
        for (Class<?> c = listener.getClass(); c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == OnHttpListener.class) {
                    return ((ParameterizedType) t).getActualTypeArguments()[0];
                }
            }
        }
        return Object.class;
    }
}
