/*
 * Asks the network first and, through NetworkFallbackCallback, falls back to cached data only when
 * the network request fails.
 */
package http.cache.read;

import request.RequestCall;
import request.ResultCallback;
import network.model.ErrorResponse;
import network.model.RetryableRequest;

public class NetworkFallbackReader<Rsp> extends AbstractCacheReader<Rsp> {

    @Override
    public void execute(RequestCall<? extends RetryableRequest<Rsp>, ErrorResponse, Rsp> call, ResultCallback<Rsp> callback) {
        readNetwork(call, new NetworkFallbackCallback(this, callback, call));
    }
}
