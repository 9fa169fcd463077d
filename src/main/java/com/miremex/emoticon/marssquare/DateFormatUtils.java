/*
 * Supplies today's start and end in the device's default time zone, and a shared year-month-day
 * hours:minutes format for labelling messages.
 */
package com.miremex.emoticon.marssquare;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Time labels of the square messages: today's recent messages show only the time of day. */
final class DateFormatUtils {
    /** A message younger than a day counts as recent. */
    static final long RECENT_MILLIS = 24L * 60 * 60 * 1000;

    static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    private DateFormatUtils() {
    }

    /** The start of today. */
    static Calendar getRangeStart() {
        // A new Calendar is made on each call, so callers may change the returned one freely.
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        return start;
    }

    /** The end of today. */
    static Calendar getRangeEnd() {
        Calendar end = getRangeStart();
        end.add(Calendar.DAY_OF_MONTH, 1);
        // One day past midnight minus one millisecond gives 23:59:59.999 of the same day, so the
        // range includes both ends.
        end.add(Calendar.MILLISECOND, -1);
        return end;
    }
}
