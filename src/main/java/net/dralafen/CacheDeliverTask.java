/*
 * Runnable that, when run, hands its stored data and flag to the request's onResult.
 */
package net.dralafen;

import java.util.Objects;

public class CacheDeliverTask implements Runnable {
    public final Object data;
    public final CacheRequest request;
    /**
     * Passed unchanged as onResult's second argument, matching CacheListener's fromCache
     * parameter.
     */
    public final boolean fromCache;

    public CacheDeliverTask(CacheRequest cacheRequest, Object obj, boolean fromCache) {
        this.request = cacheRequest;
        this.data = obj;
        this.fromCache = fromCache;
    }

    @Override
    public void run() {
        request.onResult(data, fromCache);
        Objects.requireNonNull(request);
    }
}
