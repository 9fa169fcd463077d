/*
 * Names each thread from the given name, a pool number and a thread number, e.g. the first factory
 * for "self-executor" yields self-executor1-thread-1, then self-executor1-thread-2.
 */
package app.task.pool;

import app.text.StringUtils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程工厂
 */
public class NamedThreadFactory implements ThreadFactory {
  /**
   * All factories share this counter, so each factory gets its own pool number.
   */
  public static final AtomicInteger poolNumber = new AtomicInteger(1);
  public final AtomicInteger threadNumber = new AtomicInteger(1);
  public final String namePrefix;

  public NamedThreadFactory(String name) {
    namePrefix = StringUtils.newBuilder(name).append(poolNumber.getAndIncrement()).append("-thread-").toString();
  }

  public Thread newThread(Runnable runnable) {
    return new Thread(runnable, namePrefix + threadNumber.getAndIncrement());
  }
}
