package http.cache.read;

import net.jalvovia.client.core.Request;
import net.jalvovia.client.core.ResultCallback;
import net.jalvovia.client.core.error.ApiError;
import net.jalvovia.client.core.error.NoContentException;
import network.cache.PrioritizedTask;
import net.jalvovia.client.volley.request.CacheEntry;

/**
 * Cache-only policy: returns cached data, or NoContentException when nothing usable is cached; the
 * network is used only for a background refresh.
 */
public class CacheFallbackCallback implements ResultCallback {

    public final CacheOrErrorReader<?> reader;
    public final ResultCallback callback;
    public final Request call;

    public CacheFallbackCallback(CacheOrErrorReader<?> reader, ResultCallback callback, Request call) {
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
            // A soft-expired entry is still served while a silent refresh updates the caches.
            if (entry.isSoftExpired()) {
                reader.readNetwork(call, null);
            }
        } else {
            NoContentException noContentException = new NoContentException();
            // An expired or missing entry is reported as an error, not fetched from the network.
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
