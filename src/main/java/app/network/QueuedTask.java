/*
 * Pairs a Task with its enqueue time and orders itself by the task's own compareTo.
 */
package app.network;

public class QueuedTask implements Comparable {
  public Task task;
  /**
   * TimeoutChecker compares this against SystemClock.elapsedRealtime, so it must be set on that
   * clock.
   */
  public long enqueueTime = 0;

  public QueuedTask(Task task) {
    this.task = task;
  }

  @Override
  public int compareTo(Object o) {
    QueuedTask other = (QueuedTask) o;
    return task.compareTo(other.task);
  }
}
