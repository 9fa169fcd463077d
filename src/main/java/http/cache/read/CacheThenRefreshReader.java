/*
 * Serves cached data right away and then always fetches from the network, through
 * CacheRefreshCallback, so the caller gets the fresh result too.
 */
package http.cache.read;

import request.RequestCall;
import request.ResultCallback;
import network.model.ErrorResponse;
import network.model.RetryableRequest;

public class CacheThenRefreshReader<Rsp> extends AbstractCacheReader<Rsp> {

    @Override
    public void execute(RequestCall<? extends RetryableRequest<Rsp>, ErrorResponse, Rsp> call, ResultCallback<Rsp> callback) {
        readCached(call, new CacheRefreshCallback(this, callback, call));
    }
}
