/*
 * Runnable that reports a request's end to every NetworkMonitor listener via onRequestEnd.
 */
package net.syrovel;

import request.RequestCall;

public class NotifyRequestEnd implements Runnable {
    public final NetworkMonitor monitor;
    public final RequestCall request;

    public NotifyRequestEnd(NetworkMonitor networkMonitor, RequestCall request) {
        this.monitor = networkMonitor;
        this.request = request;
    }

    @Override
    public void run() {
        // A null array from toArray skips notification entirely instead of failing.
        Object[] listeners = this.monitor.listeners.toArray();
        if (listeners != null) {
            for (Object obj : listeners) {
                ((NetworkMonitor.Listener) obj).onRequestEnd(this.request);
            }
        }
    }
}
