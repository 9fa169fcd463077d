/*
 * Opens the ReportHandler's gate: it sets ready so that later tasks are dispatched at once, then
 * runs every parked task in order and empties the list.
 */
package app.report3;

public class FlushRunnable implements Runnable {

    public final ReportHandler handler;

    public FlushRunnable(ReportHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.ready = true;
        for (Runnable runnable : handler.pendingTasks) {
            runnable.run();
        }
        handler.pendingTasks.clear();
    }
}
