package app.stat.insight;

import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import app.logging.Logger;
import app.stat.core.ReportPayload;
import insight.db.InsightDatabaseManager;
import insight.queue.InsightBeanQueue;

import java.util.List;

/**
 * Takes insight events on its own thread: message 0 queues the payload it carries, message 3
 * stores every queued event in the insight database (table insight_bean) to be sent from there.
 */
public class InsightStatManager {
    public final InsightBeanQueue queue = new InsightBeanQueue();
    public final InsightDatabaseManager databaseManager;
    public final Handler handler;

    public InsightStatManager(Context context) {
        databaseManager = new InsightDatabaseManager(context);
        HandlerThread thread = new HandlerThread("InsightStat");
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0 && msg.obj instanceof ReportPayload) {
                    synchronized (queue) {
                        queue.pendingBeans.add((ReportPayload) msg.obj);
                    }
                } else if (msg.what == 3) {
                    save(queue.drainAll());
                }
            }
        };
    }

    private void save(List<ReportPayload> payloads) {
        for (ReportPayload payload : payloads) {
            try {
                ContentValues values = new ContentValues();
                values.put("content", payload.toJson());
                values.put("create_time", System.currentTimeMillis());
                long id = databaseManager.databaseHelper.getWritableDatabase().insert("insight_bean", null, values);
                databaseManager.lastInsertId = (int) id;
            } catch (Exception e) {
                Logger.error("InsightStatManager", "save error: " + e.getMessage());
            }
        }
    }
}
