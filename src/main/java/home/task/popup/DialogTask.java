/*
 * Tasks are built back to front, so each constructor gets a next task that already exists;
 * together they form a singly linked chain. A subclass's executeTask must end by calling
 * onTaskSuccess or onTaskFailed, because those are the only ways the chain moves on. The delay
 * belongs to the task being started. For example, a next task with delay 500 runs half a second
 * after the one before it finishes. The last task has a null next, so the chain stops there.
 */
package home.task.popup;

import android.os.Handler;

/**
 * One step of the home pop-up queue (version, member, ad). Each task holds the next one; when a
 * task ends, the next runs on the shared handler after its own delay. A failed task passes on to
 * the next only when failedToNextTask() says so.
 */
public abstract class DialogTask {
    public final DialogTask nextTask;
    public final Handler handler;
    /**
     * Stored for subclasses and callers; the chain logic here never reads it.
     */
    public final int taskFlag;
    public final long delay;

    public DialogTask(DialogTask nextTask, Handler handler, int taskFlag, long delay) {
        this.nextTask = nextTask;
        this.handler = handler;
        this.taskFlag = taskFlag;
        this.delay = delay;
    }

    public abstract void executeTask();

    public boolean failedToNextTask() {
        // By default a failure stops the chain; a subclass returns true to let the next task run
        // anyway.
        return false;
    }

    public void onTaskSuccess() {
        runNext();
    }

    public void onTaskFailed() {
        if (failedToNextTask()) {
            runNext();
        }
    }

    private void runNext() {
        final DialogTask next = nextTask;
        if (next != null) {
            handler.postDelayed(next::executeTask, next.delay);
        }
    }
}
