/*
 * Callback contract through which a CacheRequest is handed over.
 */
package net.dralafen;

public interface CacheCallback {
    void onRequest(CacheRequest cacheRequest);
}
