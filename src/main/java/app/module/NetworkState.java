/*
 * checkNetworkState reads the active network from ConnectivityManager and compares the result with
 * the cached flag. On a change it updates the flag, logs it and posts NetworkChangeEvent. Callers
 * that want the current state read networkAvailable directly.
 */
package app.module;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dalvenix.core.app.BaseApp;

import app.core.CoreUtils;
import app.logging.Logger;

/**
 * Whether the device has a connected network. checkNetworkState re-reads it (on each connectivity
 * broadcast or network callback) and posts a NetworkChangeEvent on the core event bus when it
 * changes.
 */
public final class NetworkState {
    /**
     * Starts true, so the first check posts an event only when the device turns out to be offline.
     */
    public static volatile boolean networkAvailable = true;

    private NetworkState() {
    }

    public static void checkNetworkState() {
        // Stays false when reading fails or no manager is returned, so those cases count as
        // offline.
        boolean available = false;
        try {
            ConnectivityManager manager = (ConnectivityManager) BaseApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            available = info != null && info.isConnected();
        } catch (Exception e) {
            Logger.errorException("NetworkState", e);
        }
        // Only a change posts an event; repeated callbacks with an unchanged state stay silent.
        if (available != networkAvailable) {
            networkAvailable = available;
            Logger.infoFormat("NetworkState", "network available: %b", available);
            // The event carries the new value, so subscribers need not read the shared field.
            CoreUtils.post(new NetworkChangeEvent(available));
        }
    }

    /** Posted when the network comes or goes. */
    public static final class NetworkChangeEvent {
        public final boolean available;

        public NetworkChangeEvent(boolean available) {
            this.available = available;
        }
    }
}
