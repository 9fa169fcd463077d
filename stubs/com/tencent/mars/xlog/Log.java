package com.tencent.mars.xlog;

// Stand-in for Tencent Mars xlog (native): writes to android.util.Log instead of the xlog
// appender. Called members only.

public class Log {
    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    public static void appenderClose() {
    }

    public static void appenderFlush(boolean isSync) {
    }
}
