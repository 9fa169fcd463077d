/*
 * Runnable that delivers a request's outcome, an ApiError and a delay in milliseconds to every
 * NetworkMonitor listener through onResponse.
 */
package net.syrovel;

import request.RequestCall;
import app.net.error.ApiError;

public class NotifyResponse implements Runnable {
    public final long delayMs;
    public final NetworkMonitor monitor;
    public final RequestCall request;
    /**
     * Stored as given, null included, and passed to each listener's onResponse.
     */
    public final ApiError response;

    public NotifyResponse(NetworkMonitor networkMonitor, RequestCall request, ApiError apiError, long delayMs) {
        this.monitor = networkMonitor;
        this.request = request;
        this.response = apiError;
        this.delayMs = delayMs;
    }

    @Override
    public void run() {
        // A null array from toArray leaves every listener uncalled.
        Object[] listeners = this.monitor.listeners.toArray();
        if (listeners != null) {
            for (Object obj : listeners) {
                ((NetworkMonitor.Listener) obj).onResponse(this.request, this.response, this.delayMs);
            }
        }
    }
}
