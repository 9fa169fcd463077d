/*
 * Posts one task to the dispatcher after a delay, using a dedicated thread that sleeps first.
 */
package app.tracking;

/** Waits out a delay on its own thread, then hands the task to the dispatcher. */
public class DelayedRunThread extends Thread {
    public final TaskDispatcher dispatcher;
    public final long delay;
    public final Runnable task;

    public DelayedRunThread(TaskDispatcher dispatcher, long delay, Runnable task) {
        this.dispatcher = dispatcher;
        this.delay = delay;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            // An interrupt during the wait cancels the task, and it is then never posted.
            return;
        }
        dispatcher.post(task);
    }
}
