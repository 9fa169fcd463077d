/*
 * Forwards network gained and lost callbacks to DownloadManager2.onNetworkChanged, which checks
 * availability itself before restarting or stopping the active downloads.
 */
package app.download.core;

import android.net.ConnectivityManager;
import android.net.Network;

/**
 * DownloadManager网络回调监听器
 */
public class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {

    private final DownloadManager2 manager;

    public NetworkChangeCallback(DownloadManager2 manager) {
        this.manager = manager;
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        //网络变化相关操作
        DownloadManager2.onNetworkChanged(manager);
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);
        // Loss takes the same route, and onNetworkChanged picks the branch.
        DownloadManager2.onNetworkChanged(manager);
    }
}
