package org.evvovo.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.evvovo.helpers.Logger;

/**
 * A plain GET on OkHttp. The success callback runs only for a 2xx answer; failures are logged.
 */
public class HttpUtil {
    private static final OkHttpClient client = new OkHttpClient();

    private final String url;
    private final AsyncRespHandlerCallback successCallback;

    private HttpUtil(Builder builder) {
        this.url = builder.url;
        this.successCallback = builder.successCallback;
    }

    /**
     * Hands the body text to the callback.
     */
    @SuppressWarnings("unchecked")
    public void get() {
        enqueue(new AsyncRespHandlerCallback<Response>() {
            @Override
            public void call(Response response) {
                try {
                    successCallback.call(response.body().string());
                } catch (IOException e) {
                    Logger.e(e);
                }
            }
        });
    }

    /**
     * Hands the whole response to the callback.
     */
    @SuppressWarnings("unchecked")
    public void asyncGetResp() {
        enqueue(successCallback);
    }

    private void enqueue(final AsyncRespHandlerCallback<Response> callback) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.e("GET failed: " + url + " " + e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.isSuccessful() && successCallback != null) {
                        callback.call(response);
                    } else {
                        Logger.e("GET " + url + " answered " + response.code());
                    }
                } finally {
                    response.close();
                }
            }
        });
    }

    public static class Builder {
        private final String url;
        private AsyncRespHandlerCallback successCallback;

        public Builder(String url) {
            this.url = url;
        }

        public Builder successCallback(AsyncRespHandlerCallback successCallback) {
            this.successCallback = successCallback;
            return this;
        }

        public HttpUtil build() {
            return new HttpUtil(this);
        }
    }
}
