/*
 * Runnable that tells every NetworkMonitor listener, through onRequestStart, that a request has
 * begun.
 */
package net.syrovel;

import request.RequestCall;

public class NotifyRequestStart implements Runnable {
    public final NetworkMonitor monitor;
    public final RequestCall request;

    public NotifyRequestStart(NetworkMonitor networkMonitor, RequestCall request) {
        this.monitor = networkMonitor;
        this.request = request;
    }

    @Override
    public void run() {
        // When toArray returns null, no listener is notified and nothing is thrown.
        Object[] listeners = this.monitor.listeners.toArray();
        if (listeners != null) {
            for (Object obj : listeners) {
                ((NetworkMonitor.Listener) obj).onRequestStart(this.request);
            }
        }
    }
}
