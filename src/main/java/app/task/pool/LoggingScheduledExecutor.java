/*
 * Fixed-size scheduled thread pool that logs the exception of any task that fails.
 */
package app.task.pool;

import app.logging.Logger;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

/**
 * 日志执行器
 */
public final class LoggingScheduledExecutor extends ScheduledThreadPoolExecutor {

  public LoggingScheduledExecutor(int corePoolSize, ThreadFactory threadFactory) {
    super(corePoolSize, threadFactory);
  }

  /**
   * ScheduledThreadPoolExecutor wraps even execute() calls in a future that captures the
   * exception, so throwable usually arrives null. Calling get() on the finished future brings the
   * cause out so it can be logged.
   */
  @Override
  public void afterExecute(Runnable runnable, Throwable throwable) {
    super.afterExecute(runnable, throwable);
    if (throwable == null && runnable instanceof Future<?> && ((Future<?>) runnable).isDone()) {
      try {
        ((Future<?>) runnable).get();
      } catch (CancellationException ignored) {
        // cancelled tasks are not failures
      } catch (ExecutionException e) {
        throwable = e.getCause();
      } catch (InterruptedException e) {
        // Restores the interrupt flag, which was cleared when InterruptedException was thrown.
        Thread.currentThread().interrupt();
      }
    }
    if (throwable != null) {
      Logger.errorException("Executor", throwable);
    }
  }
}
