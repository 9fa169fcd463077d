/*
 * Keeps responses in an in-memory LRU map by cache key; put fills any soft or hard expiry still at
 * zero with now plus the request's TTL.
 */
package network.cache;

import android.util.LruCache;

import network.model.CacheResponse;
import network.model.RetryableRequest;

public class MemoryCache extends PrioritizedTask<RetryableRequest, CacheResponse>
{
	/**
	 * Default LruCache sizing counts each entry as one, so this holds up to 2,097,152 responses.
	 */
	public LruCache<String, CacheResponse> cache = new LruCache<String, CacheResponse>(2 *
			                                                                                      1024 * 1024);

	@Override
	public void execute(RetryableRequest request, ResponseCallback<CacheResponse> callback)
	{
	}

	public void put(RetryableRequest request, CacheResponse response)
	{
		String key = request.getCacheKey();
		long now = System.currentTimeMillis();
		if (response.softExpireTime == 0)
		{
			long expire = now + request.getSoftTtl();
			// A TTL near Long.MAX_VALUE wraps the sum negative, so it is clamped to never expire.
			if (expire < 0)
				expire = Long.MAX_VALUE;
			response.softExpireTime = expire;
		}
		if (response.expireTime == 0)
		{
			long expire = now + request.getTtl();
			if (expire < 0)
				expire = Long.MAX_VALUE;
			response.expireTime = expire;
		}
		cache.put(key, response);
	}
}
