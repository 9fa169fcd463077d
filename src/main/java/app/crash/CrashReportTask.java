/*
 * When run, this Runnable rethrows its stored throwable wrapped in a RuntimeException with the
 * message "onExceptionHappen". The handler argument is not kept.
 */
package app.crash;

import com.dalvenix.core.crash.CrashProxy;

public class CrashReportTask implements Runnable {
    public final Throwable cause;

    public CrashReportTask(CrashProxy.CrashHandler handler, Throwable cause) {
        this.cause = cause;
    }

    @Override
    public void run() {
        throw new RuntimeException("onExceptionHappen", cause);
    }
}
