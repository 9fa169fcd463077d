package app.network;

import network.model.HttpRequest;

/**
 * Ordered by Comparable so a priority queue can pick which request to send first.
 */
public interface Task extends Comparable<Task> {

  boolean isReady();

  HttpRequest getRequest();

  RetryPolicy getRetryPolicy();

  /**
   * @return whether the task has been cancelled
   */
  boolean isCancelled();

  /**
   * Used to spot a request that is already queued or in flight.
   */
  boolean isSameTask(Task task);

  /**
   * @return the packet to send
   * @throws Exception when the packet cannot be built
   */
  byte[] getBody() throws Exception;

  /**
   * The id keys the pending map and breaks ties in ordering, so set it before enqueueing.
   */
  void setRequestId(int id);

  int getRequestId();

  void onError(Exception error);

  /**
   * Marks the task as cancelled and notifies the callback.
   */
  void cancel();

  void onSuccess(byte[] buffer);
}
