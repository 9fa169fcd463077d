/*
 * Runs one RPC through a cache policy. execute picks the AbstractCacheReader for the CachePolicy,
 * gives it the transport handler as its validator, and sends the reader's answers to
 * handleResponse, handleError or onFinish. handleResponse hands each result to a CacheDeliverTask,
 * flagged as from cache unless a BaseRequestHandler produced it, while onResult and notifyError
 * reach the subclass's onResponse and onError. The request getters (body, content type, retries,
 * timeout) only forward to the abstract hooks a subclass fills in. encodeBody therefore feeds both
 * the wire body and the cache key, so two calls with equal envelopes share one cache entry.
 */
package net.dralafen;

import app.net.base.Request;
import app.net.error.ApiError;
import http.cache.read.AbstractCacheReader;
import http.cache.read.CacheFirstReader;
import http.cache.read.CacheOrErrorReader;
import http.cache.read.CacheThenRefreshReader;
import http.cache.read.NetworkFallbackReader;
import http.cache.read.NetworkOnlyReader;
import network.cache.MemoryCache;
import network.cache.PrioritizedTask;
import network.model.ErrorResponse;
import network.model.RetryableRequest;
import request.RequestCall;
import request.ResultCallback;
import volley.adapter.BaseRequestHandler;

import java.util.Arrays;

/**
 * The cache-policy hub: runs a request through the reader of its CachePolicy on its transport
 * handler and delivers the outcome to onResponse or onError.
 */
public abstract class CacheRequest<Rsp> extends Request implements RetryableRequest<Rsp>, RequestCall<RetryableRequest<Rsp>, ErrorResponse, Rsp> {
    /**
     * The transport (HTTP or long link) chosen by the subclass.
     */
    public PrioritizedTask requestHandler;
    public MemoryCache memoryCache;

    public abstract void onResponse(Rsp response, boolean fromCache);

    public abstract void onError(ApiError error, boolean fromCache);

    @Override
    public abstract Object parseResponse(ErrorResponse response) throws ApiError;

    public abstract byte[] encodeBody();

    public abstract String getContentType();

    public abstract int getRetryTimes();

    public abstract int getTimeout();

    public abstract String getLogName();

    public abstract int getChannelType();

    public abstract boolean isAuthRequired();

    /**
     * Defaults to not retryable; a subclass overrides this to opt in.
     */
    public boolean isRetryable() {
        return false;
    }

    public void execute(CachePolicy policy) {
        AbstractCacheReader<Rsp> reader;
        // Any policy without a case here falls to the default NetworkOnlyReader.
        switch (policy) {
            case NetFirst:
                reader = new NetworkFallbackReader<>();
                break;
            case CacheOnly:
                reader = new CacheOrErrorReader<>();
                break;
            case CacheThenNet:
                reader = new CacheThenRefreshReader<>();
                break;
            case CacheFirst:
                reader = new CacheFirstReader<>();
                break;
            default:
                reader = new NetworkOnlyReader<>();
                break;
        }
        // requestHandler must be a BaseRequestHandler here, or the cast throws ClassCastException;
        // when no handler is set, the reader's validator is not touched.
        if (requestHandler != null) {
            reader.validator = (BaseRequestHandler) requestHandler;
        }
        // A cancel ends in onFinish only, with neither onResponse nor onError called, so a
        // subclass that needs a final step for every outcome must override onFinish.
        reader.execute(this, new ResultCallback<Rsp>() {
            @Override
            public void onResult(Rsp result, PrioritizedTask task) {
                handleResponse(result, task);
            }

            @Override
            public void onError(ApiError error, PrioritizedTask task) {
                handleError(error, task);
            }

            @Override
            public void onCancel() {
                onFinish();
            }
        });
    }

    @Override
    public void handleResponse(Object response, PrioritizedTask task) {
        // Results from the network handler are fresh; any other task served them from a cache.
        new CacheDeliverTask(this, response, !(task instanceof BaseRequestHandler)).run();
    }

    @Override
    public void onFinish() {
    }

    /**
     * Unchecked cast: data must already be the Rsp that parseResponse produced, or the
     * ClassCastException surfaces in the subclass's onResponse.
     */
    @SuppressWarnings("unchecked")
    public void onResult(Object data, boolean fromCache) {
        onResponse((Rsp) data, fromCache);
    }

    public void notifyError(ApiError error, boolean fromCache) {
        onError(error, fromCache);
    }

    @Override
    public int getMethod() {
        // POST: the envelope travels in the body.
        return 1;
    }

    @Override
    public byte[] getBody() {
        return encodeBody();
    }

    @Override
    public String getBodyContentType() {
        return getContentType();
    }

    @Override
    public int getRetryCount() {
        return getRetryTimes();
    }

    @Override
    public int getTimeoutMs() {
        return getTimeout();
    }

    /**
     * A multiplier of 1 keeps each retry's timeout at the same getTimeout value.
     */
    @Override
    public int getBackoffMultiplier() {
        return 1;
    }

    /**
     * No form params: the body comes only from getBody.
     */
    @Override
    public java.util.Map<String, String> getParams() {
        return null;
    }

    /**
     * Arrays.hashCode starts at 1 and takes 31 times the running value plus each byte, so for body
     * bytes {1, 2} the key is the url followed by "#994", since 31*1+1 = 32 and 31*32+2 = 994.
     */
    @Override
    public String getCacheKey() {
        // Every RPC shares one URL, so the key also holds the encoded envelope.
        return getUrl() + "#" + Arrays.hashCode(encodeBody());
    }

    /**
     * Soft and hard TTL are both 0 and shouldCache is true, so every response is offered for
     * caching with no lifetime set here.
     */
    @Override
    public long getSoftTtl() {
        return 0;
    }

    @Override
    public long getTtl() {
        return 0;
    }

    @Override
    public boolean shouldCache() {
        return true;
    }
}
