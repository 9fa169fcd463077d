/*
 * Callback behind CacheOrErrorReader that turns a cache read into the caller's result without
 * waiting on the network. Unexpired data is delivered, and if it is soft-expired, a network read
 * with no callback refreshes the caches in the background. Missing or expired data becomes a
 * NoContentException, and cache errors and cancellation pass straight through.
 */
package http.cache.read;

import request.RequestCall;
import request.ResultCallback;
import app.net.error.ApiError;
import app.net.error.NoContentException;
import network.cache.PrioritizedTask;
import net.dralafen.CacheEntry;

public class CacheFallbackCallback implements ResultCallback {

    public final CacheOrErrorReader<?> reader;
    public final ResultCallback callback;
    public final RequestCall call;

    public CacheFallbackCallback(CacheOrErrorReader<?> reader, ResultCallback callback, RequestCall call) {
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
                // The null callback means this refresh only updates the caches, because the caller
                // has already been answered.
                reader.readNetwork(call, null);
            }
        } else {
            NoContentException noContentException = new NoContentException();
            callback.onError(noContentException, metrics);
        }
    }

    @Override
    public void onCancel() {
        callback.onCancel();
    }

    @Override
    public void onError(ApiError apiError, PrioritizedTask metrics) {
        callback.onError(apiError, metrics);
    }
}
