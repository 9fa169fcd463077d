package com.tencent.mars.xlog;

// Stand-in for Tencent Mars xlog (native): there is no file appender here; the Log stand-in writes
// to android.util.Log. Called members only.

public class Xlog {
    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, String pubKey) {
    }
}
