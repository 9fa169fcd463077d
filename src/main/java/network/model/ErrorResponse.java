/*
 * Response whose result is a raw Volley network response.
 */
package network.model;



public class ErrorResponse extends Response<com.android.volley.NetworkResponse>
{
	public ErrorResponse(com.android.volley.NetworkResponse result)
	{
		super(result);
	}
}
