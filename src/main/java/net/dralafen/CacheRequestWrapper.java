package net.dralafen;

import app.sdk.core.request.base.BaseRequest;

/**
 * Lets a CacheRequest travel where a BaseRequest is expected.
 */
public class CacheRequestWrapper extends BaseRequest {
    public final CacheRequest request;

    public CacheRequestWrapper(CacheRequest cacheRequest) {
        request = cacheRequest;
    }
}
