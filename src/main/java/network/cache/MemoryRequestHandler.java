/*
 * Task type for cacheable requests yielding BeanResponse; its execute body is empty, so running it
 * has no effect.
 */
package network.cache;

import network.model.BeanResponse;
import network.model.CacheableRequest;

public class MemoryRequestHandler extends PrioritizedTask<CacheableRequest, BeanResponse>
{
	@Override
	public void execute(CacheableRequest cacheRequest, ResponseCallback<BeanResponse> callback)
	{
	}
}
