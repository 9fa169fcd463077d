package network.model;

import d.d.b.k_2;

import java.util.Map;

/**
 * Everything needed to build an HTTP request, including retry and timeout settings that also set
 * the dispatcher's deadline.
 */
public interface HttpRequest extends Request
{
	Map<String, String> getHeaders();

	k_2.b getPriority();

	int getMethod();

	String getBodyContentType();

	int getRetryCount();

	String getUrl();

	Map<String, String> getParams();

	int getTimeoutMs();

	byte[] getBody();

	int getBackoffMultiplier();
}
