/*
 * Base response model holding one result reference fixed at construction.
 */
package network.model;

public abstract class Response<Rsp>
{
	public final Rsp result;

	public Response(Rsp result)
	{
		this.result = result;
	}
}
