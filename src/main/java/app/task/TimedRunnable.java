/*
 * Runs a Task, measures its wall-clock time, and reports runs that are slow or that throw.
 */
package app.task;

import app.core.CoreUtils;
import app.logging.Logger;

public class TimedRunnable implements Runnable {
    public final Task task;

    /**
     * The executor argument is not kept.
     */
    public TimedRunnable(TaskExecutor executor, Task task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            long start = System.currentTimeMillis();
            task.run();
            long use = System.currentTimeMillis() - start;
            // Tasks whose isKeep returns true are never checked against the time limits.
            if(!task.isKeep()) {
                // A run over 10 s goes to crashIfDebug, and a run over 2 s up to 10 s is logged as
                // an error, e.g. 3500 ms logs an error.
                if (use > 10000L) {
                    CoreUtils.crashIfDebug(null,
                            "[ExecutorCenter] 耗时：run = %s, useTime = %d",
                            task.getTag(), use
                    );
                } else if (use > 2000L) {
                    Logger.errorFormat("ExecutorCenter", "耗时：run = %s, useTime = %d", task.getTag(), use);
                }
            }
        } catch (Exception e) {
            // A task that throws an Exception is reported here with its tag instead of reaching
            // the pool, and no timing is reported for that run.
            CoreUtils.crashIfDebug(e, "Executor(%s) Exception", task.getTag());
        }
    }
}
