package org.evvovo.jslayer;

import android.content.Context;

import com.evgenii.jsevaluator.JsEvaluator;
import com.evgenii.jsevaluator.interfaces.JsCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.evvovo.helpers.Logger;

/**
 * Runs the parser's JavaScript on one shared JsEvaluator and reads scripts from the app's assets.
 */
public class JsLayer {
    private static Context context;
    private static JsEvaluator jsEvaluator;

    /**
     * Later calls keep the evaluator made by the first.
     */
    public static synchronized void init(Context ctx) {
        if (jsEvaluator == null) {
            context = ctx.getApplicationContext();
            jsEvaluator = new JsEvaluator(context);
        }
    }

    public static boolean isInit() {
        return jsEvaluator != null;
    }

    /**
     * The callback gets the value of the script's last expression as text, or the error.
     */
    public static void evaluate(String js, JsCallback callback) {
        jsEvaluator.evaluate(js, callback);
    }

    /**
     * The asset's text as UTF-8, or "" when it is missing.
     */
    public static String assetFileToString(String path) {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            Logger.e("asset missing: " + path);
            return "";
        }
    }
}
