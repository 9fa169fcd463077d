/*
 * Cacheable HTTP request with an extra flag saying whether to cache it.
 */
package network.model;

public interface RetryableRequest<Rsp> extends Request, CacheableRequest, HttpRequest
{
	boolean shouldCache();
}
