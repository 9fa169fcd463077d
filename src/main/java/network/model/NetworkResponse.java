/*
 * Raw Volley network response wrapped as the HTTP handlers' result type.
 */
package network.model;



public class NetworkResponse extends Response<com.android.volley.NetworkResponse>
{
	public NetworkResponse(com.android.volley.NetworkResponse result)
	{
		super(result);
	}
}
