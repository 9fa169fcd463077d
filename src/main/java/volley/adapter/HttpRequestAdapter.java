package volley.adapter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import d.d.b.a_2;
import d.d.b.d_2;
import d.d.b.i_2;
import d.d.b.k_2;
import d.d.b.m_2;
import d.d.b.p_2;
import d.d.b.q_2;
import network.cache.ResponseCallback;
import network.model.HttpRequest;
import network.model.NetworkResponse;
import request.error.ApiError;
import request.error.HttpError;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Bridges an HttpRequest to the queue request type and routes its outcome to one ResponseCallback.
 */
public class HttpRequestAdapter extends k_2
{
	/**
	 * One adapter per in-flight request; every access must hold this map's lock.
	 */
	public static final Map<HttpRequest, HttpRequestAdapter> pendingRequests = new HashMap<>();
	public HttpRequest request;
	public ResponseCallback<NetworkResponse> callback;
	/**
	 * Fires when the overall deadline posted by the dispatcher elapses and reports it as an error.
	 */
	public Runnable timeoutRunnable = new Runnable()
	{
		@Override
		public void run()
		{
			i = true;
			b(new p_2());
		}
	};
	/**
	 * Timeouts run on the main thread so they can be cancelled from removePending.
	 */
	public static Handler mainHandler=new Handler(Looper.getMainLooper());

	public HttpRequestAdapter(HttpRequest request)
	{
		super(request.getMethod(), request.getUrl(), null);
		this.request = request;

		l = new d_2(request.getTimeoutMs(),request.getRetryCount(),request.getBackoffMultiplier());
		h = false;
	}

	@Override
	public void c(Object response)
	{

	}

	@Override
	public void b(q_2 error)
	{
		// Clears the pending entry and cancels the timeout before reporting, so a later timeout
		// cannot report a second error.
		removePending();
		// An ApiError cause keeps its code and message instead of being wrapped as a generic
		// error.
		if (error.getCause() instanceof ApiError)
		{
			ApiError apiError = (ApiError) error.getCause();
			callback.onError(new HttpError(apiError.code, apiError.getMessage()));
		}
		else
		{
			callback.onError(new HttpError(error));
		}
	}

	@Override
	public byte[] f() throws a_2
	{
		// A null body falls back to the default body built from the parameters.
		byte[] j = request.getBody();
		if (j == null)
		{
			return super.f();
		}
		return j;
	}


	@Override
	public String g()
	{
		String bodyContentType = request.getBodyContentType();
		if (TextUtils.isEmpty(bodyContentType))
		{
			return super.g();
		}
		return bodyContentType;
	}

	@Override
	public Map<String, String> h()
	{
		Map<String, String> headers = request.getHeaders();
		if (headers == null)
		{
			// Null headers and params become empty maps so callers need no null checks.
			return Collections.emptyMap();
		}
		return headers;
	}


	@Override
	public Map<String, String> i()
	{
		Map<String, String> params = request.getParams();
		if (params == null)
		{
			return Collections.emptyMap();
		}
		return params;
	}

	@Override
	public k_2.b k()
	{
		k_2.b priority = request.getPriority();
		if (priority == null)
		{
			// Requests without a priority run at NORMAL.
			priority = k_2.b.NORMAL;
		}
		return priority;
	}

	@Override
	public m_2<NetworkResponse> l(i_2 networkResponse2)
	{
		try
		{
			NetworkResponse response = new NetworkResponse(networkResponse2);
			// If onResponse throws, the request stays pending and the exception is returned as an
			// error result instead.
			callback.onResponse(response);
			removePending();
			return new m_2(response, null);
		}
		catch (Exception ex)
		{
			q_2 error = new q_2(ex);
			return new m_2(error);
		}
	}

	public final void removePending()
	{
		synchronized (pendingRequests){
			pendingRequests.remove(request);
		}
		mainHandler.removeCallbacks(timeoutRunnable);
	}
}
