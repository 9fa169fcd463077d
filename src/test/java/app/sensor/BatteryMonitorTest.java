/*
 * Checks that BatteryMonitor sends its samples as one electricityDataEvent once the sampling
 * period is over. The test posts a sticky battery broadcast for the monitor to read. It sets the
 * Tracker and SensorState statics with the period begun 30 minutes earlier and runs the monitor
 * twice. StatServerStandIn receives the upload, and freshProcess is called on it in setUp.
 */
package app.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.tracking.StatServerStandIn;
import app.tracking.TaskDispatcher;
import app.tracking.Tracker;

/** Battery samples are reported to the stat server once the half-hour period is over. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class BatteryMonitorTest {
    private StatServerStandIn statServer;

    @Before
    public void setUp() throws Exception {
        statServer = new StatServerStandIn();
        StatServerStandIn.freshProcess();
    }

    @After
    public void tearDown() {
        statServer.stop();
    }

    @Test
    public void samplesAreReportedAfterHalfAnHour() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Level 45 on a scale of 100 comes out as 45 / 100 = 0.45, the value checked at the end.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra("level", 45);
        battery.putExtra("scale", 100);
        app.sendStickyBroadcast(battery);
        // as Tracker.completeInit starts the monitor, with the period begun half an hour ago
        Tracker.context = app;
        Tracker.initCompleted = true;
        // lastLevel 0 and an empty levels array give a clean start. 1800000 ms is 30 minutes, so
        // the period is already over on the first run.
        SensorState.lastLevel = 0;
        SensorState.levels = new JSONArray();
        SensorState.periodStart = System.currentTimeMillis() - 1800000L;
        BatteryMonitor monitor = new BatteryMonitor(app, TaskDispatcher.getInstance(ReportType.Tracking));

        // After these two runs the report holds two levels, and the second is 0.45; the first is
        // not checked.
        monitor.run();
        monitor.run();

        // Waits until exactly one event body has reached /receive/event.
        assertTrue(StatServerStandIn.await(() -> statServer.bodies("/receive/event").size() == 1));
        JSONObject event = new JSONObject(statServer.bodies("/receive/event").get(0));
        assertEquals("electricityDataEvent", event.getString("what"));
        JSONArray levels = event.getJSONObject("context").getJSONArray("electricityData");
        assertEquals(2, levels.length());
        assertEquals(0.45, levels.getDouble(1), 0.001);
    }
}
