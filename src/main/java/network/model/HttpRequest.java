/*
 * Supplies what HttpRequestAdapter copies into a Volley request; null headers, params, body or
 * priority fall back to defaults there.
 */
package network.model;

import com.android.volley.Request.Priority;

import java.util.Map;

public interface HttpRequest extends Request
{
	Map<String, String> getHeaders();

	Priority getPriority();

	int getMethod();

	String getBodyContentType();

	int getRetryCount();

	String getUrl();

	Map<String, String> getParams();

	int getTimeoutMs();

	byte[] getBody();

	int getBackoffMultiplier();
}
