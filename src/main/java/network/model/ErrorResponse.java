package network.model;

import d.d.b.i_2;

/**
 * Wraps the raw HTTP response of a failed request.
 */
public class ErrorResponse extends Response<i_2>
{
	public ErrorResponse(i_2 result)
	{
		super(result);
	}
}
