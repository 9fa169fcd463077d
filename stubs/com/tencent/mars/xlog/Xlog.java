package com.tencent.mars.xlog;

// Stand-in for Tencent Mars xlog (native): the file appender. appenderOpen opens the log of
// namePrefix in logDir; the Log stand-in appends each line at or above the opened level to the
// day's file <namePrefix>_<yyyyMMdd>.xlog there, as plain text (no compression, no encryption).
// Called members only.

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Xlog {
    /**
     * xlog's levels: 0 verbose, 1 debug, 2 info, 3 warning, 4 error.
     */
    private static int level;
    private static File logDir;
    private static String namePrefix;

    public static synchronized void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, String pubKey) {
        // mode and cacheDir are ignored here and each line is written at once, where xlog buffers
        // lines, synchronously or not by mode.
        Xlog.level = level;
        Xlog.logDir = new File(logDir);
        Xlog.logDir.mkdirs();
        Xlog.namePrefix = namePrefix;
    }

    static synchronized void close() {
        namePrefix = null;
    }

    /**
     * Appends one line to the open log; nothing is written while none is open.
     */
    static synchronized void write(int level, String levelName, String tag, String msg) {
        if (namePrefix == null || level < Xlog.level) {
            return;
        }
        Date now = new Date();
        File file = new File(logDir, namePrefix + "_" + new SimpleDateFormat("yyyyMMdd").format(now) + ".xlog");
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            out.write("[" + levelName + "][" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(now) + "][" + tag + "] " + msg + "\n");
        } catch (IOException e) {
            android.util.Log.e("Xlog", "cannot write " + file, e);
        }
    }
}
