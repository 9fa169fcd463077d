/*
 * Starts at most one Volley request per equal HTTP request in flight. Under the pendingRequests
 * lock, a repeat just gets the newer callback, while a new adapter gets a timeout posted, passes
 * HttpManager's filters and joins the queue.
 */
package volley.adapter;

import net.jalvovia.HttpManager;
import network.cache.ResponseCallback;
import network.model.HttpRequest;


public class RequestDispatcher extends BaseRequestHandler<HttpRequest>
{
	@Override
	public void execute(HttpRequest req, ResponseCallback callback)
	{
		HttpRequest httpRequest =  req;
		HttpRequestAdapter adapter;
		boolean isNew = false;
		synchronized (HttpRequestAdapter.pendingRequests)
		{
			adapter = HttpRequestAdapter.pendingRequests.get(httpRequest);
			if (adapter == null)
			{
				adapter = new HttpRequestAdapter(httpRequest);
				isNew = true;
				HttpRequestAdapter.pendingRequests.put(httpRequest, adapter);
			}
		}
		adapter.callback = callback;
		if (!isNew)
			return;
		HttpRequest mRequest = adapter.request;
		// Total retry budget, e.g. timeout 1000, 2 retries, backoff 1: 3*1000 + 2*3*1/2 = 3003 ms.
		long delay = ((mRequest.getRetryCount() + 1) * mRequest.getTimeoutMs() + mRequest
				.getRetryCount() * (mRequest.getRetryCount() + 1) * mRequest.getBackoffMultiplier() / 2);
		HttpRequestAdapter.mainHandler.postDelayed(adapter.timeoutRunnable, delay);
		for (HttpManager.RequestFilter filter : HttpManager.interceptors)
		{
			if (!filter.accept(adapter))
				return;
		}
		HttpManager.requestQueue.add(adapter);
	}
}
