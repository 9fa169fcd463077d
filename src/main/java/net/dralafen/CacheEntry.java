/*
 * Cached value with hard and soft expiry times in wall-clock milliseconds, where -1 means never
 * expires.
 */
package net.dralafen;

public class CacheEntry<T> {
    public final T data;
    public final long expireTime;
    public final long softExpireTime;

    public CacheEntry(T data, long expireTime, long softExpireTime) {
        this.data = data;
        this.expireTime = expireTime;
        this.softExpireTime = softExpireTime;
    }

    public boolean isExpired() {
        // Expired only once the clock is strictly past expireTime; expireTime 1000 checked at 1000
        // is still live.
        return this.expireTime != -1 && this.expireTime < System.currentTimeMillis();
    }

    public boolean isSoftExpired() {
        return this.softExpireTime != -1 && this.softExpireTime < System.currentTimeMillis();
    }
}
