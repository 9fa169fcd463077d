/*
 * Turns Unix timestamps in seconds into short display strings relative to now, and formats
 * durations and two-digit numbers. Each timestamp method picks a SimpleDateFormat pattern and runs
 * it through one shared static formatter. The relative phrases are themselves used as patterns;
 * this works because their digits and Chinese characters are not pattern letters, so they print
 * literally.
 */
package app.common.util;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class ScoreFormatter {

    public static final long MINUTE = 60 * 1000;

    public static final long HOUR = (60 * MINUTE);

    public static final long DAY = (24 * HOUR);

    /**
     * A month is taken as a flat 31 days; anything older gets a full date.
     */
    public static final long MONTH = (31 * DAY);

    public static final SimpleDateFormat dateFormat;

    static {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    // date_or_time is given in seconds
    public static final String formatRelativeTime(long date_or_time) {
        // Buckets by elapsed milliseconds. Under a minute, including any future time, gives the
        // just-now text. For example, 150 seconds ago gives 150000 / 60000 = 2 and the
        // two-minutes-ago text.
        Calendar current = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(current, "current");
        String format = "刚刚";
        long afterT = (System.currentTimeMillis() - (1000 * date_or_time));
        current.setTimeInMillis(1000 * date_or_time);
        if (afterT < MINUTE) {
            format = "刚刚";
        } else if (afterT < HOUR) {
            format = (afterT / MINUTE) + "分钟前";
        } else if (afterT < DAY) {
            // Between one hour and one day, a time that fell yesterday is shown as the yesterday
            // text plus HH:mm. Otherwise whole hours are shown; for example, 5400000 ms gives 1.
            if (current.before(todayStart()) && current.after(yesterdayStart())) {
                format = "昨天 HH:mm";
            } else {
                format = (afterT / HOUR) + "小时前";
            }
        } else if (afterT < MONTH) {
            StringBuilder sb = new StringBuilder();
            long days = afterT / DAY;
            if (days <= 0) {
                days = 1;
            }
            sb.append(String.valueOf(days));
            sb.append("天前");
            format = sb.toString();
        } else {
            format = "yyyy-MM-dd";
        }
        dateFormat.applyPattern(format);
        String formatted = dateFormat.format(new Date(date_or_time * 1000));
        Intrinsics.checkExpressionValueIsNotNull(formatted, "DateFormatUtils.dateForm\u2026format(Date(date * 1000))");
        return formatted;
    }

    /**
     * Milliseconds are left as they are.
     */
    public static final Calendar todayStart() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.YEAR, today.get(Calendar.YEAR));
        today.set(Calendar.MONTH, today.get(Calendar.MONTH));
        today.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH));
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        Intrinsics.checkExpressionValueIsNotNull(today, "today");
        return today;
    }

    public static final Calendar yesterdayStart() {
        Calendar yesterday = Calendar.getInstance();
        yesterday.set(Calendar.YEAR, yesterday.get(Calendar.YEAR));
        yesterday.set(Calendar.MONTH, yesterday.get(Calendar.MONTH));
        // Day 0 rolls back into the previous month because Calendar is lenient by default, so on
        // the 1st this gives the last day of the prior month.
        yesterday.set(Calendar.DAY_OF_MONTH, yesterday.get(Calendar.DAY_OF_MONTH) - 1);
        yesterday.set(Calendar.HOUR_OF_DAY, 0);
        yesterday.set(Calendar.MINUTE, 0);
        yesterday.set(Calendar.SECOND, 0);
        Intrinsics.checkExpressionValueIsNotNull(yesterday, "yesterday");
        return yesterday;
    }

    // date_or_time is given in seconds
    public static final String formatDateOrTime(long date_or_time) {
        Calendar current = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(current, "current");
        String format = "MM-dd";
        long afterT = (System.currentTimeMillis() - (1000 * date_or_time));
        current.setTimeInMillis(1000 * date_or_time);
        // Under a day old, a time that fell yesterday shows its date, and anything else, including
        // future times, shows its clock time. From one day to 31 days the default MM-dd applies,
        // and older times get the full date and time.
        if (afterT < DAY) {
            if (current.before(todayStart()) && current.after(yesterdayStart())) {
                format = "MM-dd";
            } else {
                format = "HH:mm";
            }
        } else if (afterT >= MONTH) {
            format = "yyyy-MM-dd HH:mm";
        }
        dateFormat.applyPattern(format);
        String formatted = dateFormat.format(new Date(date_or_time * 1000));
        Intrinsics.checkExpressionValueIsNotNull(formatted, "DateFormatUtils.dateForm\u2026format(Date(date * 1000))");
        return formatted;
    }

    /**
     * Hours are not wrapped, and minutes below one are shown as one: 30 seconds gives 0 hours 1
     * minute, and 5400 gives 1 hour 30 minutes.
     */
    public static final String formatDuration(int duration) {
        StringBuilder sb = new StringBuilder();
        sb.append(duration / 3600);
        sb.append("小时");
        int mins = (duration / 60) % 60;
        if (mins <= 0) {
            mins = 1;
        }
        sb.append(mins);
        sb.append("分钟");
        String text = sb.toString();
        Intrinsics.checkExpressionValueIsNotNull(text, "stringBuilder.toString()");
        return text;
    }

    public static final String padZero(long duration) {
        // Only 0 through 9 gain a leading zero: 7 gives 07, while 12 and -3 are returned
        // unchanged.
        if (0 <= duration && 9 >= duration) {
            return "0" + duration;
        }
        return "" + duration;
    }
}
