package app.tracking;

import android.content.Context;
import android.util.Log;

import app.sensor.SensorState;

/**
 * State of the TrackingIO start-up that UmengInitializer runs: the app key and channel, the
 * application context, and whether set-up ran and finished.
 */
public class Tracker {
    public static String appKey;
    public static String channelId;
    public static Context context;
    public static boolean initialized;
    public static volatile boolean initCompleted;

    /** Ends set-up once the device identifier is known (or known to be unavailable). */
    public static void completeInit() {
        initCompleted = true;
        Log.i("TrackingIO", "init complete, deviceId: " + SensorState.deviceId + ", supported: " + SensorState.supported);
    }
}
