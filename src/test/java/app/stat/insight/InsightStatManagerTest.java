/*
 * Drives insight events from ReportService.reportInsightEvent through InsightStatManager to a
 * BackendStandIn started by PresenterCalls. It then checks two things: the RPC the backend
 * received, and the insight_bean table that keeps events not yet delivered. setUp puts an
 * AppConfig and the manager into StatConfig statics before any event is reported, because the
 * report reaches the manager through StatConfig.insightManager. The application name asserted
 * later matches the project name set here. Delivery is asynchronous, so every check waits with
 * PresenterCalls.awaitMain.
 */
package app.stat.insight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import com.google.protobuf.nano.MessageNano;
import com.miremex.report.ReportService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.rpc.ext.PresenterCalls;
import app.stat.core.StatConfig;
import app.stat.device.AppConfig;
import app.tracking2.ClientLog;
import app.tracking2.TrackingParam;
import backend.BackendStandIn;

/** Insight events reported through the report service go to the stat API and are sent again after a failure. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class InsightStatManagerTest {
    private BackendStandIn backend;
    private InsightStatManager manager;

    @Before
    public void setUp() throws Exception {
        backend = PresenterCalls.startBackend();
        // as ReportService.onStart sets it up
        AppConfig appConfig = new AppConfig();
        appConfig.setApplication(RuntimeEnvironment.getApplication());
        appConfig.setProjectName("miremex");
        StatConfig.StatConfigHolder.INSTANCE.setAppConfig(appConfig);
        manager = new InsightStatManager(RuntimeEnvironment.getApplication());
        // Assigned before any test reports anything, so the manager under test is the one the
        // report service reaches; tests then read its sending set and database directly.
        StatConfig.insightManager = manager;
    }

    @After
    public void tearDown() {
        PresenterCalls.stopBackend(backend);
    }

    @Test
    public void reportedEventReachesStatServer() throws Exception {
        new ReportService().reportInsightEvent("game_start", Collections.singletonMap("game_id", "7"));

        // Waits for one RPC and an empty table together, so the event counts as delivered only
        // after it has also been removed from insight_bean.
        assertTrue(PresenterCalls.awaitMain(() -> backend.received.size() == 1 && storedCount() == 0));
        assertEquals(".statapi.PlatformStatApiExtObj", backend.received.get(0).obj);
        assertEquals("Tracking", backend.received.get(0).func);
        // The raw request bytes the backend recorded are decoded back into the ClientLog the
        // manager built.
        ClientLog log = MessageNano.mergeFrom(new ClientLog(), backend.received.get(0).req);
        assertEquals("miremex", log.application);
        assertEquals("game_start", log.trackingParamList[0].event);
        assertEquals("7", params(log).get("game_id"));
    }

    @Test
    public void failedEventIsSentAgain() throws Exception {
        // Every Tracking call now answers code 500, so the first event stays stored after its one
        // attempt. Waiting for sending to empty ensures the failure has been handled before the
        // table is counted.
        backend.answer(".statapi.PlatformStatApiExtObj", "Tracking", 500, "busy", (byte[]) null);
        new ReportService().reportInsightEvent("first", null);
        assertTrue(PresenterCalls.awaitMain(() -> backend.received.size() == 1 && manager.sending.isEmpty()));
        assertEquals(1, storedCount());

        // Code 0 lets later sends succeed; the test expects that reporting second also sends the
        // stored first event again.
        backend.answer(".statapi.PlatformStatApiExtObj", "Tracking", 0, null, (byte[]) null);
        new ReportService().reportInsightEvent("second", null);

        assertTrue(PresenterCalls.awaitMain(() -> storedCount() == 0 && manager.sending.isEmpty()));
        List<String> events = new ArrayList<>();
        for (BackendStandIn.Received received : backend.received) {
            events.add(MessageNano.mergeFrom(new ClientLog(), received.req).trackingParamList[0].event);
        }
        assertEquals(3, events.size());
        // The two successful sends may arrive in either order, so only membership in entries 1 and
        // 2 is checked; entry 0 is the failed first attempt.
        assertTrue(events.subList(1, 3).contains("first"));
        assertTrue(events.subList(1, 3).contains("second"));
    }

    private int storedCount() {
        // Counts rows straight through the manager's SQLite helper, so it measures events still
        // kept for resending, independent of what the manager holds in memory.
        Cursor cursor = manager.databaseManager.databaseHelper.getReadableDatabase().rawQuery("select count(*) from insight_bean", null);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    private static Map<String, String> params(ClientLog log) {
        Map<String, String> map = new HashMap<>();
        // Only the first tracking entry is read; null params are skipped, and a repeated key keeps
        // its last value.
        for (TrackingParam param : log.trackingParamList[0].trackingParams) {
            if (param != null) {
                map.put(param.key, param.value);
            }
        }
        return map;
    }
}
