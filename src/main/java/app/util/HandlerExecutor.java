/*
 * Executor that posts commands to a Handler, either one supplied or one on a HandlerThread it
 * starts. If that thread dies from an uncaught exception, a new thread with the same name is
 * started and the handler field is replaced, so later execute calls reach the new looper. The
 * error is then passed to crashIfDebug.
 */
package app.util;

import android.os.Handler;
import android.os.HandlerThread;

import app.core.CoreUtils;

import java.util.concurrent.Executor;

public class HandlerExecutor implements Executor {

    public Handler handler;

    public HandlerExecutor(String threadName) {
        startThread(threadName);
    }

    public final void startThread(final String threadName) {
        HandlerThread ht = new HandlerThread(threadName);
        ht.start();
        handler = new Handler(ht.getLooper());
        ht.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                startThread(threadName);
                CoreUtils.crashIfDebug(e, "[%s]worker throw exception!", threadName);
            }
        });
    }

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
