/*
 * Uncaught exception handler that reports the throwable through Logger, flushes buffered log
 * output, then hands the crash to whichever handler was the default when this object was
 * constructed.
 */
package app.lifecycle3;

import java.io.PrintWriter;
import java.io.StringWriter;

import app.logging.LogAppenderHolder;
import app.logging.Logger;

/*crash 记录*/
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    // 系统默认的UncaughtException处理类
    public Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler() {
        // 获取系统默认的UncaughtException处理器
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }


    /**
     * 当UncaughtException发生时会转入该函数来处理
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {

        if (ex != null) {
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            ex.printStackTrace(printWriter);

            Logger.reportUncaught(ex);
        }

        // Flushed before delegating because the platform default handler normally ends the
        // process.
        LogAppenderHolder.flush();


        // Requires a default handler to have existed at construction, since defaultHandler is
        // called without a null check.
        defaultHandler.uncaughtException(thread, ex);
    }


}
