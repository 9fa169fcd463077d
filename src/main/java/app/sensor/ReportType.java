/*
 * A single-constant enum; its lowercased name also forms TrackingStore's database file name.
 */
package app.sensor;

/** Which reporting channel a dispatcher, store or post serves; the TrackingIO events use Tracking. */
public enum ReportType {
    Tracking
}
