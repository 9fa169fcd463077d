/*
 * Base for handlers that answer a call from the cache, the network or both, with each subclass
 * choosing the order in execute. readCached looks in the shared memory cache and, on a miss, reads
 * the disk cache and hands the entry to CacheReadCallback. Either way the subclass's callback gets
 * a CacheEntry that carries expiry times and may have no data. readNetwork reports the request
 * start to NetworkMonitor and runs the request through validator with a CacheWritingCallback,
 * which delivers the parsed result and stores it when caching is allowed.
 */
package http.cache.read;

import android.os.SystemClock;

import com.android.volley.Cache;
import request.RequestCall;
import request.ResultCallback;
import app.net.error.ApiError;
import app.net.error.WrappedException;
import request.handler.RequestHandler;
import network.cache.MemoryCache;
import network.cache.MemoryRequestHandler;
import network.model.BeanResponse;
import network.model.CacheResponse;
import network.model.ErrorResponse;
import network.model.RetryableRequest;
import volley.adapter.BaseRequestHandler;
import volley.adapter.RequestDispatcher;
import app.logging.Logger;
import app.util.HandlerExecutor;
import net.jalvovia.HttpManager;
import net.syrovel.NetworkMonitor;
import net.syrovel.NotifyRequestStart;
import net.dralafen.CacheEntry;
import net.dralafen.CacheRequest;

public abstract class AbstractCacheReader<Rsp> extends RequestHandler<RetryableRequest<Rsp>, ErrorResponse, Rsp> {

    /**
     * Memory cache shared by all readers; CacheReadCallback and CacheWritingCallback also write
     * parsed results into it.
     */
    public static MemoryCache cacheUpdater = new MemoryCache();
    public static final HandlerExecutor cacheExecutor = new HandlerExecutor("http_function_read_cache");
    /**
     * Passed as the second callback argument for outcomes read from the disk cache.
     */
    public MemoryRequestHandler cachePolicy = new MemoryRequestHandler();
    /**
     * Runs network requests and is the second callback argument for their outcomes.
     */
    public BaseRequestHandler validator = new RequestDispatcher();

    public void readCached(RequestCall<? extends RetryableRequest<Rsp>, ErrorResponse, Rsp> call, ResultCallback<CacheEntry<Rsp>> callback) {
        CacheRequest request = (CacheRequest) call;

        CacheResponse cacheResponse = cacheUpdater.cache.get(request.getCacheKey());
        if (cacheResponse == null) {
            cacheResponse = new CacheResponse(null);
        }

        Rsp data;
        try {
            data = (Rsp) cacheResponse.result;
        } catch (ClassCastException e) {
            cacheUpdater.put(request, new CacheResponse(null));
            callback.onError(new WrappedException(e), cacheUpdater);
            return;
        }

        // A memory hit reports its stored expiry times so the subclass callback can judge
        // freshness.
        if (data != null) {
            long ttl = cacheResponse.expireTime;
            long softTtl = cacheResponse.softExpireTime;
            CacheEntry<Rsp> entry = new CacheEntry<>(data, ttl, softTtl);
            callback.onResult(entry, cacheUpdater);
        } else {
            // not in memory: look the request up in the disk cache
            CacheReadCallback readCallback = new CacheReadCallback(this, call, request, callback);
            // The disk read runs in the calling thread, and a failing lookup is only logged, so it
            // counts as not cached. An ApiError thrown by readCallback.onResponse goes to
            // readCallback.onError, which removes the disk entry.
            try {
                String key = request.getCacheKey();
                Cache.Entry entry = null;
                try {
                    entry = HttpManager.config.cache.get(key);
                } catch (Exception e) {
                    Logger.error("error when getCache for key %s", key);
                    Logger.errorThrowable(this, "stack when getCache ", e);
                }
                readCallback.onResponse(new BeanResponse(entry));
            } catch (ApiError e) {
                readCallback.onError(e);
            }
        }
    }

    public void readNetwork(RequestCall<? extends RetryableRequest<Rsp>, ErrorResponse, Rsp> call, ResultCallback<Rsp> callback) {
        CacheRequest request = (CacheRequest) call;
        long startTime = SystemClock.elapsedRealtime();
        NetworkMonitor monitor = NetworkMonitor.Holder.INSTANCE;
        monitor.executor.handler.post(new NotifyRequestStart(monitor, call));
        validator.execute(request, new CacheWritingCallback(this, call, startTime, callback, request));
    }

    /**
     * NetworkOnlyReader returns false here so its network responses are not cached.
     */
    public boolean isCacheEnabled() {
        return true;
    }
}
