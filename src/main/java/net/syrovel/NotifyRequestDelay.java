/*
 * Runnable that passes a request and a delay in milliseconds to every listener of a
 * NetworkMonitor.
 */
package net.syrovel;

import request.RequestCall;

public class NotifyRequestDelay implements Runnable {
    public final long timeMs;
    public final NetworkMonitor monitor;
    public final RequestCall request;

    public NotifyRequestDelay(NetworkMonitor networkMonitor, RequestCall request, long timeMs) {
        this.monitor = networkMonitor;
        this.request = request;
        this.timeMs = timeMs;
    }

    @Override
    public void run() {
        // Works on the array toArray returns; a null array means no listener is called.
        Object[] listeners = this.monitor.listeners.toArray();
        if (listeners != null) {
            for (Object obj : listeners) {
                ((NetworkMonitor.Listener) obj).onRequestDelay(this.request, this.timeMs);
            }
        }
    }
}
