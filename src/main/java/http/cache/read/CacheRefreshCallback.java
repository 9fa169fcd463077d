/*
 * Callback behind CacheThenRefreshReader: any unexpired cached data is delivered at once, and then
 * the network is always asked with the caller's callback. A caller can therefore get onResult
 * twice, cached data first and network data second. When the cache had nothing usable, the caller
 * gets only the network outcome.
 */
package http.cache.read;

import request.RequestCall;
import request.ResultCallback;
import app.net.error.ApiError;
import network.cache.PrioritizedTask;
import net.dralafen.CacheEntry;

public class CacheRefreshCallback implements ResultCallback {

    public final CacheThenRefreshReader<?> reader;
    public final ResultCallback callback;
    public final RequestCall call;

    public CacheRefreshCallback(CacheThenRefreshReader<?> reader, ResultCallback callback, RequestCall call) {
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
        }
        // Soft expiry needs no check here, since the network runs on every path.
        reader.readNetwork(call, callback);
    }

    @Override
    public void onCancel() {
        callback.onCancel();
    }

    /**
     * Cache errors are not passed on here; the network is asked instead.
     */
    @Override
    public void onError(ApiError apiError, PrioritizedTask metrics) {
        reader.readNetwork(call, callback);
    }
}
