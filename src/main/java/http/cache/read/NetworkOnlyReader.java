package http.cache.read;

import net.jalvovia.client.core.Request;
import net.jalvovia.client.core.ResultCallback;
import network.model.ErrorResponse;
import network.model.RetryableRequest;

/**
 * Always uses the network and never writes responses to the caches.
 */
public class NetworkOnlyReader<Rsp> extends AbstractCacheReader<Rsp> {

    @Override
    public void execute(Request<? extends RetryableRequest<Rsp>, ErrorResponse, Rsp> call, ResultCallback<Rsp> callback) {
        readNetwork(call, callback);
    }

    @Override
    public boolean isCacheEnabled() {
        return false;
    }
}
