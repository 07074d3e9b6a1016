// Stand-in for DKVideoPlayer's player core (xyz.doikki.videoplayer.player.AndroidMediaPlayer; IjkPlayerFactory
// hands out this one too). No video is decoded or drawn: the core opens the source on a background thread and
// reports what a player would, on the main thread:
// - http/https: a GET with the given headers must answer below 400 with data, else onError. An HLS playlist
//   (#EXTM3U) is read whole (the first variant of a master playlist too): FRAME-RATE gives the frame rate (else
//   25), and with #EXT-X-ENDLIST the #EXTINF durations give the duration (else 0: live).
// - file paths must be readable; other schemes (rtmp, rtsp, ...) must take a TCP connection at their host and port
//   (default 1935, rtsp 554), else onError.
// Once prepared and started it reports rendering start, and its position runs on the uptime clock. A stream with a
// duration completes at its end. A live stream is opened again every 10 s while playing: a failure reports
// buffering start and one retry 3 s later either ends the buffering or reports onError. A seek while playing is
// buffering start, the source opened again, then buffering end (or onError).
package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AndroidMediaPlayer extends AbstractPlayer {
    private static final int TIMEOUT = 8000;
    private static final long TICK = 1000, LIVE_CHECK = 10_000, RETRY = 3000;
    private static final Pattern EXTINF = Pattern.compile("#EXTINF:\\s*([0-9.]+)");
    private static final Pattern FRAME_RATE = Pattern.compile("FRAME-RATE=([0-9.]+)");
    private final Handler main = new Handler(Looper.getMainLooper());
    private String url;
    private Map<String, String> headers;
    private int generation; // bumped by stop/reset/release/error: answers for an older source are dropped
    private int probes; // only the newest probe's answer counts
    private boolean prepared, started, playing, buffering, probing;
    private long duration, position, since, lastCheck;
    private float frameRate;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            if (duration > 0 && getCurrentPosition() >= duration) {
                position = duration;
                playing = false;
                if (mPlayerEventListener != null) mPlayerEventListener.onCompletion();
                return;
            }
            if (duration == 0 && !buffering && !probing && SystemClock.uptimeMillis() - lastCheck >= LIVE_CHECK) check();
            main.postDelayed(this, TICK);
        }
    };

    public AndroidMediaPlayer(Context context) {
    }

    @Override
    public void initPlayer() {
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        url = path;
        this.headers = headers;
    }

    @Override
    public void prepareAsync() {
        probe(text -> {
            read(text);
            prepared = true;
            lastCheck = SystemClock.uptimeMillis();
            if (mPlayerEventListener != null) mPlayerEventListener.onPrepared();
        }, this::fail);
    }

    @Override
    public void start() {
        if (!prepared || playing) return;
        since = SystemClock.uptimeMillis();
        playing = true;
        if (!started) {
            started = true;
            int gen = generation;
            main.post(() -> {
                if (gen == generation && playing && mPlayerEventListener != null)
                    mPlayerEventListener.onInfo(MEDIA_INFO_VIDEO_RENDERING_START, 0);
            });
        }
        main.removeCallbacks(tick);
        main.postDelayed(tick, TICK);
    }

    @Override
    public void pause() {
        if (!playing) return;
        position = getCurrentPosition();
        playing = false;
        main.removeCallbacks(tick);
    }

    @Override
    public void stop() {
        pause();
        prepared = false;
        buffering = false;
        probing = false;
        generation++;
    }

    @Override
    public void reset() {
        stop();
        started = false;
        position = 0;
        duration = 0;
    }

    @Override
    public void release() {
        reset();
    }

    @Override
    public void seekTo(long time) {
        position = Math.max(0, duration > 0 ? Math.min(time, duration) : time);
        since = SystemClock.uptimeMillis();
        if (!playing) return;
        setBuffering(true);
        probe(text -> setBuffering(false), this::fail);
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public long getCurrentPosition() {
        long now = playing && !buffering ? position + SystemClock.uptimeMillis() - since : position;
        return duration > 0 ? Math.min(now, duration) : now;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public float getFps() {
        return playing && !buffering ? frameRate : 0f;
    }

    private void check() {
        lastCheck = SystemClock.uptimeMillis();
        int gen = generation;
        probe(text -> {
            if (buffering) setBuffering(false);
        }, () -> {
            if (buffering) {
                fail();
                return;
            }
            setBuffering(true);
            main.postDelayed(() -> {
                if (gen == generation) check();
            }, RETRY);
        });
    }

    private void setBuffering(boolean on) {
        position = getCurrentPosition();
        since = SystemClock.uptimeMillis();
        buffering = on;
        if (mPlayerEventListener != null) {
            mPlayerEventListener.onInfo(on ? MEDIA_INFO_BUFFERING_START : MEDIA_INFO_BUFFERING_END, 0);
        }
    }

    private void fail() {
        main.removeCallbacks(tick);
        playing = false;
        prepared = false;
        probing = false;
        generation++;
        if (mPlayerEventListener != null) mPlayerEventListener.onError();
    }

    private void read(String text) {
        Matcher m = FRAME_RATE.matcher(text);
        frameRate = m.find() ? Float.parseFloat(m.group(1)) : 25f;
        duration = 0;
        if (text.contains("#EXT-X-ENDLIST")) {
            double seconds = 0;
            for (m = EXTINF.matcher(text); m.find(); ) seconds += Double.parseDouble(m.group(1));
            duration = Math.round(seconds * 1000);
        }
    }

    /** Opens the source on a background thread; the answer comes on the main thread unless the source changed or a
     *  newer probe started. */
    private void probe(Consumer<String> ok, Runnable failed) {
        int gen = generation, id = ++probes;
        probing = true;
        String source = url;
        Map<String, String> sourceHeaders = headers;
        Thread thread = new Thread(() -> {
            String text;
            try {
                text = open(source, sourceHeaders, true);
            } catch (IOException | RuntimeException e) {
                text = null;
            }
            String answer = text;
            main.post(() -> {
                if (gen != generation || id != probes) return;
                probing = false;
                if (answer != null) ok.accept(answer); else failed.run();
            });
        }, "dkplayer-stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    /** The playlist text for HLS, "" for any other live source; IOException for a dead one. */
    private static String open(String source, Map<String, String> headers, boolean followVariant) throws IOException {
        URI uri = URI.create(source);
        String scheme = uri.getScheme() == null ? "file" : uri.getScheme().toLowerCase(Locale.ROOT);
        if (scheme.equals("file")) {
            if (!new File(uri.getPath()).canRead()) throw new FileNotFoundException(source);
            return "";
        }
        if (!scheme.equals("http") && !scheme.equals("https")) {
            try (Socket socket = new Socket()) {
                int port = uri.getPort() > 0 ? uri.getPort() : scheme.equals("rtsp") ? 554 : 1935;
                socket.connect(new InetSocketAddress(uri.getHost(), port), TIMEOUT);
            }
            return "";
        }
        HttpURLConnection c = (HttpURLConnection) new URL(source).openConnection();
        c.setConnectTimeout(TIMEOUT);
        c.setReadTimeout(TIMEOUT);
        if (headers != null) for (Map.Entry<String, String> h : headers.entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
        try {
            if (c.getResponseCode() >= 400) throw new IOException("HTTP " + c.getResponseCode() + " " + source);
            String text;
            try (InputStream in = c.getInputStream()) {
                byte[] head = new byte[4096];
                int n = 0;
                for (int r; n < 7 && (r = in.read(head, n, head.length - n)) > 0; ) n += r;
                if (n == 0) throw new IOException("no data from " + source);
                if (!new String(head, 0, n, StandardCharsets.UTF_8).startsWith("#EXTM3U")) return "";
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.write(head, 0, n);
                out.write(in.readNBytes(2 << 20));
                text = out.toString("UTF-8");
            }
            Matcher variant = Pattern.compile("#EXT-X-STREAM-INF[^\\n]*\\n\\s*([^#\\s][^\\n]*)").matcher(text);
            if (followVariant && variant.find()) {
                text += "\n" + open(new URL(new URL(source), variant.group(1).trim()).toString(), headers, false);
            }
            return text;
        } finally {
            c.disconnect();
        }
    }
}
