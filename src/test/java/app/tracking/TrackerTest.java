/*
 * Sets the Tracker statics and waits for its startup pkginfo post. It then makes the stat server
 * answer 500, so one event post fails and stays pending in TrackingStore. Finally it restores 200
 * and runs ResendTask directly, confirming the stored event is posted again and then removed.
 * freshProcess in setUp keeps dispatchers, the handler and stores from an earlier test from
 * carrying over.
 */
package app.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import app.report.TrackingStore;
import app.sensor.ReportType;

/** TrackingIO events are stored and posted to the stat server; a failed one is posted again by the resend task. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class TrackerTest {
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
    public void failedEventIsPostedAgain() throws Exception {
        // as UmengInitializer sets the tracker up
        Tracker.appKey = "key";
        Tracker.channelId = "channel";
        Tracker.context = RuntimeEnvironment.getApplication();
        // Called only after appKey, channelId and context are set; the first post it leads to goes
        // to /receive/pkginfo.
        Tracker.completeInit();
        assertTrue(StatServerStandIn.await(() -> statServer.bodies("/receive/pkginfo").size() == 1));

        // Set before reportEvent, so the event's first post receives 500.
        statServer.status.set(500);
        Tracker.reportEvent("pay", Collections.singletonMap("amount", "6"));
        // A pending count of 1 shows that the failed event was kept for resending, not dropped.
        assertTrue(StatServerStandIn.await(() -> statServer.bodies("/receive/event").size() == 1 && pendingCount() == 1));

        statServer.status.set(200);
        // Runs the resend on the test thread rather than waiting for any schedule.
        new ResendTask().run();

        assertTrue(StatServerStandIn.await(() -> statServer.bodies("/receive/event").size() == 2 && storedCount() == 0));
        // Index 1 is the resent post; its JSON carries the event name under "what" and the params
        // under "context".
        JSONObject event = new JSONObject(statServer.bodies("/receive/event").get(1));
        assertEquals("pay", event.getString("what"));
        assertEquals("6", event.getJSONObject("context").getString("amount"));
    }

    private int pendingCount() {
        TrackingStore store = TrackingStore.getInstance(Tracker.context, ReportType.Tracking);
        // Asks for at most 10 records from the tracking table, more than this test ever stores.
        return store.queryRecords(store.tableName, 10).records.size();
    }

    private int storedCount() {
        TrackingStore store = TrackingStore.getInstance(Tracker.context, ReportType.Tracking);
        Cursor cursor = store.getReadableDatabase().rawQuery("select count(*) from " + store.tableName, null);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }
}
