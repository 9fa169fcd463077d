/*
 * Response whose result is a Volley cache entry.
 */
package network.model;

import com.android.volley.Cache;

public class BeanResponse extends Response<Cache.Entry>
{
	public BeanResponse(Cache.Entry result)
	{
		super(result);
	}
}
