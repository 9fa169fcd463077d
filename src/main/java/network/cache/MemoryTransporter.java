/*
 * MemoryCache with a caller-chosen LRU bound whose map logs every removal.
 */
package network.cache;

import android.util.LruCache;

import app.logging.Logger;
import network.model.CacheResponse;

public class MemoryTransporter extends MemoryCache
{
	public MemoryTransporter(final int maxSize)
	{
		super();
		cache = new LruCache<String, CacheResponse>(maxSize)
		{
			// LruCache calls this on eviction and on explicit remove or replacement; evicted tells
			// which.
			@Override
			public void entryRemoved(boolean evicted, String key, CacheResponse oldValue, CacheResponse newValue)
			{
				Logger.debugFormat("MemoryTransporter", "entryRemoved evicted:%b key:%s", evicted, key);
			}
		};
	}
}
