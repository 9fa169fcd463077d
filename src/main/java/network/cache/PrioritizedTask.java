/*
 * Base for prioritized request tasks that report through a ResponseCallback; compareTo sorts
 * higher priority first.
 */
package network.cache;

import network.model.Request;
import network.model.Response;

public abstract class PrioritizedTask<Req extends Request, Rsp extends Response> implements Comparable
{

	public volatile int priority;

	public abstract void execute(Req request, ResponseCallback<Rsp> callback);

	@Override
	public int compareTo(Object o)
	{
		synchronized (this)
		{
			if (o == null)
				return 0;
			// Example: this 1 against other 5 gives 4, so this sorts after the other.
			int ret = ((PrioritizedTask) o).priority - priority;
			return ret;
		}
	}
}
