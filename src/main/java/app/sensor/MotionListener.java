/*
 * Turns three-axis sensor events into a coarse usage log. Every 3 seconds it adds a moved or still
 * flag to the current slot of a UsageRecord, and every 3 minutes it moves to the next slot. Every
 * 30 minutes it posts a SearchEvent on the tracking dispatcher and resets the record. The timers
 * start on the first event, and the last readings are kept to spot repeats.
 */
package app.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;

import app.sensor.ReportType;
import app.tracking.TaskDispatcher;

public class MotionListener implements SensorEventListener {
    public long lastCountTime = 0;
    public long lastMotionCheck = 0;
    public long lastUploadTime = 0;
    public float lastX, lastY, lastZ;
    public UsageRecord usageRecord;

    public MotionListener(BatteryMonitor batteryMonitor) {
    }


    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        Log.e("Sensor", "onAccuracyChanged:" + accuracy);
    }

    public void onSensorChanged(SensorEvent event) {
        if (lastCountTime == 0) {
            lastCountTime = System.currentTimeMillis();
        }

        if (lastUploadTime == 0) {
            lastUploadTime = System.currentTimeMillis();
        }

        if (lastMotionCheck == 0) {
            lastMotionCheck = System.currentTimeMillis();
        }

        if (this.usageRecord == null) {
            this.usageRecord = new UsageRecord(null);
        }

        // Every 3 seconds record whether the device moved
        if (System.currentTimeMillis() - lastMotionCheck >= 3000L) {
            // A sum of absolute values under 0.004, or a reading equal to the previous event's,
            // counts as still (0); anything else adds 1.
            if (Math.abs(event.values[0]) + Math.abs(event.values[1]) + Math.abs(event.values[2]) < 0.004F) {
                try {
                    usageRecord.add(0);
                } catch (JSONException e) {}
            } else if (event.values[0] == lastX && event.values[1] == lastY && event.values[2] == lastZ) {
                try {
                    usageRecord.add(0);
                } catch (JSONException e) {}
            } else {
                try {
                    usageRecord.add(1);
                } catch (JSONException e) {}
            }
            lastMotionCheck = System.currentTimeMillis();
        }

        // Each slot therefore sums about 60 checks, since 3 minutes divided by 3 seconds is 60.
        if (System.currentTimeMillis() - lastCountTime >= 180000L) {
            usageRecord.count++;
            lastCountTime = System.currentTimeMillis();
        }

        if (System.currentTimeMillis() - lastUploadTime >= 1800000L) {
            TaskDispatcher.getInstance(ReportType.Tracking).post(new SearchEvent(this));
            lastUploadTime = System.currentTimeMillis();
            // The array is replaced rather than cleared, and the slot index restarts at 0.
            usageRecord.records = new JSONArray();
            usageRecord.count = 0;
        }
        // These are stored after every event, not only after checks, so the equality test compares
        // consecutive events.
        lastX = event.values[0];
        lastY = event.values[1];
        lastZ = event.values[2];
    }
}
