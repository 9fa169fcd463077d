/*
 * Reads the cache first and falls back to the network through CacheResultCallback when nothing
 * usable is cached or the cache read fails.
 */
package http.cache.read;

import request.RequestCall;
import request.ResultCallback;
import network.model.ErrorResponse;
import network.model.RetryableRequest;

public class CacheFirstReader<Rsp> extends AbstractCacheReader<Rsp> {

    @Override
    public void execute(RequestCall<? extends RetryableRequest<Rsp>, ErrorResponse, Rsp> call, ResultCallback<Rsp> callback) {
        readCached(call, new CacheResultCallback(this, callback, call));
    }
}
