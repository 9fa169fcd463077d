/*
 * Formats milliseconds as zero-padded minutes and seconds, e.g. 125000 gives "02:05".
 */
package com.torsavio.miremex.mame.utils;

import java.util.Locale;

public class ConvertTime {
    public static String msecToTimeV2(int msec) {
        // Zero or negative input gives "00:00"; minutes are not wrapped into hours, so 3600000
        // gives "60:00".
        if (msec <= 0) {
            return "00:00";
        }
        int totalSeconds = msec / 1000;
        int minutes = totalSeconds / 60;
        return String.format(Locale.CANADA, "%02d:%02d", Integer.valueOf(minutes), Integer.valueOf(totalSeconds % 60));
    }
}
