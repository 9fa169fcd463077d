package volley.adapter;

import d.d.b.l_2;
import d.d.b.r_2;
import net.jalvovia.HttpManager;
import network.cache.ResponseCallback;
import network.model.HttpRequest;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Sends an HttpRequest through the shared request queue, reusing the adapter already pending for
 * an equal request.
 */
public class RequestDispatcher extends BaseRequestHandler<HttpRequest>
{
	@Override
	public void execute(HttpRequest req, ResponseCallback callback)
	{
		HttpRequest httpRequest =  req;
		HttpRequestAdapter adapter;
		synchronized (HttpRequestAdapter.pendingRequests)
		{
			adapter = HttpRequestAdapter.pendingRequests.get(httpRequest);
			if (adapter == null)
			{
				adapter = new HttpRequestAdapter(httpRequest);
				HttpRequestAdapter.pendingRequests.put(httpRequest, adapter);
			}
		}
		// A repeat call replaces the callback, so only the latest caller is notified.
		adapter.callback = callback;
		HttpRequest mRequest = adapter.request;
		// Deadline covers every attempt plus linear backoff: (r+1)*t + r(r+1)/2*b. For r=2,
		// t=1000, b=100: 3000+300 = 3300 ms.
		long delay = ((mRequest.getRetryCount() + 1) * mRequest.getTimeoutMs() + mRequest
				.getRetryCount() * (mRequest.getRetryCount() + 1) * mRequest.getBackoffMultiplier() / 2);
		// Posted before the filters run, so a rejected request still gets its timeout unless
		// something removes it.
		HttpRequestAdapter.mainHandler.postDelayed(adapter.timeoutRunnable, delay);
		for (HttpManager.RequestFilter filter : HttpManager.interceptors)
		{
			// Any filter can stop the request here, before it is queued.
			if (!filter.accept(adapter))
				return;
		}
		l_2 queue = HttpManager.requestQueue;
		adapter.g = queue;
		synchronized (queue.c)
		{
			queue.c.add(adapter);
		}
		adapter.f = queue.a.incrementAndGet();
		adapter.a("add-to-queue");
		// With caching off the request goes straight to the network queue.
		if (!adapter.h)
		{
			queue.e.add(adapter);
		}
		else
		{
			synchronized (queue.b)
			{
				String cacheKey = adapter.c;
				// A key that is already present means an equal request is in flight; this one
				// waits in its queue instead of going out again.
				if (queue.b.containsKey(cacheKey))
				{
					Queue waiting = queue.b.get(cacheKey);
					if (waiting == null)
					{
						waiting = new LinkedList<>();
					}
					waiting.add(adapter);
					queue.b.put(cacheKey, waiting);
					if (r_2.a)
					{
						r_2.d("Request for cacheKey=%s is in flight, putting on hold.", cacheKey);
					}
				}
				else
				{
					// A null entry marks the key as in flight with no waiters yet.
					queue.b.put(cacheKey, null);
					queue.d.add(adapter);
				}
			}
		}
	}
}
