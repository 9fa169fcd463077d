/*
 * Runs Task objects on one shared scheduled pool through a lazily created singleton. getInstance
 * builds the instance once under the class lock. The constructor stores the pool in the static
 * executor field, and submit wraps each task in a TimedRunnable before queueing it on that pool.
 */
package app.task;

import app.task.pool.ExecutorWrapper;
import app.task.pool.LoggingScheduledExecutor;
import app.task.pool.NamedThreadFactory;

public class TaskExecutor {
    public static TaskExecutor instance;
    public static ExecutorWrapper executor;

    public TaskExecutor() {
        // The core size is processors plus one, e.g. 4 processors give 5 threads.
        int maxWorkerThreadCount = Cpu.processorCount + 1;
        ExecutorWrapper ex = new ExecutorWrapper(new LoggingScheduledExecutor(maxWorkerThreadCount,
                new NamedThreadFactory("self-executor")));
        executor = ex;
    }

    public static TaskExecutor getInstance() {
        if(instance == null) {
            synchronized (TaskExecutor.class) {
                if(instance == null) {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }

    public void submit(Task task) {
        if(false) {
            return;
        }
        executor.scheduler.execute(new TimedRunnable(this, task));
    }
}
