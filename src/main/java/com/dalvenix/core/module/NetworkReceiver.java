/*
 * Broadcast receiver that logs each incoming action and then asks NetworkState to re-check
 * connectivity, whatever the intent carries.
 */
package com.dalvenix.core.module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.logging.Logger;
import app.module.NetworkState;

/**
 * NetworkReceiver: 网络状态的广播接收者
 */
public class NetworkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debugFormat("NetworkReceiver", "received broadcast: %s", intent.getAction());
        NetworkState.checkNetworkState();
    }

}
