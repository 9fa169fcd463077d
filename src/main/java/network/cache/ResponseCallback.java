/*
 * Channel a task uses to report a result, an error or a cancellation.
 */
package network.cache;

import app.net.error.ApiError;

public interface ResponseCallback<Rsp>
{
	void onResponse(Rsp response) throws ApiError;

	void onError(ApiError error);

	void onCancel();
}
