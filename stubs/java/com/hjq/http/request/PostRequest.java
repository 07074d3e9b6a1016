// Stand-in for EasyHttp (com.hjq.http, not served): written from the callers in src/main/java; real HTTP on OkHttp 3.14.9.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;
import okhttp3.RequestBody;

/** POST: the given body, else the params through the server's body strategy. */
public final class PostRequest extends HttpRequest<PostRequest> {
    public PostRequest(LifecycleOwner owner) { super(owner, "POST"); }

    public PostRequest body(RequestBody body) { this.body = body; return this; }
}
