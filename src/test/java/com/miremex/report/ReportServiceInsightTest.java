/*
 * Reports one insight event through ReportService and reads it back from the InsightStatManager's
 * database. The manager is built on the test application and placed in StatConfig.insightManager
 * before the report, so the event is written into this manager. The stored row's content is parsed
 * as JSON and must hold the key and both parameters.
 */
package com.miremex.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import app.stat.core.StatConfig;
import app.stat.insight.InsightStatManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/** An insight event is kept with its key and every parameter it was reported with. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ReportServiceInsightTest {
    @Test
    public void insightEventIsStoredWithKeyAndParams() throws Exception {
        // as ReportService.onStart sets it up
        InsightStatManager manager = new InsightStatManager(RuntimeEnvironment.getApplication());
        StatConfig.insightManager = manager;
        Map<String, String> params = new HashMap<>();
        params.put("game_id", "7");
        params.put("from", "home");
        new ReportService().reportInsightEvent("game_start", params);

        String content = null;
        // The row may not be there straight away, so the first row of insight_bean is polled up to
        // 100 times, 20 ms apart (about 2 s). Each cursor is closed before the next query.
        for (int i = 0; i < 100 && content == null; i++) {
            Thread.sleep(20);
            Cursor cursor = manager.databaseManager.databaseHelper.getReadableDatabase()
                    .rawQuery("select content from insight_bean", null);
            if (cursor.moveToFirst()) {
                content = cursor.getString(0);
            }
            cursor.close();
        }
        assertTrue(content != null);
        // The parameters sit at the top level of the JSON object, beside key, not nested under it.
        JSONObject event = new JSONObject(content);
        assertEquals("game_start", event.getString("key"));
        assertEquals("7", event.getString("game_id"));
        assertEquals("home", event.getString("from"));
    }
}
