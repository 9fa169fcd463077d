package net.dralafen;

import app.net.convert.ResultParser;

/**
 * Lets a CacheRequest travel where a ResultParser is expected.
 */
public class CacheRequestWrapper extends ResultParser {
    public final CacheRequest request;

    public CacheRequestWrapper(CacheRequest cacheRequest) {
        request = cacheRequest;
    }
}
