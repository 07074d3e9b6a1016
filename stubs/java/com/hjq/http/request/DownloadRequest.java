// Stand-in for EasyHttp (com.hjq.http, not served): written from the callers in src/main/java; real HTTP on OkHttp 3.14.9.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;
import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.exception.NullBodyException;
import com.hjq.http.exception.ResponseException;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Streams the response body of url() into file(), reporting bytes and percent on the main thread. */
public final class DownloadRequest extends HttpRequest<DownloadRequest> {
    private File file;
    private OnDownloadListener listener;

    public DownloadRequest(LifecycleOwner owner) { super(owner, "GET"); }

    public DownloadRequest method(HttpMethod method) { this.method = method.toString(); return this; }

    public DownloadRequest file(File file) { this.file = file; return this; }

    public DownloadRequest url(String url) { return api(new UrlApi(url)); }

    public DownloadRequest listener(OnDownloadListener listener) { this.listener = listener; return this; }

    public void start() {
        Call call;
        try {
            call = createCall();
        } catch (Exception e) {
            fail(e);
            return;
        }
        post(() -> listener.onDownloadStart(file));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) { fail(e); }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) throw new ResponseException(r.message(), r);
                    ResponseBody body = r.body();
                    if (body == null) throw new NullBodyException("null body");
                    long total = body.contentLength();
                    long done = 0, lastPost = 0;
                    int lastProgress = -1;
                    File dir = file.getParentFile();
                    if (dir != null) dir.mkdirs();
                    // The file is always written over from the first byte, and no MD5 is checked
                    // before or after. EasyHttp's DownloadRequest can take an expected MD5: it
                    // skips a download whose file already matches, and it fails with
                    // FileMd5Exception when the finished file does not match.
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            done += n;
                            int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            long now = System.nanoTime();
                            if (progress != lastProgress || now - lastPost > 200_000_000L) {
                                lastProgress = progress;
                                lastPost = now;
                                long d = done;
                                post(() -> {
                                    listener.onDownloadByteChange(file, total, d);
                                    listener.onDownloadProgressChange(file, progress);
                                });
                            }
                        }
                    }
                    long size = done;
                    post(() -> {
                        listener.onDownloadByteChange(file, total > 0 ? total : size, size);
                        listener.onDownloadSuccess(file);
                    });
                } catch (Exception e) {
                    fail(e);
                }
            }
        });
    }

    private void fail(Throwable e) {
        Throwable t = EasyConfig.getInstance().getHandler().downloadFail(this, e);
        post(() -> listener.onDownloadFail(file, t));
    }

    /** A whole URL as server + empty path; its field is transient so it is no parameter. */
    private static final class UrlApi implements IRequestServer, IRequestApi {
        private final transient String url;

        UrlApi(String url) { this.url = url; }

        @Override
        public String getHost() { return url; }

        @Override
        public String getApi() { return ""; }
    }
}
