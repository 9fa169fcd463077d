/*
 * Logs, under the TimeTraceV2 tag, the milliseconds between successive marks for one key, along
 * with the process, the thread, the previous label and the new label. Two static maps keyed by
 * that key hold the last mark time and the last label.
 */
package app.common.util;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class AppLog {
    public static Map<String, Long> startTimes = new HashMap();
    public static Map<String, String> tags = new HashMap();

    public static void trace(String tag, String tag2) {
        // Only keys that already hold a start time are logged. Each logged call then moves the
        // key's start to now and its label to tag2, so the next call measures from here.
        if (startTimes.containsKey(tag)) {
            long now = System.currentTimeMillis();
            long spent = now - startTimes.get(tag);
            String preTag = tags.get(tag);
            StringBuilder sb = new StringBuilder("ProcessName:");
            sb.append(ProcessTypeUtil.processName);
            sb.append(" ThreadName:");
            sb.append(Thread.currentThread().getName());
            sb.append(" print: ");
            sb.append(tag);
            sb.append(" preTag->");
            sb.append(preTag);
            sb.append(" nowTag->");
            sb.append(tag2);
            sb.append("  used:");
            sb.append(spent);
            Log.i("TimeTraceV2", sb.toString());
            startTimes.put(tag, now);
            tags.put(tag, tag2);
        }
    }
}
