/*
 * A LooperThread named "monitor" that shares the pending-task map, the cached-task queue and the
 * task queue with TimeoutChecker; watch schedules one timeout sweep for each task.
 */
package app.network;

import com.dalvenix.core.connect.TaskQueue;

import java.util.Map;
import java.util.Queue;

public class MonitorThread extends LooperThread {

  public final Map<Integer, QueuedTask> pendingTasks;
  public final Queue<QueuedTask> cachedTasks;
  public final TaskQueue taskQueue;

  public MonitorThread(TaskQueue taskQueue, Map<Integer, QueuedTask> pendingTasks, Queue<QueuedTask> cachedTasks) {
    super("monitor");
    this.taskQueue = taskQueue;
    this.pendingTasks = pendingTasks;
    this.cachedTasks = cachedTasks;
  }

  /**
   * Sweeps the pending tasks for time-outs once this task's time is up.
   */
  public void watch(Task task) {
    // Requires start() to have run first, because the handler is only created there. The sweep
    // runs once, after the request's timeout in ms.
    handler.postDelayed(new TimeoutChecker(this), task.getRequest().getTimeoutMs());
  }
}
