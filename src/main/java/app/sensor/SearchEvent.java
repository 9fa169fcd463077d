/*
 * Captures the listener's record array when the task is constructed. When run, it reports that
 * array as sensorData of the sensorDataEvent event.
 */
package app.sensor;

import java.util.HashMap;

import org.json.JSONArray;

import app.tracking.Tracker;

/**
 * Reports the motion record the listener has filled (the moving 3-second checks of each 3-minute
 * slot); the record is taken when the task is made, since the listener starts a new one at once.
 */
public final class SearchEvent implements Runnable {
    public final JSONArray records;

    public SearchEvent(MotionListener listener) {
        // Keeps a reference to the array, not a copy. Reading it here rather than in run is what
        // pins the record current at construction.
        this.records = listener.usageRecord.records;
    }

    @Override
    public void run() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("sensorData", records);
        Tracker.reportEvent("sensorDataEvent", map);
    }
}
