/*
 * Samples the battery level and reports the collected samples in half-hour windows. Each run reads
 * the sticky battery-changed intent, appends the level to SensorState.levels, and reports and
 * restarts the window once 30 minutes have passed since SensorState.periodStart. It then
 * unregisters the receiver and reposts itself on the dispatcher.
 */
package app.sensor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;

import app.tracking.TaskDispatcher;
import app.tracking.Tracker;

public final class BatteryMonitor implements Runnable {
    public BroadcastReceiver receiver;
    public final Context context;
    public final TaskDispatcher tracker;

    public final void run() {
        Intent intent = null;
        try {
            // For a sticky broadcast, registering returns the last battery intent directly; an
            // exception leaves intent null.
            intent = context.registerReceiver(this.receiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        } catch (Exception e) { }

        // Without an intent this run returns early and posts no next run.
        if (intent == null) {
            return;
        }

        float batteryPercentage;
        // Battery level as a fraction of the reported scale
        int level = intent.getIntExtra("level", 0);
        // Example: level 45 with scale 100 gives 0.45; a missing scale defaults to 1.
        batteryPercentage = level * 1.0F / intent.getIntExtra("scale", 1);

        // A last level of zero marks the first sample, which is stored without checking the report
        // window.
        if (SensorState.lastLevel == 0.0F) {
            SensorState.lastLevel = batteryPercentage;
            try {
                SensorState.levels.put(SensorState.lastLevel);
            } catch (Exception e) {}

        } else {
            SensorState.lastLevel = batteryPercentage;
            try {
                SensorState.levels.put(SensorState.lastLevel);
            } catch (Exception e) { }

            // 1800000 ms is 30 minutes; the report holds both window ends as local date-time
            // strings and the sample array, which is then replaced with an empty one.
            if (System.currentTimeMillis() - SensorState.periodStart >= 1800000L) {
                HashMap map = new HashMap<>();
                map.put("electricityStartTime", (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())).format(new Date(SensorState.periodStart)));
                map.put("electricityEndTime", (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())).format(new Date()));
                map.put("electricityData", SensorState.levels);
                Tracker.reportEvent("electricityDataEvent", map);
                SensorState.periodStart = System.currentTimeMillis();
                SensorState.levels = new JSONArray();
            }
        }

        context.unregisterReceiver(this.receiver);
        // 180000 ms gives one sample every 3 minutes.
        this.tracker.postDelayed(this, 180000L);
    }

    public BatteryMonitor(Context context, TaskDispatcher tracker) {
        this.context = context;
        this.tracker = tracker;
        this.receiver = new BatteryReceiver(this);
    }
}
