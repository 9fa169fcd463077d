/*
 * Runs work on one looper's thread. enqueue compares the caller's looper with this handler's: on a
 * match the task runs inline before enqueue returns, and otherwise it is posted to the queue.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

/** A Handler whose enqueue runs a task at once on its own looper thread and posts it from any other. */
public class LooperHandler extends Handler {
    public LooperHandler(Looper looper) {
        super(looper);
    }

    public void enqueue(Runnable runnable) {
        if (Looper.myLooper() == getLooper()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }
}
