// Stand-in for js-evaluator (com.evgenii.jsevaluator.JsEvaluator, not served): evaluates JavaScript for real by
// handing it on to Mozilla Rhino (org.mozilla:rhino, ES6 level, interpreted, no access to Java) on one engine
// thread, each script in a fresh scope, and calls back on the main thread with the script's value as JS text
// (String(value)) or the error message. getWebView() is a plain WebView for the callers' page loading.
package com.evgenii.jsevaluator;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import com.evgenii.jsevaluator.interfaces.JsCallback;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.mozilla.javascript.Scriptable;

public class JsEvaluator {
    private static final ExecutorService ENGINE = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "JsEvaluator");
        t.setDaemon(true);
        return t;
    });

    private final Context context;
    private WebView webView;

    public JsEvaluator(Context context) { this.context = context; }

    public WebView getWebView() {
        if (webView == null) webView = new WebView(context);
        return webView;
    }

    public void evaluate(String js) { evaluate(js, null); }

    public void evaluate(String js, JsCallback callback) {
        ENGINE.execute(() -> {
            org.mozilla.javascript.Context cx = org.mozilla.javascript.Context.enter();
            Runnable answer;
            try {
                cx.setLanguageVersion(org.mozilla.javascript.Context.VERSION_ES6);
                cx.setOptimizationLevel(-1);
                Scriptable scope = cx.initSafeStandardObjects();
                String result = org.mozilla.javascript.Context.toString(cx.evaluateString(scope, js, "JsEvaluator", 1, null));
                answer = () -> callback.onResult(result);
            } catch (RuntimeException | StackOverflowError e) {
                answer = () -> callback.onError(e.getMessage());
            } finally {
                org.mozilla.javascript.Context.exit();
            }
            if (callback != null) new Handler(Looper.getMainLooper()).post(answer);
        });
    }

    public void destroy() {
        if (webView != null) webView.destroy();
        webView = null;
    }
}
