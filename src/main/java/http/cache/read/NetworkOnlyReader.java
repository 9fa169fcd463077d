/*
 * Sends every call straight to the network, and by returning false from isCacheEnabled, keeps the
 * responses out of both caches.
 */
package http.cache.read;

import request.RequestCall;
import request.ResultCallback;
import network.model.ErrorResponse;
import network.model.RetryableRequest;

public class NetworkOnlyReader<Rsp> extends AbstractCacheReader<Rsp> {

    @Override
    public void execute(RequestCall<? extends RetryableRequest<Rsp>, ErrorResponse, Rsp> call, ResultCallback<Rsp> callback) {
        readNetwork(call, callback);
    }

    @Override
    public boolean isCacheEnabled() {
        return false;
    }
}
