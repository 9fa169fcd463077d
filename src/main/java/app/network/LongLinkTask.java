/*
 * A BaseTask for the long link. Its readiness is the request's cacheable flag and its body is the
 * request's own body, in place of BaseTask's always-ready, null-body defaults.
 */
package app.network;

import network.cache.ResponseCallback;
import network.model.ExtendedRequest;
import network.model.HttpRequest;
import network.model.NetworkResponse;

public class LongLinkTask extends BaseTask {

	public LongLinkTask(HttpRequest request,
                      ResponseCallback<NetworkResponse> callback) {
		super(request, callback);
	}

	@Override
	public boolean isReady() {
		// The request must be an ExtendedRequest, or this cast throws ClassCastException.
		return ((ExtendedRequest) request).isCacheable();
	}

	@Override
	public byte[] getBody() {
		return request.getBody();
	}
}
