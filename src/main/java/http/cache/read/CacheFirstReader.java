package http.cache.read;

import net.jalvovia.client.core.Request;
import net.jalvovia.client.core.ResultCallback;
import network.model.ErrorResponse;
import network.model.RetryableRequest;

/**
 * Tries the cache first and uses the network when nothing usable is cached.
 */
public class CacheFirstReader<Rsp> extends AbstractCacheReader<Rsp> {

    @Override
    public void execute(Request<? extends RetryableRequest<Rsp>, ErrorResponse, Rsp> call, ResultCallback<Rsp> callback) {
        readCached(call, new CacheResultCallback(this, callback, call));
    }
}
