/*
 * Answers from the cache only, through CacheFallbackCallback: when there is no usable entry, the
 * caller gets a NoContentException instead of a network request.
 */
package http.cache.read;

import request.RequestCall;
import request.ResultCallback;
import network.model.ErrorResponse;
import network.model.RetryableRequest;

public class CacheOrErrorReader<Rsp> extends AbstractCacheReader<Rsp> {

    @Override
    public void execute(RequestCall<? extends RetryableRequest<Rsp>, ErrorResponse, Rsp> call, ResultCallback<Rsp> callback) {
        readCached(call, new CacheFallbackCallback(this, callback, call));
    }
}
