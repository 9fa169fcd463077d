/*
 * Runs one timeout sweep on the monitor thread and does nothing once the monitor is quitting.
 * Under each collection's lock it drops cancelled tasks from the pending map and from the cached
 * queue. For each task whose deadline, enqueueTime plus nextTimeMs, lies before elapsedRealtime,
 * it either spends a retry and pushes the deadline back by intervalMs, or fails the task with a
 * TimeoutError. Retried tasks are added back to the monitor's task queue at the end.
 */
package app.network;

import android.os.SystemClock;

import app.logging.Logger;
import com.android.volley.TimeoutError;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TimeoutChecker implements Runnable {

  public final MonitorThread monitor;

  public TimeoutChecker(MonitorThread monitor) {
    this.monitor = monitor;
  }

  @Override
  public void run() {
    if (!monitor.quitting) {
      // tasks that timed out but still have retries left
      List<QueuedTask> retryTasks = new ArrayList<>();
      synchronized (monitor.pendingTasks) {
        if (!monitor.pendingTasks.isEmpty()) {
          long now = SystemClock.elapsedRealtime();
          Iterator<Map.Entry<Integer, QueuedTask>> iterator = monitor.pendingTasks.entrySet().iterator();
          while (iterator.hasNext()) {
            QueuedTask queuedTask = iterator.next().getValue();
            if (queuedTask.task.isCancelled()) {
              iterator.remove();
              continue;
            }
            RetryPolicy retryPolicy = queuedTask.task.getRetryPolicy();
            int nextTimeMs = retryPolicy.nextTimeMs;
            // Example: with enqueueTime 10000, nextTimeMs 5000, intervalMs 2000 and one retry, the
            // task is overdue at now 15001. retriesLeft drops to 0, nextTimeMs becomes 7000 and
            // the task is requeued; the next overdue check fails it.
            if (nextTimeMs + queuedTask.enqueueTime < now) {
              int retriesLeft = retryPolicy.retriesLeft;
              if (retriesLeft > 0) {
                retriesLeft--;
                retryPolicy.retriesLeft = retriesLeft;
                retryPolicy.nextTimeMs = nextTimeMs + retryPolicy.intervalMs;
                retryTasks.add(queuedTask);
              } else {
                // onError runs while the pendingTasks lock is held.
                queuedTask.task.onError(new TimeoutError());
                Logger.warnFormat("TaskQueue",
                    "task has been removed , because of timeOut , requestId : %d", queuedTask.task.getRequestId());
              }
              // An overdue pending entry leaves the map whether it is retried or failed; a retried
              // one comes back through the task queue.
              iterator.remove();
            }
          }
        }
      }
      synchronized (monitor.cachedTasks) {
        if (!monitor.cachedTasks.isEmpty()) {
          long now = SystemClock.elapsedRealtime();
          Iterator<QueuedTask> iterator = monitor.cachedTasks.iterator();
          while (iterator.hasNext()) {
            QueuedTask queuedTask = iterator.next();
            if (queuedTask.task.isCancelled()) {
              iterator.remove();
              continue;
            }
            RetryPolicy retryPolicy = queuedTask.task.getRetryPolicy();
            int nextTimeMs = retryPolicy.nextTimeMs;
            if (nextTimeMs + queuedTask.enqueueTime < now) {
              int retriesLeft = retryPolicy.retriesLeft;
              if (retriesLeft > 0) {
                retriesLeft--;
                retryPolicy.retriesLeft = retriesLeft;
                retryPolicy.nextTimeMs = nextTimeMs + retryPolicy.intervalMs;
                retryTasks.add(queuedTask);
                // Unlike in the pending sweep, a retried cached task stays in cachedTasks as well
                // as being requeued.
                continue;
              }
              queuedTask.task.onError(new TimeoutError());
              Logger.info("TaskQueue",
                  String.format("task has been removed from cache, because of timeOut , requestId : %d",
                      Integer.valueOf(queuedTask.task.getRequestId())));
              iterator.remove();
            }
          }
        }
        if (!retryTasks.isEmpty()) {
          for (QueuedTask queuedTask : retryTasks) {
            // Only the bare Task is added, not its QueuedTask, and this happens while the
            // cachedTasks lock is held.
            monitor.taskQueue.add(queuedTask.task);
          }
        }
      }
    }
  }
}
