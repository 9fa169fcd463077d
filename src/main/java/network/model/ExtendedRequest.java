/*
 * HTTP request that also reports caching, tag, streaming, cancel and sequence state.
 */
package network.model;

public interface ExtendedRequest extends HttpRequest
{
	boolean isCacheable();

	String getTag();

	boolean isStreaming();

	boolean isCanceled();

	int getSequence();
}
