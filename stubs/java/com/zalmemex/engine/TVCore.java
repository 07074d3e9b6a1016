// Stand-in for the native P2P engine com.zalmemex.engine.TVCore (a device of its own; no engine runs here): it
// answers on its own thread through the TVListener, as TvBusUtil/TvBus expect. init -> onInited {"tvcore":0};
// start("tvbus://<rest>") -> onStart, then onPrepared {"hls":"http://127.0.0.1/tvbus/<rest>"} (the replacement
// server on this machine serves /tvbus/*, so a channel's tvbus:// source plays from there); stop -> onStop
// {"errno":0}; quit -> onQuit. The ports, mode and options the app sets are for the real engine's own servers and
// are not used.
package com.zalmemex.engine;

import android.content.Context;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import org.json.JSONException;
import org.json.JSONObject;

public final class TVCore {
    private static final TVCore INSTANCE = new TVCore();
    private final ExecutorService engine = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "TVCore");
        t.setDaemon(true);
        return t;
    });
    private volatile TVListener listener;

    private TVCore() {}

    public static TVCore getInstance() { return INSTANCE; }

    public void setTVListener(TVListener listener) { this.listener = listener; }

    public void setPlayPort(int port) {}

    public void setServPort(int port) {}

    public void setRunningMode(int mode) {}

    public void setOption(String key, String value) {}

    public int init(Context context) {
        answer(l -> l.onInited("{\"tvcore\":0}"));
        return 0;
    }

    public void run() {}

    public void start(String url) {
        answer(l -> {
            l.onStart("{}");
            try {
                l.onPrepared(new JSONObject().put("hls", "http://127.0.0.1/tvbus/" + url.replaceFirst("^tvbus://", "")).toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    public void stop() { answer(l -> l.onStop("{\"errno\":0}")); }

    public void quit() { answer(l -> l.onQuit("{}")); }

    private void answer(Consumer<TVListener> callback) {
        engine.execute(() -> {
            TVListener l = listener;
            if (l != null) callback.accept(l);
        });
    }
}
