package network.model;

import d.d.b.b.a_2;

/**
 * Response holding a bean payload.
 */
public class BeanResponse extends Response<a_2>
{
	public BeanResponse(a_2 result)
	{
		super(result);
	}
}
