/*
 * Request giving its cache key and soft and hard TTLs in milliseconds.
 */
package network.model;

public interface CacheableRequest extends Request
{
	String getCacheKey();

	long getSoftTtl();

	long getTtl();

}
