/*
 * Base for handlers that take HTTP requests and report raw Volley results.
 */
package volley.adapter;

import network.cache.PrioritizedTask;
import network.model.HttpRequest;
import network.model.NetworkResponse;

public abstract class BaseRequestHandler<Req extends HttpRequest> extends PrioritizedTask<Req,
		NetworkResponse>
{
	public int mode;
}
