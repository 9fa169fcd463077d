/*
 * A plain static holder. The static block starts one HandlerThread when the class loads, so every
 * task posted to handler runs on that single thread, one at a time.
 */
package app.logging;

import android.os.Handler;
import android.os.HandlerThread;

import java.io.File;

/**
 * State of the xlog writer: the handler thread that writes and flushes in post order, the open
 * appender's name and where its files go (logFileDir, else external storage, plus dirSuffix).
 */
public final class ChatPresenter {
    public static final Handler handler;
    /**
     * volatile, so a name set on one thread is seen by the log thread without locking.
     */
    public static volatile String currentAppenderName;
    public static File logFileDir;
    public static String dirSuffix = Logger.logDir;

    static {
        HandlerThread thread = new HandlerThread("ark-log");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    private ChatPresenter() {
    }
}
