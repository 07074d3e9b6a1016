// Stand-in for EasyHttp (com.hjq.http, not served): written from the callers in src/main/java; real HTTP on OkHttp 3.14.9.
package com.hjq.http;

import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;
import java.util.Map;
import okhttp3.OkHttpClient;

/** The global set-up: client, default server, handler, interceptor, retries, global params and headers. */
public final class EasyConfig {
    private static volatile EasyConfig instance;

    private final OkHttpClient client;
    private IRequestServer server;
    private IRequestHandler handler;
    private IRequestInterceptor interceptor;
    private int retryCount;
    private long retryTime;
    private boolean logEnabled;
    private final HttpParams params = new HttpParams();
    private final HttpHeaders headers = new HttpHeaders();

    private EasyConfig(OkHttpClient client) { this.client = client; }

    public static EasyConfig with(OkHttpClient client) { return new EasyConfig(client); }

    public static EasyConfig getInstance() {
        if (instance == null) throw new IllegalStateException("EasyConfig has not been set up (into)");
        return instance;
    }

    /**
     * Stores this set-up as the global one without checking anything, unlike the library, whose
     * into() throws when the client, server or handler is null.
     */
    public void into() { instance = this; }

    public EasyConfig setServer(IRequestServer server) { this.server = server; return this; }

    public EasyConfig setHandler(IRequestHandler handler) { this.handler = handler; return this; }

    public EasyConfig setInterceptor(IRequestInterceptor interceptor) { this.interceptor = interceptor; return this; }

    public EasyConfig setRetryCount(int retryCount) { this.retryCount = retryCount; return this; }

    public EasyConfig setRetryTime(long retryTime) { this.retryTime = retryTime; return this; }

    public EasyConfig setLogEnabled(boolean logEnabled) { this.logEnabled = logEnabled; return this; }

    /** Replaces the global params. */
    public synchronized EasyConfig setParams(Map<String, Object> params) { this.params.clear(); this.params.putAll(params); return this; }

    public synchronized EasyConfig addHeader(String key, String value) { headers.put(key, value); return this; }

    public OkHttpClient getClient() { return client; }

    public IRequestServer getServer() { return server; }

    public IRequestHandler getHandler() { return handler; }

    public IRequestInterceptor getInterceptor() { return interceptor; }

    public int getRetryCount() { return retryCount; }

    public long getRetryTime() { return retryTime; }

    public boolean isLogEnabled() { return logEnabled; }

    public synchronized HttpParams getParams() { return (HttpParams) params.clone(); }

    public synchronized HttpHeaders getHeaders() { return (HttpHeaders) headers.clone(); }
}
