/*
 * A background thread that takes the highest-priority QueuedTask from a PriorityBlockingQueue and
 * sends it through a Transmitter. If the service is not connected, the task fails at once with an
 * ApiError. Otherwise the task is put in pendingTasks under its request id before sending, and it
 * is removed and failed if send throws. quit sets a flag and interrupts the blocking take, so run
 * returns.
 */
package app.network;

import android.os.Process;

import app.logging.Logger;
import app.net.error.ApiError;

import java.util.Map;
import java.util.concurrent.PriorityBlockingQueue;

public class SenderThread extends Thread {

  public final PriorityBlockingQueue<QueuedTask> taskQueue;
  public final Map<Integer, QueuedTask> pendingTasks;
  public volatile boolean quitting = false;
  public Transmitter transmitter = null;

  public interface SenderCallback {
  }

  public SenderThread(PriorityBlockingQueue<QueuedTask> taskQueue,
                      Map<Integer, QueuedTask> pendingTasks, SenderCallback callback, Transmitter transmitter) {
    setName("Sender");
    this.taskQueue = taskQueue;
    this.pendingTasks = pendingTasks;
    this.transmitter = transmitter;
  }

  public void quit() {
    quitting = true;
    interrupt();
  }

  @Override
  public void run() {
    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
    while (true) {
      QueuedTask queuedTask;
      try {
        queuedTask = taskQueue.take();
      } catch (InterruptedException ex) {
        if (quitting) {
          return;
        }
        continue;
      }

      if (queuedTask == null ) {
          Logger.info("TaskQueue", String.format("drop task in sender , svcChannelState error "));
          continue;
      }

      // A disconnected task is failed, not requeued; transmitter must be non-null at this point.
      if (!transmitter.isServiceConnected()) {
        queuedTask.task.onError(new ApiError("service not connected"));
        Logger.info("TaskQueue", "service not connected");
        continue;
      }

      // The task is tracked before send, so the TimeoutChecker sweep already covers it while send
      // runs. A later task with the same request id replaces this entry.
      if (null != pendingTasks) {
        synchronized (pendingTasks) {
          pendingTasks.put(queuedTask.task.getRequestId(), queuedTask);
        }
      }
      try {
        transmitter.send(queuedTask);
      } catch (Exception e) {
        // The entry is removed on failure so the timeout sweep does not fail the same task a
        // second time.
        if (null != pendingTasks) {
          synchronized (pendingTasks) {
            pendingTasks.remove(queuedTask.task.getRequestId());
          }
        }
        queuedTask.task.onError(e);
        Logger.errorException("TaskQueue", e);
      }
    }
  }
}
