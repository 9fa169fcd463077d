package net.syrovel;

import app.sdk.core.request.Request;
import app.sdk.core.request.error.ApiError;
import app.util.CallbackList;
import app.util.HandlerExecutor;

/**
 * Single shared monitor reachable through Holder.INSTANCE, because the constructor is private.
 */
public class NetworkMonitor {

    public CallbackList<Listener> listeners;
    public final HandlerExecutor executor;

    private NetworkMonitor() {
        this.listeners = new CallbackList<>();
        // Notification tasks can be run on this named executor, off the caller's thread.
        this.executor = new HandlerExecutor("NetworkMonitorExecutor");
    }

    public interface Listener {
        void onRequestDelay(Request request, long timeMs);

        void onRequestEnd(Request request);

        void onRequestStart(Request request);

        void onResponse(Request request, ApiError apiError, long delayMs);
    }

    public static class Holder {
        /**
         * Created lazily, on the first access to Holder, by JVM class initialization.
         */
        public static final NetworkMonitor INSTANCE = new NetworkMonitor();
    }
}
