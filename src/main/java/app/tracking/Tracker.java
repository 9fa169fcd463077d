/*
 * Static hub of the tracking pipeline. Set-up code fills in appKey, channelId and context.
 * DeviceIdListener then calls completeInit, which starts the resend thread and the resend timer
 * and queues the package-info upload, the battery monitor and an accelerometer listener.
 * reportEvent builds the event JSON and hands it to a SendTask on the tracking dispatcher,
 * together with whether set-up has finished. saveEvent and buildPkgInfo store a row and build the
 * package payload.
 */
package app.tracking;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.Timer;

import app.report.TrackingStore;
import app.sensor.BatteryMonitor;
import app.sensor.MotionListener;
import app.sensor.ReportType;
import app.sensor.SensorState;

/**
 * State of the TrackingIO start-up that UmengInitializer runs: the app key and channel, the
 * application context, and whether set-up ran and finished. Once it has finished, the daily
 * package info, the resend timer and the battery and motion samples start; events are stored and
 * posted to the stat server's EVENT_PATH.
 */
public class Tracker {
    public static String appKey;
    public static String channelId;
    public static Context context;
    public static boolean initialized;
    /**
     * completeInit writes this and reportEvent reads it, possibly on other threads; volatile makes
     * the write visible to them.
     */
    public static volatile boolean initCompleted;
    public static final String EVENT_PATH = "receive/event";
    /** Takes ResendTask's message 1 and posts the failed events again. */
    public static Handler handler;
    public static Timer resendTimer;

    /** Ends set-up once the device identifier is known (or known to be unavailable). */
    public static void completeInit() {
        // This is set before the context check, so reportEvent treats set-up as finished even when
        // the work below is skipped.
        initCompleted = true;
        Log.i("TrackingIO", "init complete, deviceId: " + SensorState.deviceId + ", supported: " + SensorState.supported);
        // Nothing can start without a context. A non-null handler means the work has already
        // started, so a repeated call only logs.
        if (context == null || handler != null) {
            return;
        }
        HandlerThread thread = new HandlerThread("TrackingResend");
        thread.start();
        // ResendHandler runs on the new thread started just above.
        handler = new ResendHandler(thread.getLooper());
        TaskDispatcher dispatcher = TaskDispatcher.getInstance(ReportType.Tracking);
        dispatcher.post(new PkgInfoUploadTask());
        // Every minute, up to 10 stored events whose send failed go again.
        resendTimer = new Timer("TrackingResendTimer", true);
        // The timer is a daemon timer. Its first run comes after 60 s, then it repeats every 60 s.
        resendTimer.schedule(new ResendTask(), 60000L, 60000L);
        SensorState.periodStart = System.currentTimeMillis();
        dispatcher.post(new BatteryMonitor(context, dispatcher));
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // A device with no sensor manager or no accelerometer simply skips motion sampling.
        Sensor accelerometer = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            sensorManager.registerListener(new MotionListener(null), accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /** Stores the event and, once set-up has finished, posts it; before that it waits for the resend task. */
    public static void reportEvent(String eventName, Map params) {
        if (context == null) {
            Log.w("TrackingIO", "reportEvent Error: Null context! Did you call the method 'initWithKeyAndChannelId'?");
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("what", eventName);
            data.put("appid", appKey);
            data.put("channelid", channelId);
            data.put("deviceid", SensorState.deviceId);
            data.put("when", System.currentTimeMillis());
            data.put("context", new JSONObject(params));
        } catch (JSONException ignored) {
        }
        String table = TrackingStore.getInstance(context, ReportType.Tracking).tableName;
        // initCompleted is read once here and passed by value, so the task gets the state as it
        // was when the event was reported.
        TaskDispatcher.getInstance(ReportType.Tracking).post(new SendTask(eventName, data, initCompleted, EVENT_PATH, 1, table));
    }

    /** Stores the event with its sent flag (1 when posted now, 0 when it waits); returns its row id. */
    public static long saveEvent(String eventName, JSONObject data, int sent) {
        TrackingStore store = TrackingStore.getInstance(context, ReportType.Tracking);
        // Inserts run under TrackingStore.LOCK, the same lock ResendHandler holds when it marks
        // rows as sending.
        synchronized (TrackingStore.LOCK) {
            return store.insert(eventName, data, sent);
        }
    }

    /** The app's package name and version with the tracking app key, channel and device id. */
    public static JSONObject buildPkgInfo() throws Exception {
        // Needs context to be set. Package lookup and JSON errors propagate to the caller.
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        JSONObject pkgInfo = new JSONObject();
        pkgInfo.put("appid", appKey);
        pkgInfo.put("channelid", channelId);
        pkgInfo.put("deviceid", SensorState.deviceId);
        pkgInfo.put("pkgname", info.packageName);
        pkgInfo.put("version", info.versionName);
        return pkgInfo;
    }
}
