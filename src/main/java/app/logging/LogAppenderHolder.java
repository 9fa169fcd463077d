/*
 * flush posts LogFlushTask to the shared log handler and blocks the caller on a latch for up to
 * one second. Because the handler runs tasks in post order, tasks queued before the flush run
 * first.
 */
package app.logging;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Holds the default log appender; flush waits until the log thread has flushed what was queued
 * before it.
 */
public final class LogAppenderHolder {
    public static final LogAppender defaultAppender = new LogAppender();

    private LogAppenderHolder() {
    }

    public static void flush() {
        CountDownLatch latch = new CountDownLatch(1);
        ChatPresenter.handler.post(new LogFlushTask(latch));
        try {
            // await gives up after one second even if the latch has not reached zero, and its
            // result is ignored, so flush returns within about that time.
            latch.await(1, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers higher up the stack still see the
            // interruption.
            Thread.currentThread().interrupt();
        }
    }

    public static final class LogAppender {
    }
}
