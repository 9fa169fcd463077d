/*
 * Process-wide singleton, created when Holder is first used, holding request listeners and an
 * executor named NetworkMonitorExecutor. The Notify runnables read its listeners and call each one
 * for start, delay, response and end events.
 */
package net.syrovel;

import request.RequestCall;
import app.net.error.ApiError;
import app.util.CallbackList;
import app.util.HandlerExecutor;

public class NetworkMonitor {

    /**
     * Read as an array by each Notify runnable, which calls every element in order.
     */
    public CallbackList<Listener> listeners;
    public final HandlerExecutor executor;

    private NetworkMonitor() {
        this.listeners = new CallbackList<>();
        this.executor = new HandlerExecutor("NetworkMonitorExecutor");
    }

    public interface Listener {
        void onRequestDelay(RequestCall request, long timeMs);

        void onRequestEnd(RequestCall request);

        void onRequestStart(RequestCall request);

        void onResponse(RequestCall request, ApiError apiError, long delayMs);
    }

    public static class Holder {
        public static final NetworkMonitor INSTANCE = new NetworkMonitor();
    }
}
