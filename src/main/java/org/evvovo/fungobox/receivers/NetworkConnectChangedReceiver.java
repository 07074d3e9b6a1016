package org.evvovo.fungobox.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.jeremyliao.liveeventbus.LiveEventBus;

import org.evvovo.fungobox.event.NetworkChangeEvent;

/**
 * Posts NetworkChangeEvent on every connectivity change after registration (Home and Player
 * reconnect their WebSocket on it).
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    public void register(Context context, BroadcastReceiver receiver) {
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The sticky broadcast delivered at registration is the current state, not a change.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) && !isInitialStickyBroadcast()) {
            LiveEventBus.get(NetworkChangeEvent.class).post(new NetworkChangeEvent());
        }
    }
}
