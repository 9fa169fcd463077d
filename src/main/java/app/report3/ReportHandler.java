/*
 * A handler that holds tasks back until it is marked ready. enqueue wraps each task in a
 * PostRunnable and posts it to the looper. When the wrapper runs, it parks the task in
 * pendingTasks while ready is false, or passes it to the base handler's enqueue once ready is
 * true. FlushRunnable sets ready and runs the parked tasks.
 */
package app.report3;

import android.os.Looper;

import app.util.LooperHandler;

import java.util.ArrayList;
import java.util.List;

public class ReportHandler extends LooperHandler {
    public volatile boolean ready;

    public List<Runnable> pendingTasks = new ArrayList<>();

    public ReportHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void enqueue(Runnable runnable) {
        post(new PostRunnable(this, runnable));
    }

    // Hands the task to the base handler without posting it again.
    private void dispatch(Runnable runnable) {
        super.enqueue(runnable);
    }

    public static class PostRunnable implements Runnable {
        private final ReportHandler handler;
        private final Runnable runnable;

        public PostRunnable(ReportHandler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public void run() {
            if (!handler.ready) { //dispatch later
                handler.pendingTasks.add(runnable);
                return;
            }
            handler.dispatch(runnable);
        }
    }
}
