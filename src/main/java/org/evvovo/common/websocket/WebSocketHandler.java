/*
 * Wraps an OkHttp websocket and forwards its lifecycle and text messages to a CallBack. The
 * socket, url and status are static, so all instances share one connection, while each keeps its
 * own client and callback. The listener methods update status, and sendMessage checks it to decide
 * whether to reopen before sending.
 */
package org.evvovo.common.websocket;

import java.net.URI;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.evvovo.common.network.utils.HttpDns;

import timber.log.Timber;

public class WebSocketHandler extends WebSocketListener {

    private static final String TAG = "WebSocketHandler";
    /**
     * Hosts are resolved through HttpDns instead of the system resolver.
     */
    private OkHttpClient client;
    private CallBack mCallBack;
    private static WebSocket webSocket = null;
    private static String url;
    private static WebSocketConnectStatus status;

    public WebSocketHandler() {
        client = new OkHttpClient.Builder()
                .dns(HttpDns.getInstance())
                .build();
    }

    public WebSocketHandler(CallBack callBack) {
        this();
        mCallBack = callBack;
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public void connect(String url) {
        try {
            WebSocketHandler.url = url;
            connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void connect() {
        try {
            URI uri = new URI(url);
            // A url without a host is rejected here; the catch calls onError and sets Closed
            // instead of throwing to the caller.
            if (uri.getHost() == null)
                throw new RuntimeException("url host is null");
            Request request = new Request.Builder().url(url).build();
            status = WebSocketConnectStatus.Connecting;
            webSocket = client.newWebSocket(request, this);
        } catch (Exception e) {
            Timber.tag(TAG).e("====>" + e.toString());
            if (mCallBack != null)
                mCallBack.onError();
            status = WebSocketConnectStatus.Closed;
        }
    }

    public void sendMessage(String text) {
        if (webSocket != null) {
            // In any state but Open or Connecting, the old socket is cancelled and a new one
            // opened before sending; with no socket the text is dropped.
            if (status != WebSocketConnectStatus.Open && status != WebSocketConnectStatus.Connecting) {
                webSocket.cancel();
                connect();
            }
            Timber.tag(TAG).e("WebSocketHandler_sendMessage: " + text);
            webSocket.send(text);
        }
    }

    public void reconnect() {
        if (webSocket != null) {
            // Reuses the previous request; status stays unchanged until onOpen sets Open.
            webSocket = client.newWebSocket(webSocket.request(), this);
        }

    }

    public void disconnect() {
        if (webSocket != null) {
            // 1000 is the normal-closure code; status changes only when onClosing and onClosed
            // arrive.
            webSocket.close(1000, null);
        }
    }

    /**
     * Afterwards the static socket is null, so sendMessage, reconnect and disconnect do nothing
     * until connect runs again.
     */
    public void release() {
        if (mCallBack != null) {
            mCallBack = null;
        }
        if (webSocket != null) {
            webSocket.cancel();
            webSocket = null;
        }
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        Timber.tag(TAG).e("WebSocketHandler_onOpen: ");
        status = WebSocketConnectStatus.Open;
        if (mCallBack != null) {
            mCallBack.onOpen();
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        super.onMessage(webSocket, text);
        Timber.tag(TAG).e("WebSocketHandler_onMessage: " + text);
        if (mCallBack != null) {
            mCallBack.onReceiveData(text);
        }
    }


    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        super.onMessage(webSocket, bytes);
        Timber.tag(TAG).e("WebSocketHandler_onMessage: ");
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        super.onClosing(webSocket, code, reason);
        Timber.tag(TAG).e("WebSocketHandler_onClosing: " + code + "  reason:" + reason);
        status = WebSocketConnectStatus.Closing;
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);
        Timber.tag(TAG).e("WebSocketHandler_onClosed: " + code + "  reason:" + reason);
        if (mCallBack != null) {
            mCallBack.onClose();
        }
        status = WebSocketConnectStatus.Closed;
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        super.onFailure(webSocket, t, response);
        Timber.tag(TAG).e("WebSocketHandler_onFailure: " + t.getMessage());
        // Ignores failures from a socket that is no longer current, such as one cancelled by
        // sendMessage or replaced by reconnect, so they cannot mark the live connection Closed.
        if (webSocket != WebSocketHandler.webSocket)
            return;
        status = WebSocketConnectStatus.Closed;
        if (mCallBack != null) {
            mCallBack.onError();
        }
    }

    /**
     * onError fires both on listener failure and when connect throws before any socket exists.
     */
    public interface CallBack {

        void onOpen();

        void onClose();

        void onError();

        void onReceiveData(String data);

    }

}
