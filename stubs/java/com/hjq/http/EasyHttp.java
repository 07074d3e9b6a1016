// Stand-in for EasyHttp (com.hjq.http, not served): written from the callers in src/main/java; real HTTP on OkHttp 3.14.9.
package com.hjq.http;

import androidx.lifecycle.LifecycleOwner;
import com.hjq.http.request.DownloadRequest;
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;
import java.util.ArrayList;
import java.util.List;
import okhttp3.Call;
import okhttp3.Dispatcher;

/** Entry: a request bound to a lifecycle (no callback once it is destroyed). */
public final class EasyHttp {
    private EasyHttp() {}

    public static GetRequest get(LifecycleOwner owner) { return new GetRequest(owner); }

    public static PostRequest post(LifecycleOwner owner) { return new PostRequest(owner); }

    public static DownloadRequest download(LifecycleOwner owner) { return new DownloadRequest(owner); }

    /** Cancels the queued and running calls made with this tag. */
    public static void cancelByTag(Object tag) {
        Dispatcher dispatcher = EasyConfig.getInstance().getClient().dispatcher();
        List<Call> calls = new ArrayList<>(dispatcher.queuedCalls());
        calls.addAll(dispatcher.runningCalls());
        for (Call call : calls) {
            if (tag != null && tag.equals(call.request().tag())) call.cancel();
        }
    }
}
