/*
 * Any cached result with soft and hard expiry millis; zero means unset.
 */
package network.model;

//基于LRU的其他结果
public class CacheResponse extends Response<Object>
{
	public long softExpireTime;
	public long expireTime;

	public CacheResponse(Object result)
	{
		super(result);
	}
}
