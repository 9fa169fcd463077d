/*
 * Static helpers built on TextUtils and android.util.Log. Warnings are always logged; debug lines
 * depend on SensorSwitch.
 */
package app.sensor;

import android.text.TextUtils;
import android.util.Log;

/** Small helpers of the TrackingIO start-up: key check, defaults, the cached ROM name and logs. */
public class TrackingHelper {
    public static String romName;

    public static boolean isInvalid(String appKey) {
        // Null and empty keys both count as invalid.
        return TextUtils.isEmpty(appKey);
    }

    /** The value, or the default with a warning when the value is empty. */
    public static String valueOrDefault(String value, String defaultValue, String warning) {
        // TextUtils.isEmpty treats null like "", so a null value also logs the warning and takes
        // the default.
        if (TextUtils.isEmpty(value)) {
            warnLog("TrackingIO", warning);
            return defaultValue;
        }
        return value;
    }

    public static void debugLog(String tag, String msg) {
        if (SensorSwitch.enabled) {
            // String.valueOf turns a null message into the text "null" before it reaches Log.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void warnLog(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
