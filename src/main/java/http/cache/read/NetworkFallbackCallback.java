/*
 * Callback behind NetworkFallbackReader: a network result passes straight to the caller, and a
 * network error starts a cache read instead of being reported at once. The cache read answers with
 * unexpired data and refreshes in the background when that data is soft-expired. With no usable
 * data or a failing cache read, the caller gets the original network error rather than the
 * cache's. Cancellation from either read is not forwarded to the caller.
 */
package http.cache.read;

import request.RequestCall;
import request.ResultCallback;
import app.net.error.ApiError;
import network.cache.PrioritizedTask;
import net.dralafen.CacheEntry;

public class NetworkFallbackCallback implements ResultCallback {

    public final NetworkFallbackReader<?> reader;
    public final ResultCallback callback;
    public final RequestCall call;

    public NetworkFallbackCallback(NetworkFallbackReader<?> reader, ResultCallback callback, RequestCall call) {
        this.reader = reader;
        this.callback = callback;
        this.call = call;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResult(Object obj, PrioritizedTask metrics) {
        callback.onResult(obj, metrics);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onError(ApiError error, PrioritizedTask metrics) {
        // network failed: fall back to the cache, reporting the network error if that has nothing
        reader.readCached(call, new ResultCallback() {
            @Override
            public void onResult(Object result, PrioritizedTask metrics) {
                CacheEntry<?> entry = (CacheEntry<?>) result;
                Object data = entry.isExpired() ? null : entry.data;
                if (data != null) {
                    callback.onResult(data, metrics);
                    if (entry.isSoftExpired()) {
                        // This second network request has no callback, so it can only update the
                        // caches.
                        reader.readNetwork(call, null);
                    }
                } else {
                    callback.onError(error, metrics);
                }
            }

            @Override
            public void onError(ApiError apiError, PrioritizedTask metrics) {
                callback.onError(error, metrics);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void onCancel() {
    }
}
