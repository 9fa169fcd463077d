/*
 * Checks that MotionListener uploads its motion record as a sensorDataEvent once half an hour has
 * passed since the last upload, and that it empties the record afterwards. The test sets the
 * listener's time fields so the 3-second check interval and the 30-minute upload interval are both
 * over. It then feeds one accelerometer event and waits for StatServerStandIn to receive the body.
 */
package app.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.hardware.Sensor;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import app.tracking.StatServerStandIn;
import app.tracking.Tracker;

/** The motion record (moving checks per 3-minute slot) is reported to the stat server every half hour. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MotionListenerTest {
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
    public void motionRecordIsReportedAfterHalfAnHour() throws Exception {
        Tracker.context = RuntimeEnvironment.getApplication();
        Tracker.initCompleted = true;
        // The listener is built with null and driven by calling onSensorChanged directly.
        MotionListener listener = new MotionListener(null);
        long now = System.currentTimeMillis();
        // the half hour since the last upload and the 3 seconds since the last check are over
        listener.lastCountTime = now;
        listener.lastMotionCheck = now - 3000L;
        // 1800000 ms is exactly 30 minutes, so the upload is due on this very event.
        listener.lastUploadTime = now - 1800000L;

        // The test expects this single reading to yield 1 as the first entry of the uploaded
        // sensorData.
        listener.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[] {0.5f, 9.8f, 0.1f}).build());

        assertTrue(StatServerStandIn.await(() -> statServer.bodies("/receive/event").size() == 1));
        JSONObject event = new JSONObject(statServer.bodies("/receive/event").get(0));
        assertEquals("sensorDataEvent", event.getString("what"));
        assertEquals(1, event.getJSONObject("context").getJSONArray("sensorData").getInt(0));
        // The record is empty once it has been sent.
        assertEquals(0, listener.usageRecord.records.length());
    }
}
