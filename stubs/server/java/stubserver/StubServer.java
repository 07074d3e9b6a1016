// Stand-in for the app's own servers (user, nowtv, nowtv_new, probe and the WebSocket; SERVER-SPEC.md sections 4-7),
// plus the hosts the code names (IP lookup, live rooms, speed test, plugins). Data comes from stubs/server/data
// (class path), every answer is computed from the request and the kept state. Sign-in and payment are plain
// stand-ins: one guest account per device, QR login never confirmed, enjoy card unpaid, activation codes refused.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Serves each HTTP request through one synchronized dispatch, which logs it into received and
 * hands it to route; route matches exact paths first, then two-segment paths such as /img/<id> or
 * /stream/<id>, and otherwise answers 404, while any exception becomes a 500 whose body is the
 * exception text. Per-device User state (favourites, watch history, exp) lives in users: a request
 * is matched to a user by its uid or _u token, and otherwise a new user keyed by imei or
 * device_code (else "guest") is created, with serials counting up from 10001. JSON bodies and
 * plugin scripts have "{base}" replaced with the server's own address, so listen must run before
 * any response is built. Open WebSockets are tracked in sockets, which lets push broadcast a frame
 * to all of them.
 */
public class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String[] PLUGINS = {"yt_source_root.js", "local_parse.js"};

    static class Ch { int id; String name, title, province, back, h5; List<String> tags, sources; }

    static class User {
        String device, serial, token;
        int exp;
        final Set<Integer> favs = new LinkedHashSet<>();
        final LinkedList<Integer> history = new LinkedList<>();
    }

    final MockWebServer server = new MockWebServer();
    final List<String> received = new CopyOnWriteArrayList<>();
    final Set<WebSocket> sockets = ConcurrentHashMap.newKeySet();
    final Map<String, User> users = new LinkedHashMap<>();
    final List<Ch> channels = List.of(GSON.fromJson(data("/channels.json").get("channels"), Ch[].class));
    final JsonElement cates = data("/categories.json").get("cateList");
    /** Block rules, user block ids, prices, ...: tests may change them and then {@link #push}. */
    public final JsonObject conf = data("/conf.json"), home = data("/home.json");
    /** Update mode 0..3 offered by /conf/check_update_new.json; null = no update. */
    public Integer updateMode = Integer.getInteger("stub.update");
    /** The answer of /v3/tv/feed_show_url; null = the feedback URL that the app sent (a test may blank it). */
    public String feedShowUrl;
    /** Prints each request as it comes (-Dstub.log=true; always when run alone). */
    boolean log = Boolean.getBoolean("stub.log");
    String base;

    public static StubServer start(int port) throws IOException {
        return new StubServer().listen(port);
    }

    /** Starts this server (a test's subclass too) on 127.0.0.1:port. */
    public StubServer listen(int port) throws IOException {
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest r) { return StubServer.this.dispatch(r); }
        });
        server.start(InetAddress.getByName("127.0.0.1"), port);
        base = "http://127.0.0.1" + (server.getPort() == 80 ? "" : ":" + server.getPort());
        return this;
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(Integer.getInteger("stub.port", 80));
        s.log = true;
        System.out.println("stand-in server on " + s.base);
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    public String base() {
        return base;
    }

    /** Requests received, as "METHOD path?query" (POST with its body), and WebSocket frames as "WS text". */
    public List<String> received() {
        return received;
    }

    /** Sends a text frame to every open WebSocket (block_conf_update, user_block_status_update, user_tv_block_update); how many. */
    public int push(String json) {
        if (json.contains("user_tb_tv_due_change")) throw new IllegalArgumentException("no due-change push");
        for (WebSocket w : sockets) w.send(json);
        return sockets.size();
    }

    /** Enjoy-card due date: in the past, so the card is unpaid (only a test's subclass may answer otherwise). */
    protected String due(String serial) {
        return "2020-01-01";
    }

    void keep(String line) {
        received.add(line);
        if (log) System.out.println(line);
    }

    synchronized MockResponse dispatch(RecordedRequest r) {
        HttpUrl u = r.getRequestUrl();
        String p = u.encodedPath(), q = u.encodedQuery();
        keep(r.getMethod() + " " + p + (q == null ? "" : "?" + q) + (r.getBodySize() > 0 ? " " + r.getBody().readUtf8() : ""));
        try {
            return route(u, p);
        } catch (Exception e) {
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }

    MockResponse route(HttpUrl u, String p) throws Exception {
        Ch c = channel(first(u.queryParameter("tvId"), u.queryParameter("tv_id"), u.queryParameter("watchId")));
        long now = System.currentTimeMillis() / 1000;
        switch (p) {
            case "/app_conf": {
                Map<String, Object> hosts = new LinkedHashMap<>();
                for (String k : "user,a8,track,probe,xproxy,comments,ad,nowtv,nowtv_new,nowtv_pic,activity".split(","))
                    hosts.put(k + "_service", base);
                hosts.put("barrage_ws_service", base.replace("http", "ws") + "/barrage");
                hosts.put("ws_service", base.replace("http", "ws") + "/websocket");
                Map<String, Object> a = strings(conf.getAsJsonObject("app_conf"));
                a.put("service_host", GSON.toJson(hosts));
                return json(a);
            }
            case "/time": return json(now);
            case "/init_account": case "/get_user_info": {
                Map<String, Object> a = account(user(u));
                a.put("data", account(user(u)));
                return json(a);
            }
            case "/get_session": return ok(m("_u", user(u).token, "uid", user(u).serial));
            case "/get_conf": return json(strings(conf.getAsJsonObject("block")));
            case "/v3/conf/app_page_cate": return ok(m("updateTime", 0, "cateList", cates));
            case "/conf/check_update_new.json": {
                if (updateMode == null) return ok(m("result", 0));
                JsonObject a = conf.getAsJsonObject("update").deepCopy();
                a.addProperty("mode", updateMode);
                a.add("pack", GSON.toJsonTree(m("url", "{base}/app/update.apk")));
                return ok(m("result", 1, "conf", a));
            }
            case "/v3/tv/get_tbtv_due": return ok(m("due", due(user(u).serial)));
            case "/v3/tv/get_prices": return ok(conf.get("prices"));
            case "/v3/tv/get_pay_qrcode": return ok(m("qrcode", "stand-in: no payment for price " + u.queryParameter("priceId"), "support", ""));
            case "/v3/tv/exchange_code": return json(m("code", 0, "msg", "兑换码无效"));
            case "/qrcode/create_code": return ok(m("qrCodeUrl", "stand-in: no sign-in", "code", "qr" + user(u).serial + "-" + now));
            case "/qrcode/check_status": return ok(m("status", 0));
            case "/v3/tv/feed_show_url": return ok(feedShowUrl != null ? feedShowUrl : URLDecoder.decode(first(u.queryParameter("url"), ""), "UTF-8"));
            case "/user/favorite/get": {
                List<Object> l = new ArrayList<>();
                for (int id : user(u).favs) {
                    Ch f = channel(String.valueOf(id));
                    if (f != null) l.add(m("tv_id", f.id, "tv_name", f.name, "title", f.title, "frameurl", "{base}/img/" + f.id + ".png", "tags", f.tags));
                }
                return ok(l);
            }
            case "/user/favorite/save": case "/user/favorite/del": {
                List<String> ids = new ArrayList<>(u.queryParameterValues("tvIds"));
                ids.addAll(u.queryParameterValues("parameters"));
                for (String s : String.join(",", ids.toArray(new String[0])).split(","))
                    if (s.matches("\\d+") && channel(s) != null) {
                        if (p.endsWith("save")) user(u).favs.add(Integer.valueOf(s)); else user(u).favs.remove(Integer.valueOf(s));
                    }
                return json(m("error_code", 1, "msg", "ok"));
            }
            case "/user/watch/save": {
                Ch w = channel(u.queryParameter("tvIds"));
                if (w != null) {
                    User h = user(u);
                    h.history.remove((Integer) w.id);
                    h.history.addFirst(w.id);
                }
                return json(m("error_code", 1, "msg", "ok"));
            }
            case "/v3/action/record_watch_v2": {
                int gain = Integer.parseInt(first(u.queryParameter("duration"), "0")) / 60;
                return ok(m("exp", user(u).exp += gain, "gain", gain));
            }
            case "/channel/channel_watch_history": {
                int size = Integer.parseInt(first(u.queryParameter("pageSize"), "30")), page = Integer.parseInt(first(u.queryParameter("pageNum"), "0"));
                User h = user(u);
                List<Object> l = new ArrayList<>();
                for (int i = page * size; i < Math.min(h.history.size(), (page + 1) * size); i++) {
                    Map<String, Object> v = video(channel(String.valueOf(h.history.get(i))));
                    v.put("contentId", String.valueOf(v.get("contentId")));
                    v.remove("tags");
                    v.put("showEpg", true);
                    v.put("alreadyCollect", h.favs.contains(h.history.get(i)));
                    l.add(v);
                }
                return ok(l);
            }
            case "/channel/get_channel_id_by_name": {
                String n = norm(u.queryParameter("name"));
                for (Ch x : channels) if (norm(x.name).equals(n)) return ok(String.valueOf(x.id));
                return json(m("error_code", 0, "msg", "频道不存在"));
            }
            case "/channel/get_channel_source": {
                if (c == null) return json(m("error_code", 0, "msg", "频道不存在"));
                List<Object> l = new ArrayList<>();
                for (String s : c.sources) l.add(m("tag", "线路" + (l.size() + 1), "from", "local", "source", s, "score", 0, "supportScreenTv", true));
                return ok(m("tvId", c.id, "path", "", "backUrl", c.back != null ? c.back : "{base}/lookback/" + c.id, "sourceLabels", l));
            }
            case "/channel/get_channel_current_epg": {
                if (c == null) return json(m("error_code", 0, "msg", "频道不存在"));
                long st = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond(), s = st + (now - st) / 7200 * 7200;
                return ok(m("tvId", String.valueOf(c.id), "tvName", c.name, "t", title(c, s), "st", s, "et", s + 7200, "nt", title(c, s + 7200),
                        "nst", s + 7200, "net", s + 14400, "androidTags", GSON.toJson(c.tags), "isDifang", c.province != null, "difang", c.province != null,
                        "province", c.province));
            }
            case "/channel/get_tag_list": {
                String tag = u.queryParameter("tagName");
                for (JsonElement e : cates.getAsJsonArray())
                    if (tag == null && String.valueOf(e.getAsJsonObject().get("id")).equals(u.queryParameter("tagId"))) tag = e.getAsJsonObject().get("info1").getAsString();
                List<Object> l = new ArrayList<>();
                for (Ch x : channels) if (x.tags.contains(tag)) l.add(video(x));
                return ok(l);
            }
            case "/channel/get_all_province": {
                Set<String> l = new LinkedHashSet<>();
                for (Ch x : channels) if (x.province != null) l.add(x.province);
                return ok(l);
            }
            case "/channel/get_df_channel_by_province": {
                List<Object> l = new ArrayList<>();
                for (Ch x : channels) if (u.queryParameter("province") != null && u.queryParameter("province").equals(x.province)) l.add(video(x));
                return ok(l);
            }
            case "/module_rec/page_module": {
                List<Object> hot = new ArrayList<>(), fav = new ArrayList<>();
                for (JsonElement e : home.getAsJsonArray("hot")) hot.add(video(channel(e.getAsString())));
                for (int id : user(u).favs) fav.add(video(channel(String.valueOf(id))));
                return ok(m("hotChannels", m("title", "热门频道", "displayStyle", "grid", "contents", hot),
                        "favorite", m("title", "猜你喜欢", "displayStyle", "grid", "contents", fav.isEmpty() ? hot : fav), "recommend", List.of()));
            }
            case "/navigation/home": {
                List<Object> l = new ArrayList<>();
                for (JsonElement e : home.getAsJsonArray("banners"))
                    if (e.getAsJsonObject().get("ptype").getAsString().equals(first(u.queryParameter("ptype"), "1"))) l.add(e);
                return ok(l);
            }
            case "/program_v3.php": {
                String d = first(u.queryParameter("date"), "").replaceAll("\\D", "");
                if (d.length() == 4) d = LocalDate.now().getYear() + d;
                LocalDate day = d.length() == 8 ? LocalDate.parse(d, DateTimeFormatter.BASIC_ISO_DATE) : LocalDate.now();
                long st = day.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
                List<Object> l = new ArrayList<>();
                for (int i = 0; c != null && i < 12; i++)
                    l.add(m("t", title(c, st + i * 7200), "st", String.valueOf(st + i * 7200), "et", String.valueOf(st + i * 7200 + 7200),
                            "showTime", String.format("%02d:00", i * 2), "pid", c.id + "-" + day.toString().replace("-", "") + "-" + i, "tvName", c.name));
                String b = Base64.getEncoder().encodeToString(String.format("%-15s", text(l)).getBytes(StandardCharsets.UTF_8));
                return new MockResponse().setBody("Zq" + b.substring(0, 20) + "k" + b.substring(20));
            }
            case "/p/get_carousel_video": {
                String pid = first(u.queryParameter("pid"), "");
                return json(m("videos", List.of(m("tag", "轮播", "url", "{base}/stream/" + pid.replaceAll("-.*", "") + ".m3u8?pid=" + pid)), "videoHtml", ""));
            }
            case "/list_android_js_meta_v2.php": {
                List<Object> l = new ArrayList<>();
                for (int i = 0; i < PLUGINS.length; i++) {
                    StringBuilder md5 = new StringBuilder();
                    for (byte b : MessageDigest.getInstance("MD5").digest(plugin(PLUGINS[i]))) md5.append(String.format("%02x", b & 0xff));
                    l.add(m("index", String.valueOf(20 + i), "url", "{base}/js/encrypt_" + PLUGINS[i], "md5", md5.toString()));
                }
                return json(m("error_code", 0, "version", 50, "data", l));
            }
            case "/probe.php": case "/event_probe": return json(m("error_code", 1));
            case "/recommend": return json(m("desc", conf.get("ip").getAsString(), "ip", "127.0.0.1"));
            case "/cgi-bin/get_live_rooms": return json(m("success", true, "data", m("rooms", home.get("rooms"), "xiaoaiConfig", m("title", "", "url", ""))));
            case "/brower_upload_test/100M": // sent at the link speed speedBytesPerSecond, in tenths of a second
                return bytes("application/octet-stream", new byte[conf.get("speedBytes").getAsInt()])
                        .throttleBody(conf.get("speedBytesPerSecond").getAsLong() / 10, 100, java.util.concurrent.TimeUnit.MILLISECONDS);
            case "/app/update.apk": {
                ByteArrayOutputStream o = new ByteArrayOutputStream();
                try (ZipOutputStream z = new ZipOutputStream(o)) {
                    z.putNextEntry(new ZipEntry("AndroidManifest.xml"));
                    z.write("stand-in update package".getBytes(StandardCharsets.UTF_8));
                }
                return bytes("application/vnd.android.package-archive", o.toByteArray());
            }
            case "/websocket": return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                @Override public void onOpen(WebSocket w, Response r) { sockets.add(w); }
                @Override public void onMessage(WebSocket w, String t) { keep("WS " + t); }
                @Override public void onClosing(WebSocket w, int code, String why) { sockets.remove(w); w.close(1000, null); }
                @Override public void onFailure(WebSocket w, Throwable t, Response r) { sockets.remove(w); }
            });
        }
        String[] seg = p.split("/");
        if (seg.length == 3) switch (seg[1]) {
            case "lunbo": return json(m("data", List.of(m("offsetTs", now % 7200, "videos", List.of(m("url", "{base}/stream/" + seg[2] + ".m3u8", "tag", "轮播"))))));
            case "js": return bytes("application/octet-stream", plugin(seg[2].replace("encrypt_", "")));
            case "img": {
                BufferedImage img = new BufferedImage(32, 18, BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < 32; x++) for (int y = 0; y < 18; y++) img.setRGB(x, y, Color.HSBtoRGB(seg[2].hashCode() % 360 / 360f, .6f, .8f));
                ByteArrayOutputStream o = new ByteArrayOutputStream();
                ImageIO.write(img, "png", o);
                return bytes("image/png", o.toByteArray());
            }
            case "h5": return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody("<html><body>stand-in page " + seg[2] + "</body></html>");
            case "stream": case "tvbus": case "lookback": case "live": {
                // a look-back with start and end (seconds) is a finished programme: 10 s segments and an end
                boolean vod = seg[1].equals("lookback") && u.queryParameter("end") != null;
                long step = vod ? 10 : 2, from = vod ? Long.parseLong(u.queryParameter("start")) / step : now / 2;
                long to = vod ? Long.parseLong(u.queryParameter("end")) / step : from + 3;
                StringBuilder m3u = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + step + "\n#EXT-X-MEDIA-SEQUENCE:" + from + "\n");
                for (long i = from; i < to; i++) m3u.append("#EXTINF:" + step + ".0,\n").append(base).append("/seg/").append(i).append(".ts\n");
                return new MockResponse().setHeader("Content-Type", "application/vnd.apple.mpegurl").setBody(m3u.append(vod ? "#EXT-X-ENDLIST\n" : "").toString());
            }
            case "seg": {
                byte[] ts = new byte[188 * 16];
                for (int i = 0; i < ts.length; i += 188) { ts[i] = 0x47; ts[i + 1] = 0x1f; ts[i + 2] = (byte) 0xff; ts[i + 3] = 0x10; }
                return bytes("video/mp2t", ts);
            }
        }
        return new MockResponse().setResponseCode(404).setBody("not found");
    }

    synchronized User user(HttpUrl u) {
        String uid = u.queryParameter("uid"), tok = u.queryParameter("_u");
        for (User x : users.values()) if (x.serial.equals(uid) || x.token.equals(tok)) return x;
        String dev = first(u.queryParameter("imei"), u.queryParameter("device_code"), "guest");
        return users.computeIfAbsent(dev, d -> {
            User n = new User();
            n.device = d;
            n.serial = String.valueOf(10001 + users.size());
            n.token = "guest-" + n.serial;
            return n;
        });
    }

    Map<String, Object> account(User x) {
        return m("error_code", 1, "msg", "ok", "serial_id", x.serial, "_u", x.token, "default_name", "guest" + x.serial, "nickname", "游客" + x.serial,
                "avatar", "", "location", conf.get("ip").getAsString(), "exp", x.exp, "points", 0, "userBlockStatus", 0, "blockTvIds", conf.get("blockTvIds"),
                "watchFavoriteCount", x.favs.size(), "watchHistoryCount", x.history.size(), "isNewUser", false, "badges", List.of());
    }

    Map<String, Object> video(Ch c) {
        return m("contentType", "live", "contentId", c.id, "tvName", c.name, "title", c.title, "coverUrl", "{base}/img/" + c.id + ".png", "playType", "live",
                "tvLogo", "{base}/img/logo" + c.id + ".png", "tags", c.tags, "hasBlock", false, "isH5", c.h5 != null, "playUrl", c.h5);
    }

    Ch channel(String id) {
        for (Ch x : channels) if (String.valueOf(x.id).equals(id)) return x;
        return null;
    }

    String title(Ch c, long st) {
        return home.getAsJsonArray("programmes").get((int) ((st / 7200 + c.id) % home.getAsJsonArray("programmes").size())).getAsString();
    }

    /** A JS plugin file as Parser.decrypt reads it: base64 of (base64 of the script, each byte + 1). */
    byte[] plugin(String name) throws IOException {
        byte[] b = Base64.getEncoder().encode(resource("/js/" + name).replace("{base}", base).getBytes(StandardCharsets.UTF_8));
        for (int i = 0; i < b.length; i++) b[i]++;
        return Base64.getEncoder().encode(b);
    }

    /** Object values stringified: ServerConfig and /get_conf carry JSON text in string fields. */
    static Map<String, Object> strings(JsonObject o) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (String k : o.keySet()) r.put(k, o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : GSON.toJson(o.get(k)));
        return r;
    }

    static String norm(String s) {
        return s == null ? "" : s.replaceAll("[^\\p{L}\\p{N}]", "").toUpperCase();
    }

    static String first(String... v) {
        for (String s : v) if (s != null && !s.isEmpty()) return s;
        return v[v.length - 1];
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    String text(Object o) {
        return GSON.toJson(o).replace("{base}", base);
    }

    MockResponse json(Object o) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(text(o));
    }

    MockResponse ok(Object data) {
        return json(m("error_code", 1, "msg", "ok", "data", data));
    }

    static MockResponse bytes(String type, byte[] b) {
        return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(b));
    }

    static JsonObject data(String name) {
        return GSON.fromJson(resource(name), JsonObject.class);
    }

    static String resource(String name) {
        try (InputStream in = StubServer.class.getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(name, e);
        }
    }
}
