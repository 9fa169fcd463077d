/*
 * Both callbacks trigger a full recheck instead of using the Network passed in. Losing one network
 * can still leave another active, and checkNetworkState reads whichever network is active.
 */
package app.module;

import android.net.ConnectivityManager;
import android.net.Network;

/**
 * The core module's network callback: each time a network comes or goes, NetworkState re-reads
 * whether the device is connected.
 */
public class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        NetworkState.checkNetworkState();
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);
        NetworkState.checkNetworkState();
    }
}
