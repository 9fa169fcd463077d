/*
 * Builds a new SimpleDateFormat on every call. Because the formatter is never shared, format can
 * be called from any thread, and the pattern is applied in the device's default locale.
 */
package shared.utils.android.time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats a time in milliseconds with a date pattern. */
public final class DateUtils {
    private DateUtils() {
    }

    public static String format(String pattern, long timeMillis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }
}
