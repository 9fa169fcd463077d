/*
 * Turns a disk cache entry from AbstractCacheReader.readCached into a CacheEntry for the wrapping
 * callback. The stored bytes are parsed by the call as if they were a fresh network body. The
 * result is put into the memory cache and delivered with the entry's stored expiry times.
 */
package http.cache.read;

import java.util.Collections;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import request.RequestCall;
import request.ResultCallback;
import app.net.error.ApiError;
import app.net.error.EmptyResponseException;
import network.cache.ResponseCallback;
import network.model.BeanResponse;
import network.model.CacheResponse;
import network.model.ErrorResponse;
import network.model.RetryableRequest;
import net.jalvovia.HttpManager;
import net.dralafen.CacheEntry;

public class CacheReadCallback implements ResponseCallback {

    public final AbstractCacheReader<?> reader;
    public final RequestCall call;
    public final RetryableRequest request;
    public final ResultCallback callback;

    public CacheReadCallback(AbstractCacheReader<?> reader, RequestCall call, RetryableRequest request, ResultCallback callback) {
        this.reader = reader;
        this.call = call;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onError(ApiError apiError) {
        // A failed read or parse drops the disk entry so the next read does not hit the same bad
        // data.
        String key = request.getCacheKey();
        HttpManager.config.cache.remove(key);
        callback.onError(apiError, reader.cachePolicy);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Object result) throws ApiError {
        Cache.Entry saved = ((BeanResponse) result).result;
        CacheEntry<?> entry;
        if (saved == null) {
            // nothing cached: an entry without data that counts as expired
            entry = new CacheEntry<>(null, -2L, -2L);
        } else {
            // Synthetic response with status 200, the stored bytes, no headers, not-modified false
            // and zero network time.
            NetworkResponse rsp = new NetworkResponse(200, saved.data, Collections.emptyMap(), false, 0L);

            // 构造一个OK的Response
            Object parsedResult = call.parseResponse(new ErrorResponse(rsp));
            // The memory put happens before the null check, so even an empty parse replaces the
            // memory entry.
            AbstractCacheReader.cacheUpdater.put(request, new CacheResponse(parsedResult));
            if (parsedResult == null) {
                throw new EmptyResponseException();
            } else {
                entry = new CacheEntry<>(parsedResult, saved.ttl, saved.softTtl);
            }
        }
        callback.onResult(entry, reader.cachePolicy);
    }

    @Override
    public void onCancel() {
        callback.onCancel();
    }
}
