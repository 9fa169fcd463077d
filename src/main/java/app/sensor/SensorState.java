package app.sensor;

/** The device identifier TrackingIO set-up found, and whether the device supports one. */
public class SensorState {
    public static String deviceId = "unknown";
    public static boolean supported;
}
