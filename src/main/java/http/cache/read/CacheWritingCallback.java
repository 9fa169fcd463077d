/*
 * Receives the outcome of a network request started by AbstractCacheReader.readNetwork and reports
 * it, with its latency, to NetworkMonitor. It parses and delivers the result. When the request and
 * reader allow caching, it then stores the result in the shared memory cache and builds a Volley
 * Cache.Entry for the disk cache from the response headers. Expiry comes from Cache-Control, else
 * from Expires minus Date, else from the request's own TTL defaults.
 */
package http.cache.read;

import android.os.SystemClock;

import java.util.Map;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;
import request.RequestCall;
import request.ResultCallback;
import app.net.error.ApiError;
import app.net.error.EmptyResponseException;
import network.cache.ResponseCallback;
import network.model.CacheResponse;
import network.model.ErrorResponse;
import network.model.RetryableRequest;
import net.jalvovia.HttpManager;
import net.syrovel.NetworkMonitor;
import net.syrovel.NotifyResponse;

public class CacheWritingCallback implements ResponseCallback {

    public final AbstractCacheReader<?> reader;
    public final RequestCall call;
    /**
     * Taken from SystemClock.elapsedRealtime() in readNetwork and subtracted from the same clock
     * to get the latency in milliseconds.
     */
    public final long startTime;
    /**
     * Null when the request is only a background cache refresh, so every call on it is guarded.
     */
    public final ResultCallback callback;
    public final RetryableRequest request;

    public CacheWritingCallback(AbstractCacheReader<?> reader, RequestCall call, long startTime, ResultCallback callback, RetryableRequest request) {
        this.reader = reader;
        this.call = call;
        this.startTime = startTime;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onError(ApiError apiError) {
        if (callback != null) {
            callback.onError(apiError, reader.validator);
        }
        NetworkMonitor monitor = NetworkMonitor.Holder.INSTANCE;
        long delay = SystemClock.elapsedRealtime() - startTime;
        monitor.executor.handler.post(new NotifyResponse(monitor, call, apiError, delay));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Object result) throws ApiError {
        network.model.NetworkResponse response = (network.model.NetworkResponse) result;
        // Success is reported to the monitor before parsing, so the latency is recorded even if
        // parsing then fails.
        NetworkMonitor monitor = NetworkMonitor.Holder.INSTANCE;
        long delay = SystemClock.elapsedRealtime() - startTime;
        monitor.executor.handler.post(new NotifyResponse(monitor, call, null, delay));
        Object parsedResult = call.parseResponse(new ErrorResponse((NetworkResponse) response.result));
        // An empty parse throws before any caching, which leaves both caches unchanged.
        if (parsedResult == null) {
            throw new EmptyResponseException();
        } else {
            // The caller is answered before the caches are written.
            if (callback != null) {
                callback.onResult(parsedResult, reader.validator);
            }
        }
        if (request.shouldCache() && reader.isCacheEnabled()) {
            // The memory entry is set here whatever the headers below allow for the disk entry.
            AbstractCacheReader.cacheUpdater.put(request, new CacheResponse(parsedResult));
            NetworkResponse networkResponse = (NetworkResponse) response.result;
            long now = System.currentTimeMillis();
            Map<String, String> headers = networkResponse.headers;
            String dateValue = headers.get("Date");
            long serverDate;
            if (dateValue != null) {
                // A missing Date header leaves serverDate at 0, which disables the Expires path
                // below.
                serverDate = HttpHeaderParser.parseDateAsEpoch(dateValue);
            } else {
                serverDate = 0L;
            }
            String cacheControl = headers.get("Cache-Control");
            Cache.Entry entry;
            parseHeaders:
            {
                long maxAge = 0L;
                long staleWhileRevalidate = 0L;
                boolean mustRevalidate = false;
                boolean hasCacheControl = false;
                if (cacheControl != null) {
                    hasCacheControl = true;
                    // Directives are matched case-sensitively after trimming, and a number that
                    // fails to parse leaves its value at 0.
                    String[] tokens = cacheControl.split(",");
                    for (int i = 0; i < tokens.length; i++) {
                        String token = tokens[i].trim();
                        if (token.equals("no-cache") || token.equals("no-store")) {
                            // the response must not be cached at all
                            entry = null;
                            break parseHeaders;
                        }
                        if (token.startsWith("max-age=")) {
                            try {
                                maxAge = Long.parseLong(token.substring(8));
                            } catch (Exception ignored) {
                            }
                        } else if (token.startsWith("stale-while-revalidate=")) {
                            try {
                                staleWhileRevalidate = Long.parseLong(token.substring(23));
                            } catch (Exception ignored) {
                            }
                        } else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
                            // Either directive removes the stale-while-revalidate grace period.
                            mustRevalidate = true;
                        }
                    }
                }
                String expiresValue = headers.get("Expires");
                long serverExpires;
                if (expiresValue != null) {
                    serverExpires = HttpHeaderParser.parseDateAsEpoch(expiresValue);
                } else {
                    serverExpires = 0L;
                }
                String lastModifiedValue = headers.get("Last-Modified");
                long lastModified = lastModifiedValue != null ? HttpHeaderParser.parseDateAsEpoch(lastModifiedValue) : 0L;
                String serverEtag = headers.get("ETag");
                long softExpire;
                long finalExpire;
                // Example: max-age=60, stale-while-revalidate=30 and now 1,000,000 give softExpire
                // 1,060,000 and finalExpire 1,090,000, or 1,060,000 with must-revalidate. A
                // Cache-Control without max-age gives softExpire equal to now, so the soft TTL is
                // already reached and the request defaults below do not apply.
                if (hasCacheControl) {
                    softExpire = maxAge * 1000L + now;
                    if (mustRevalidate) {
                        finalExpire = softExpire;
                    } else {
                        finalExpire = staleWhileRevalidate * 1000L + softExpire;
                    }
                } else {
                    // Without Cache-Control, freshness is the server's Expires minus Date, moved
                    // onto the local clock: Date T and Expires T+120,000 give now+120,000. A
                    // missing Date, or an Expires before Date, gives 0, which makes the request
                    // defaults apply.
                    softExpire = serverDate > 0L && serverExpires >= serverDate ? serverExpires - serverDate + now : 0L;
                    finalExpire = softExpire;
                }
                entry = new Cache.Entry();
                entry.data = networkResponse.data;
                entry.etag = serverEtag;
                entry.softTtl = softExpire;
                entry.ttl = finalExpire;
                entry.serverDate = serverDate;
                entry.lastModified = lastModified;
                entry.responseHeaders = headers;
            }
            if (entry != null) {
                // fall back to the request's defaults, clamping overflow to Long.MAX_VALUE
                long currentTime = System.currentTimeMillis();
                // Zero means the headers gave no freshness, as when neither Cache-Control nor a
                // valid Date/Expires pair was present.
                if (entry.softTtl == 0L) {
                    long softTtl = request.getSoftTtl() + currentTime;
                    entry.softTtl = softTtl < 0L ? Long.MAX_VALUE : softTtl;
                }
                if (entry.ttl == 0L) {
                    long ttl = request.getTtl() + currentTime;
                    entry.ttl = ttl >= 0L ? ttl : Long.MAX_VALUE;
                }
            }
            String cacheKey = request.getCacheKey();
            Cache cache = HttpManager.config.cache;
            // A null entry, from no-cache or no-store, also evicts any older disk entry for this
            // key.
            if (entry != null) {
                cache.put(cacheKey, entry);
            } else {
                cache.remove(cacheKey);
            }
        }
    }

    @Override
    public void onCancel() {
        if (callback != null) {
            callback.onCancel();
        }
        // Cancellation is reported as the request's end, with no response or latency.
        NetworkMonitor monitor = NetworkMonitor.Holder.INSTANCE;
        monitor.executor.handler.post(new net.syrovel.NotifyRequestEnd(monitor, call));
    }
}
