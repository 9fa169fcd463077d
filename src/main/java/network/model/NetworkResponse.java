package network.model;

import d.d.b.i_2;

/**
 * Wraps the raw HTTP response.
 */
public class NetworkResponse extends Response<i_2>
{
	public NetworkResponse(i_2 result)
	{
		super(result);
	}
}
