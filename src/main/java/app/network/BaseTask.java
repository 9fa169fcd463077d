/*
 * Wraps one HttpRequest and its ResponseCallback as a schedulable Task. The constructor seeds a
 * RetryPolicy from the request's timeout, retry count and backoff value, and compareTo orders
 * tasks by request priority, then by request id. Results return through onSuccess, which builds a
 * status-200 response for the callback, or through onError, which hands the callback an ApiError.
 * cancel sets the flag that the TimeoutChecker sweep reads.
 */
package app.network;

import app.logging.Logger;
import app.net.error.ApiError;
import network.cache.ResponseCallback;
import network.model.HttpRequest;
import network.model.NetworkResponse;

import com.android.volley.Request;

import java.util.Collections;

public class BaseTask implements Task {

	public final HttpRequest request;
	public final ResponseCallback<NetworkResponse> callback;
	/**
	 * Volatile, so a cancel made on one thread is seen by the TimeoutChecker sweep running on
	 * another.
	 */
	public volatile boolean cancelled = false;
	/**
	 * Stays 0 until setRequestId is called; SenderThread uses it as the key in pendingTasks.
	 */
	public int requestId = 0;
	public RetryPolicy retryPolicy = new RetryPolicy();

	public BaseTask(HttpRequest request, ResponseCallback<NetworkResponse> callback) {
		Logger.debugFormat(this, "newTask %s", callback);
		this.request = request;
		this.callback = callback;
		// The first attempt times out after the request's timeout, each retry after one backoff
		// more, as the HTTP dispatcher's overall delay counts them.
		this.retryPolicy.nextTimeMs = request.getTimeoutMs();
		this.retryPolicy.retriesLeft = request.getRetryCount();
		this.retryPolicy.intervalMs = request.getBackoffMultiplier();
	}

	@Override public HttpRequest getRequest() {
		return request;
	}

	@Override public RetryPolicy getRetryPolicy() {
		return retryPolicy;
	}

	@Override public boolean isCancelled() {
		return cancelled;
	}

	@Override public boolean isSameTask(Task task) {
		if (task == null || !(task instanceof BaseTask)) {
			return false;
		}
		// Equality is delegated to HttpRequest.equals, and a task of any other Task type never
		// matches.
		return this.request.equals(((BaseTask) task).request);
	}

	@Override
	public void setRequestId(int id) {
		this.requestId = id;
	}

	@Override public int getRequestId() {
		return requestId;
	}

	@Override
	public void onError(Exception error) {
		ApiError apiError;
		if (error instanceof ApiError) {
			apiError = (ApiError) error;
		} else {
			apiError = new ApiError(error.getMessage());
			// A failure that is not an ApiError becomes an ApiError carrying the original message
			// and error code -1.
			apiError.errorCode = -1;
		}
		callback.onError(apiError);
	}

	@Override public void cancel() {
		this.cancelled = true;
		callback.onCancel();
	}

	/*
	 * priority order
	 */
	@Override
	public int compareTo(Task task) {
		int compare;
		Request.Priority mine = request.getPriority();

		if (task instanceof BaseTask) {
			Request.Priority theirs = ((BaseTask) task).request.getPriority();
			if (mine == theirs) {
				// With equal priority the lower request id sorts first: ids 3 and 7 give 3 - 7 =
				// -4.
				compare = requestId - task.getRequestId();
			} else {
				// The ordinals are reversed so that a higher Volley priority sorts first: HIGH (2)
				// against LOW (0) gives 0 - 2 = -2.
				compare = theirs.ordinal() - mine.ordinal();
			}
		} else {
			compare = 0;
		}

		return compare;
	}

  @Override
  public void onSuccess(byte[] buffer) {
	  ResponseCallback<NetworkResponse> callback = this.callback;
	  try {
		  // Builds a Volley response with status 200, the buffer as body, no headers, not-modified
		  // false and network time 0; an ApiError thrown by the callback is routed to onError.
		  callback.onResponse(new NetworkResponse(new com.android.volley.NetworkResponse(200, buffer, Collections.emptyMap(), false, 0L)));
	  } catch (ApiError apiError) {
		  onError(apiError);
	  }
  }

	/**
	 * These defaults make every task ready with no body; LongLinkTask overrides both.
	 */
	@Override
	public boolean isReady() {
		return true;
	}

	@Override
	public byte[] getBody() throws Exception {
		return null;
	}
}
