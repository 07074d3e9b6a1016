/*
 * Restarts the app after a package update, but only while CommonCache.isMK() holds; otherwise
 * every broadcast is ignored. For PACKAGE_REPLACED it restarts only if the broadcast's data string
 * mentions org.evvovo.fungobox, while MY_PACKAGE_REPLACED, which concerns this app's own package,
 * restarts with no further check. Both action names are compared ignoring case.
 */
package org.evvovo.fungobox.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.evvovo.common.CommonCache;
import org.evvovo.fungobox.utils.AppRestartUtil;

import timber.log.Timber;

public class ReplaceReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (CommonCache.isMK()) {
            Timber.tag("ReplaceReceiver").e("action = "+intent.getAction());
            if ("android.intent.action.PACKAGE_REPLACED".equalsIgnoreCase(intent.getAction())) {
                // The data string is a package URI such as package:org.evvovo.fungobox, so
                // contains matches the name inside it where equals would not.
                String packageName = intent.getDataString();
                Timber.tag("ReplaceReceiver").e("packageName = "+packageName);
                if (!TextUtils.isEmpty(packageName)
                        && packageName.contains("org.evvovo.fungobox")) {
                    AppRestartUtil.reStartApp(context);
                }

            } else if ("android.intent.action.MY_PACKAGE_REPLACED".equalsIgnoreCase(intent.getAction())) {
                AppRestartUtil.reStartApp(context);
            }
        }
    }
}
