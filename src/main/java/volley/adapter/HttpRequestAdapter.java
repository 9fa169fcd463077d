/*
 * Wraps an HttpRequest as a Volley request, taking the model's body, type, headers, params and
 * priority with defaults for missing values, and a retry policy from its settings. Success reaches
 * callback in parseNetworkResponse, since deliverResponse is empty; errors and the timeout go
 * through deliverError. Both clear the shared pending entry and the posted timeout, and callback
 * must be set before queuing.
 */
package volley.adapter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import network.cache.ResponseCallback;
import network.model.HttpRequest;
import network.model.NetworkResponse;
import app.net.error.ApiError;
import app.net.error.NetworkException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class HttpRequestAdapter extends Request<NetworkResponse>
{
	/**
	 * Keyed by the request model's equals and hashCode, so an equal request reuses the in-flight
	 * adapter; readers and writers both lock on the map.
	 */
	public static final Map<HttpRequest, HttpRequestAdapter> pendingRequests = new HashMap<>();
	public HttpRequest request;
	public ResponseCallback<NetworkResponse> callback;
	public Runnable timeoutRunnable = new Runnable()
	{
		@Override
		public void run()
		{
			cancel();
			deliverError(new TimeoutError());
		}
	};
	public static Handler mainHandler=new Handler(Looper.getMainLooper());

	public HttpRequestAdapter(HttpRequest request)
	{
		// No Volley error listener is given, since deliverError is overridden to route errors to
		// callback.
		super(request.getMethod(), request.getUrl(), null);
		this.request = request;

		setRetryPolicy(new DefaultRetryPolicy(request.getTimeoutMs(),request.getRetryCount(),request.getBackoffMultiplier()));
		setShouldCache(false);
	}

	@Override
	public void deliverResponse(NetworkResponse response)
	{

	}

	@Override
	public void deliverError(VolleyError error)
	{
		removePending();
		if (error.getCause() instanceof ApiError)
		{
			ApiError apiError = (ApiError) error.getCause();
			callback.onError(new NetworkException(apiError.errorCode, apiError.getMessage()));
		}
		else
		{
			callback.onError(new NetworkException(error));
		}
	}

	@Override
	public byte[] getBody() throws AuthFailureError
	{
		// Null falls back to Volley's default, which form-encodes non-empty getParams.
		byte[] j = request.getBody();
		if (j == null)
		{
			return super.getBody();
		}
		return j;
	}


	@Override
	public String getBodyContentType()
	{
		String bodyContentType = request.getBodyContentType();
		if (TextUtils.isEmpty(bodyContentType))
		{
			return super.getBodyContentType();
		}
		return bodyContentType;
	}

	@Override
	public Map<String, String> getHeaders()
	{
		Map<String, String> headers = request.getHeaders();
		if (headers == null)
		{
			return Collections.emptyMap();
		}
		return headers;
	}


	@Override
	public Map<String, String> getParams()
	{
		Map<String, String> params = request.getParams();
		if (params == null)
		{
			return Collections.emptyMap();
		}
		return params;
	}

	@Override
	public Priority getPriority()
	{
		Priority priority = request.getPriority();
		if (priority == null)
		{
			priority = Priority.NORMAL;
		}
		return priority;
	}

	@Override
	public Response<NetworkResponse> parseNetworkResponse(com.android.volley.NetworkResponse networkResponse2)
	{
		try
		{
			NetworkResponse response = new NetworkResponse(networkResponse2);
			callback.onResponse(response);
			removePending();
			return Response.success(response, null);
		}
		catch (Exception ex)
		{
			VolleyError error = new VolleyError(ex);
			return Response.error(error);
		}
	}

	public final void removePending()
	{
		synchronized (pendingRequests){
			pendingRequests.remove(request);
		}
		// Removing the timeout keeps a finished request from also getting a TimeoutError.
		mainHandler.removeCallbacks(timeoutRunnable);
	}
}
