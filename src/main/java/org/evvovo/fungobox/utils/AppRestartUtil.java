package org.evvovo.fungobox.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Starts the app again from its launcher activity (after a package update).
 */
public class AppRestartUtil {

    public static void reStartApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}
