/*
 * Carries one flag: true when DownloadManager2 starts tasks, false when none is running.
 */
package app.download.core;

public final class NetworkStateEvent {
    public final boolean connected;

    public NetworkStateEvent(boolean connected) {
        this.connected = connected;
    }
}
