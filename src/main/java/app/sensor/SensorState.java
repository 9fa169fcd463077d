/*
 * Process-wide static fields with no locking. deviceId reads "unknown" until it is set, supported
 * starts false, and levels starts as an empty array.
 */
package app.sensor;

import org.json.JSONArray;

/**
 * The device identifier TrackingIO set-up found, and whether the device supports one; the battery
 * samples of the current report period (last level, levels so far, period start).
 */
public class SensorState {
    public static String deviceId = "unknown";
    public static boolean supported;
    public static float lastLevel;
    public static JSONArray levels = new JSONArray();
    public static long periodStart;
}
