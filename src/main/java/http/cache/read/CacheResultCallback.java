/*
 * Callback behind CacheFirstReader: unexpired cached data answers the caller, with a background
 * refresh when it is soft-expired. Missing or expired data, or a cache error, hands the caller's
 * callback to a network read. Cancellation passes straight through.
 */
package http.cache.read;

import request.RequestCall;
import request.ResultCallback;
import app.net.error.ApiError;
import network.cache.PrioritizedTask;
import net.dralafen.CacheEntry;

public class CacheResultCallback implements ResultCallback {

    public final ResultCallback callback;
    public final RequestCall call;
    public final CacheFirstReader<?> reader;

    public CacheResultCallback(CacheFirstReader<?> reader, ResultCallback callback, RequestCall call) {
        this.reader = reader;
        this.callback = callback;
        this.call = call;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResult(Object obj, PrioritizedTask metrics) {
        CacheEntry<?> entry = (CacheEntry<?>) obj;
        Object data = entry.isExpired() ? null : entry.data;
        if (data != null) {
            callback.onResult(data, metrics);
            if (entry.isSoftExpired()) {
                // No callback is given because the caller already has data, so this request only
                // refreshes the caches.
                reader.readNetwork(call, null);
            }
        } else {
            // The network outcome, result or error, now goes to the caller.
            reader.readNetwork(call, callback);
        }
    }

    @Override
    public void onCancel() {
        callback.onCancel();
    }

    @Override
    public void onError(ApiError apiError, PrioritizedTask metrics) {
        // Cache errors are not reported; the network is tried and answers the caller.
        reader.readNetwork(call, callback);
    }
}
