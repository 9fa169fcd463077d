/*
 * Exposes a ScheduledExecutorService as a plain Executor by forwarding execute; callers that need
 * delays use the public scheduler field directly.
 */
package app.task.pool;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public class ExecutorWrapper implements Executor {
    public ScheduledExecutorService scheduler;

    public ExecutorWrapper(ScheduledExecutorService scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void execute(Runnable runnable) {
        scheduler.execute(runnable);
    }
}
