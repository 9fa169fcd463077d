/*
 * Three-way outcome of a policy reader: a result or an error, each with the PrioritizedTask that
 * produced it so the receiver can tell network from cache, or a cancel.
 */
package request;

import app.net.error.ApiError;
import network.cache.PrioritizedTask;

/**
 * Result of a policy reader, with the task (network handler or cache) that produced it.
 */
public interface ResultCallback<T> {
    void onResult(T result, PrioritizedTask task);

    void onError(ApiError error, PrioritizedTask task);

    void onCancel();
}
