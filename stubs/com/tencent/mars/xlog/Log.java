package com.tencent.mars.xlog;

// Stand-in for Tencent Mars xlog (native): writes each line to the log file Xlog.appenderOpen
// opened (the app prints to logcat itself). Lines go straight to the file, so there is nothing to
// flush. Called members only.

public class Log {
    public static void d(String tag, String msg) {
        Xlog.write(1, "D", tag, msg);
    }

    public static void i(String tag, String msg) {
        Xlog.write(2, "I", tag, msg);
    }

    public static void w(String tag, String msg) {
        Xlog.write(3, "W", tag, msg);
    }

    public static void e(String tag, String msg) {
        Xlog.write(4, "E", tag, msg);
    }

    public static void appenderClose() {
        Xlog.close();
    }

    public static void appenderFlush(boolean isSync) {
    }
}
