/*
 * Resolves a page URL to a result by running JavaScript plugins through JsLayer, either directly
 * in two evaluation steps or through a hidden WebView that loads the page and waits for a request
 * matching a filter. Plugin scripts are looked up in a memory cache, then as plain files under the
 * extend directory, then as encoded files in the parser directory or the bundled assets, which are
 * decoded before use. init first seeds stored MD5 records from a built-in list, then fetches a
 * remote list and downloads each file whose stored MD5 differs, saving it only after its digest
 * matches. The static fields are shared by all callers, and init must run before any parse because
 * getExtendJsDir caches its path from jsDir on first use.
 */
package org.evvovo.jsparser;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evgenii.jsevaluator.JsEvaluator;
import com.evgenii.jsevaluator.interfaces.JsCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;

import org.evvovo.helpers.FileUtils;
import org.evvovo.helpers.LogCache;
import org.evvovo.helpers.Logger;
import org.evvovo.helpers.StringUtils;
import org.evvovo.jslayer.JsLayer;
import org.evvovo.network.AsyncRespHandlerCallback;
import org.evvovo.network.HttpUtil;

public class Parser {

    /**
     * Text removed from every decoded script in decrypt, and the value decrypt uses when its
     * caller passes a blank salt.
     */
    private static final String SALT = "YOUR_SALT_HERE";
    /**
     * Source of per-call ids for webviewParse: each call takes the current value and then
     * increments it.
     */
    private static int parseId = 0;
    /**
     * Ids of WebView parses that are already settled; Set.add returns true only for the first
     * caller, so only one of the timeout and the request interceptor acts on a given id.
     */
    private static Set<Integer> parseIdSet = Collections.synchronizedSet(new HashSet<Integer>());
    /**
     * Parser plugin directory, set by setJsDir during init and empty until then.
     */
    private static String jsDir = "";
    /**
     * Built from jsDir on first use and then kept for the life of the process.
     */
    private static String extendJsDir;
    /**
     * Script text cache keyed by file name; because WeakHashMap keys are weak, an entry can be
     * dropped and a later lookup then reloads from disk.
     */
    private static Map<String, String> jsMap = Collections.synchronizedMap(new WeakHashMap<String, String>());

    /**
     * 初始化
     *
     * @param context        context
     */
    public static void init(Context context) {
        // Passing null makes updatePlugin fall back to its built-in list address.
        init(context, null);
    }

    /**
     * 初始化
     *
     * @param context        context
     */
    public static void init(Context context, String defaultUrl) {
        // Order matters: the seeded MD5 records must exist before updatePlugin compares the remote
        // list against them, so files covered by seeded hashes are not downloaded again.
        JsLayer.init(context);
        initDefaultPrugin(context);
        updatePlugin(context, defaultUrl);
    }

    /**
     * 判断是否初始化成功
     *
     * @return 返回是否加载完成
     */
    public static boolean isInit() {
        return JsLayer.isInit();
    }

    /**
     * Runs two evaluations: the root script's getParser(url) returns a JSON array whose element 0
     * names the plugin file and element 1 is its argument, then that plugin plus
     * getParseResult(argument, url) is evaluated and its outcome goes straight to parseCallback.
     * Failures are reported only as "no js parser", "js error" or "java exception".
     */
    public static void parse(final String url, final JsCallback parseCallback) {
        try {
            // JSON.toJSONString quotes and escapes the URL, so it lands in the script as a valid
            // JavaScript string literal.
            String jsStr = getParseJs("yt_source_root.js") + "getParser(" + JSON.toJSONString(url) + ");";
            JsLayer.evaluate(jsStr, new JsCallback() {
                @Override
                public void onResult(String result) {
                    try {
                        List<String> list = JSON.parseArray(result, String.class);
                        // An array with one element passes this check, but list.get(1) then throws
                        // and the catch reports "java exception".
                        if (list.size() > 0) {
                            String jsPath = list.get(0);
                            // The ";" ends the plugin's last statement in case its text lacks one,
                            // so the call is parsed as a separate statement.
                            String resultJs = getParseJs(jsPath) + ";" + "getParseResult(" + JSON.toJSONString(list.get(1))
                                    + "," + JSON.toJSONString(url) + ");";
                            JsLayer.evaluate(resultJs, parseCallback);
                        } else {
                            parseCallback.onError("no js parser");
                        }
                    } catch (Exception e) {
                        Logger.e(e);
                        parseCallback.onError("java exception");
                    }
                }

                @Override
                public void onError(String message) {
                    // The JavaScript message is discarded; callers only ever get this fixed text.
                    parseCallback.onError("js error");
                }
            });
        } catch (Exception e) {
            // Catches failures while building the script, such as reading or decoding the root
            // plugin.
            parseCallback.onError("java exception");
        }
    }

    /**
     * Takes the WebView path when web_parse_filter.json has an entry whose key occurs in url;
     * otherwise runs the direct parse. container receives the WebView and loses its current
     * children.
     */
    public static void parse(final ViewGroup container, final String url, final JsCallback parseCallback) {
        final WebParseConf webParseConf = getWebParseConf(url);
        if (webParseConf != null) {
            webviewParse(container, url, webParseConf, parseCallback);
        } else {
            parse(url, parseCallback);
        }
    }

    /**
     * 查找此网址使用webview解析的配置文件
     *
     * @param url 直接从视频网址来的链接
     * @return 配置对象
     */
    private static WebParseConf getWebParseConf(String url) {
        // The filter list goes through the same cache, plain-file and decoded-file chain as the
        // scripts.
        String webParseConfJson = getParseJs("web_parse_filter.json");
        try {
            // The first entry whose key is a substring of url wins, so list order decides
            // overlaps; a parse failure or an empty list returns null and the caller falls back to
            // the direct parse.
            List<WebParseConf> webParseConfList = JSON.parseArray(webParseConfJson, WebParseConf.class);
            for (WebParseConf webParseConf : webParseConfList) {
                if (url.contains(webParseConf.getKey())) {
                    return webParseConf;
                }
            }
        } catch (Exception e) {
            Logger.e(e);
        }
        return null;
    }

    /**
     * Loads the rewritten URL in a WebView added to container and watches its outgoing requests;
     * the first request whose URL contains the filter is passed to the direct parse, or after 15
     * seconds an error is reported, and whichever of the two claims pid first in parseIdSet is the
     * only one that acts and destroys the evaluator.
     */
    private static void webviewParse(final ViewGroup container, final String url, final WebParseConf webParseConf, final JsCallback parseCallback) {
        final int pid = parseId++;
        final JsEvaluator evaluator = new JsEvaluator(container.getContext());
        final WebView webView = evaluator.getWebView();
        // One pixel by one pixel, so the page still loads and runs its scripts inside the
        // container while taking almost no space.
        webView.setLayoutParams(new ViewGroup.LayoutParams(1, 1));
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        String appCachePath = container.getContext().getFilesDir().getAbsolutePath() + "/jsparsercache";
        webView.getSettings().setAppCachePath(appCachePath);
        if (Build.VERSION.SDK_INT >= 21) {
            // 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, letting http subresources load on https
            // pages; the setting exists only from API 21.
            webView.getSettings().setMixedContentMode(0);
        }
        if (!StringUtils.isBlank(webParseConf.getUa())) {
            webView.getSettings().setUserAgentString(webParseConf.getUa());
        }
        // Runs on the main thread; a successful add means no intercepted request has claimed this
        // pid yet.
        final Disposable parseTimeoutTimer = Observable.timer(15, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if (parseIdSet.add(pid)) {
                    Logger.e("parse timeout");
                    parseCallback.onError("webview 解析 timeout");
                    evaluator.destroy();
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, final String urlStr) {
                // The filter test comes first so requests that do not match never claim the pid;
                // this callback runs off the main thread, so the claim uses the synchronized set
                // and the rest is posted to the main looper.
                if (urlStr.contains(webParseConf.getFilter()) && parseIdSet.add(pid)) {
                    Logger.e(" Intercept: " + urlStr);
                    LogCache.addAndroidLog("拦截到url：" + urlStr);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // Cancels the timeout; even if it had already fired, its add would
                            // fail because this pid is claimed.
                            parseTimeoutTimer.dispose();
                            // The intercepted request URL, not the page URL, goes through the
                            // two-step parse.
                            parse(urlStr, parseCallback);
                            evaluator.destroy();
                        }
                    });
                }
                // The request is left unchanged, so the page keeps loading normally.
                return super.shouldInterceptRequest(view, urlStr);
            }

        });
        // Removes anything the container held before, including the WebView of an earlier parse,
        // before adding this one.
        container.removeAllViews();
        container.addView(webView);
        webView.loadUrl(webParseConf.replaceUrl(url));
    }

    /**
     * Tries the cache, then on a miss or empty value reads the plain file from the extend
     * directory and caches it even when blank; a blank result is then replaced by the decoded
     * copy. A cached decoded script skips both reads and is logged with the local message.
     */
    private static String getParseJs(String jsName) {
        String js = jsMap.get(jsName);
        if (TextUtils.isEmpty(js)) {
            // 优先使用应用私有目录中的明文 JS，否则读取加密 JS
            js = getJs(jsName);
            jsMap.put(jsName, js);
        }
        if (StringUtils.isBlank(js)) {
            js = getDecryptJs(jsName);
            jsMap.put(jsName, js);
            LogCache.addAndroidLog("获取线上JS：" + jsName);
        }else{
            LogCache.addAndroidLog("获取手机本地JS：" + jsName);
        }
        return js;
    }

    @SuppressWarnings("unused")
    private static String getLocalTestJs(String jsName) {
        jsName = "test_" + jsName;
        return JsLayer.assetFileToString("js/" + jsName);
    }

    /**
     * Plain-text override from the extend subdirectory; a blank result makes getParseJs use the
     * encoded copy instead.
     */
    private static String getJs(String jsName) {
        String rs = FileUtils.readFileToString(getExtendJsDir() + jsName);
        Logger.i(jsName + " getJs rs: " + rs);
        return rs;
    }

    /**
     * Prefers a file in jsDir, where getUpdateFile writes downloads, and falls back to the asset
     * js/<name> bundled with the app; either text is decoded before returning.
     */
    private static String getDecryptJs(String jsName) {
        String rs = FileUtils.readFileToString(jsDir + jsName);
        if (StringUtils.isBlank(rs)) {
            Logger.e("getDecryptJs blank:" + jsName);
            rs = JsLayer.assetFileToString("js/" + jsName);
        }
        rs = decrypt(rs, SALT);
        Logger.i(jsName + " getDecryptJs rs: " + rs);
        return rs;
    }

    /**
     * Reverses two layers: Base64-decodes the input, lowers each byte by one, Base64-decodes that
     * text again, then deletes every occurrence of salt. A blank input returns an empty string
     * without decoding, and a blank salt is replaced by SALT.
     */
    public static String decrypt(String originString, String salt) {
        if (StringUtils.isBlank(originString)) {
            return "";
        }
        if (StringUtils.isBlank(salt)) {
            salt = SALT;
        }
        byte[] decode = Base64.decode(originString, Base64.DEFAULT);
        //将二进制转换为字符串
        StringBuilder restlt = new StringBuilder();
        for (byte aDecode : decode) {
            // For example a decoded byte of 66 becomes 65, which is appended as the character 'A'.
            int k = ((aDecode - 1)) % 256;
            restlt.append((char) k);
        }
        byte[] finalBytes = Base64.decode(restlt.toString(), Base64.DEFAULT);
        // new String(byte[]) uses the platform default charset.
        return new String(finalBytes).replace(salt, "");
    }

    /**
     * Sets jsDir before any download can write into it, then fetches the list; entries are
     * processed only when error_code is 0 and version exceeds the stored version, and each entry
     * whose MD5 differs from the one stored for its index is downloaded.
     */
    private static void updatePlugin(final Context context, String defaultUrl) {
        setJsDir(context);
        if (TextUtils.isEmpty(defaultUrl)) {
            // List address used when init gets none.
            defaultUrl = "http://plugins.example/list_android_js_meta_v2.php?version=4.1.6";
        }
        final HttpUtil updateJsUtil = new HttpUtil.Builder(defaultUrl)
                .successCallback(new AsyncRespHandlerCallback<String>() {
                    @Override
                    public void call(String json) {
                        try {
                            JSONObject jsonObject = JSON.parseObject(json);
                            if (jsonObject.getIntValue("error_code") == 0
                                    && jsonObject.getIntValue("version") > PrefsForParser.getLocalPluginVersion(context)) {
                                JSONArray dataArray = jsonObject.getJSONArray("data");
                                for (int i = 0; i < dataArray.size(); i++) {
                                    PluginData data = dataArray.getObject(i, PluginData.class);
                                    // An index never stored reads as an empty string, so it
                                    // differs from any non-empty MD5 and its file is downloaded.
                                    if (!PrefsForParser.getMd5FromIndex(context, data.getIndex()).equals(data.getMd5())) {
                                        getUpdateFile(context, data);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Logger.e(e);
                        }

                    }
                }).build();
        updateJsUtil.get();
    }

    /**
     * Runs only when the stored version is 13 or lower, which includes a fresh install reading 0:
     * it records the built-in MD5 for each index and sets the version to 49, so updatePlugin acts
     * only on a remote version above 49 and skips files whose MD5 matches a seeded one, leaving
     * those to be read from assets.
     */
    private static void initDefaultPrugin(Context context) {
        int localPluginVersion = PrefsForParser.getLocalPluginVersion(context);
        if (localPluginVersion <= 13) {
            // Built-in list in the same shape as the remote one: error_code, version and data
            // entries with index, url and md5.
            String json = "{\"app\":\"sampleapp\",\"error_code\":0,\"version\":49,\"data\":[{\"index\":\"8\",\"url\":\"http:\\/\\/" +
                    "cdn.example\\/js\\/encrypt_weibo_vod.js\",\"md5\":\"228528ec8378238468442e4a9916ff7c\"}," +
                    "{\"index\":\"9\",\"url\":\"http:\\/\\/cdn.example\\/js\\/encrypt" +
                    "_yk_parse.js\",\"md5\":\"ec8c9d4080981e25789cb29920e8227e\"},{\"index\":\"2\",\"url\":\"http:\\/\\/" +
                    "cdn.example\\/js\\/encrypt_iqiyi_vod.js\",\"md5\":\"d5f633e64a8f948" +
                    "c087c4c25b38dcd9a\"},{\"index\":\"7\",\"url\":\"http:\\/\\/cdn.example\\/js\\/" +
                    "encrypt_sohu_vod.js\",\"md5\":\"f40c84f3175c2f8a1fbb80f726513a65\"},{\"index\":\"4\",\"url\":\"" +
                    "http:\\/\\/cdn.example\\/js\\/encrypt_mgtv_vod.js\",\"md5\":\"3920" +
                    "be9cbf02f0653942a39a810b1cbb\"},{\"index\":\"5\",\"url\":\"http:\\/\\/cdn.example\\/" +
                    "js\\/encrypt_other_live.js\",\"md5\":\"23e6b73da6cef67e3d141b3aca7fb565\"},{\"index\":\"1\",\"url\":\"http:\\/\\/" +
                    "cdn.example\\/js\\/encrypt_bili_vod.js\",\"md5\":\"beffb793ab78347a15363e8e36992355\"}," +
                    "{\"index\":\"3\",\"url\":\"http:\\/\\/cdn.example\\/js\\/encrypt_letv_vod.js\"," +
                    "\"md5\":\"cfce0bd3d7a002dc049af7a38e36ed25\"},{\"index\":\"6\",\"url\":\"http:\\/\\/cdn.example\\/" +
                    "js\\/encrypt_pptv_vod.js\",\"md5\":\"18412264fb89e199eef8ee850c9abbe3\"},{\"index\":\"20\",\"url\":\"http:\\/\\/" +
                    "cdn.example\\/js\\/encrypt_yt_source_root.js\",\"md5\":\"81af81b47702257c4cf2edd84d883f77\"}]}";
            JSONArray dataArray = JSON.parseObject(json).getJSONArray("data");
            for (int i = 0; i < dataArray.size(); i++) {
                PluginData data = dataArray.getObject(i, PluginData.class);
                if (!PrefsForParser.getMd5FromIndex(context, data.getIndex()).equals(data.getMd5())) {
                    PrefsForParser.saveJsMd5(context, data.getIndex(), data.getMd5());
                }
            }
            // 49 matches the version field of the built-in list.
            PrefsForParser.saveLocalPluginVersion(context, 49);
        }
    }

    /**
     * Downloads one plugin file; the file name is the part of the URL after the last "encrypt_",
     * eight characters long, so ".../encrypt_foo.js" is saved as "foo.js" in jsDir.
     */
    private static void getUpdateFile(final Context context, final PluginData data) {
        final HttpUtil updateJsUtil = new HttpUtil.Builder(data.getUrl())
                .successCallback(new AsyncRespHandlerCallback<Response>() {
                    @Override
                    public void call(Response response) {
                        String jsName = data.getUrl().substring(data.getUrl().lastIndexOf("encrypt_") + 8);
                        String filePath = jsDir + jsName;
                        try {
                            byte[] bytes = response.body().bytes();
                            // A mismatched body is dropped before writing, so the existing file
                            // and stored MD5 stay as they were and the next update tries again.
                            if (!md5Matches(bytes, data.getMd5())) {
                                Logger.e("md5 mismatch: " + filePath);
                                return;
                            }
                            if (FileUtils.writeFile(bytes, filePath)) {
                                Logger.i("save md5: " + filePath);
                                // The MD5 is recorded only after a successful write, so a failed
                                // write leads to another download on a later update.
                                PrefsForParser.saveJsMd5(context, data.getIndex(), data.getMd5());
                            }
                        } catch (Exception e) {
                            Logger.e(e);
                        }
                    }
                }).build();
        updateJsUtil.asyncGetResp();
    }

    /**
     * Computes the lowercase hex MD5 of bytes and compares it case-insensitively with the trimmed
     * expected value; null bytes or a blank expected value give false.
     */
    private static boolean md5Matches(byte[] bytes, String expected) {
        if (bytes == null || StringUtils.isBlank(expected)) {
            return false;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff drops the sign, so each byte gives two hex digits, for example
                // -1 gives "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString().equalsIgnoreCase(expected.trim());
        } catch (NoSuchAlgorithmException e) {
            Logger.e(e);
            return false;
        }
    }

    /**
     * Writes the whole response body to filePath with no digest check; any exception is logged and
     * reported as false.
     */
    public static boolean writeFile(Response response, String filePath) {
        try {
            byte[] bytes = response.body().bytes();
            return FileUtils.writeFile(bytes, filePath);
        } catch (Exception e) {
            Logger.e(e);
        }
        return false;
    }

    /**
     * Builds <files dir>/js/parser/ with a trailing separator so file names can be appended
     * directly.
     */
    private static void setJsDir(Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append(context.getFilesDir().getAbsolutePath())
                .append(File.separator)
                .append("js")
                .append(File.separator)
                .append("parser")
                .append(File.separator);
        jsDir = sb.toString();
    }

    private static String getExtendJsDir() {
        // Built once from jsDir; if reached before setJsDir it keeps a path built on an empty
        // jsDir.
        if (extendJsDir == null) {
            StringBuilder sb = new StringBuilder();
            sb.append(jsDir)
                    .append("extend")
                    .append(File.separator);
            extendJsDir = sb.toString();
        }
        return extendJsDir;
    }

    /**
     * Repeats only the first step of parse and reports "1" when getParser returns a non-empty
     * array; the root script comes straight from the decoded copy, bypassing the cache and the
     * extend override.
     */
    public static void checkParser(final String url, final JsCallback parseCallback) {
        try {
            String jsStr = getDecryptJs("yt_source_root.js") + "getParser(" + JSON.toJSONString(url) + ");";
            JsLayer.evaluate(jsStr, new JsCallback() {
                @Override
                public void onResult(String result) {
                    try {
                        List<String> list = JSON.parseArray(result, String.class);
                        if (list.size() > 0) {
                            parseCallback.onResult("1");
                        } else {
                            parseCallback.onError("no js parser");
                        }
                    } catch (Exception e) {
                        Logger.e(e);
                        parseCallback.onError("java exception");
                    }
                }

                @Override
                public void onError(String message) {
                    parseCallback.onError("js error");
                }
            });
        } catch (Exception e) {
            parseCallback.onError("java exception");
        }
    }

}
