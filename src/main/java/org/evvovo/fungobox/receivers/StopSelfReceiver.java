/*
 * Finishes every activity tracked by ActivityUtils on any broadcast it receives, without checking
 * the intent's action.
 */
package org.evvovo.fungobox.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;

public class StopSelfReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ActivityUtils.finishAllActivities();
    }
}
