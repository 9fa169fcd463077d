/*
 * Callback contract for request completion: an end signal, an ApiError or a typed response, each
 * with its task.
 */
package app.net.base;

import app.net.error.ApiError;
import network.cache.PrioritizedTask;

public interface ResultCallback<Rsp> {
    void onFinish();

    void handleError(ApiError error, PrioritizedTask<?, ?> task);

    void handleResponse(Rsp response, PrioritizedTask<?, ?> task);
}
