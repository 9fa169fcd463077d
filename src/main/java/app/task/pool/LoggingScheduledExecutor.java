package app.task.pool;

import app.logging.Logger;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

/**
 * 日志执行器
 */
public final class LoggingScheduledExecutor extends ScheduledThreadPoolExecutor {

  public LoggingScheduledExecutor(int corePoolSize, ThreadFactory threadFactory) {
    super(corePoolSize, threadFactory);
  }

  @Override
  public void afterExecute(Runnable runnable, Throwable throwable) {
    super.afterExecute(runnable, throwable);
    Logger.errorException("Executor", throwable);
  }
}
