/*
 * Runnable whose only action is throwing NullPointerException when its request is null.
 */
package net.dralafen;

import java.util.Objects;

public class RequestNullCheckTask implements Runnable {
    public final CacheRequest request;

    public RequestNullCheckTask(CacheRequest cacheRequest) {
        this.request = cacheRequest;
    }

    @Override
    public void run() {
        Objects.requireNonNull(request);
    }
}
