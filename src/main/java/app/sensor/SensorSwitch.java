/*
 * Defaults to false, so debugLog prints nothing until this is set.
 */
package app.sensor;

/** Whether TrackingIO writes its debug log; set from the report config's debug switch. */
public class SensorSwitch {
    public static boolean enabled;
}
