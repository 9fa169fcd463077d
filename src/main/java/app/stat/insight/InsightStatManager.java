/*
 * Buffers report payloads and later stores and uploads them, all on one background looper thread.
 * Message 0 adds a ReportPayload to the queue. Message 3 flushes: save drains the queue into the
 * insight_bean table, then sendStored reads every stored row in id order and hands each one to
 * InsightSender. A row leaves the table only in the success callback, so a failed row waits for a
 * later flush. The sending set is shared between the looper and the callback thread and keeps a
 * row from going out again while its earlier send is still unanswered.
 */
package app.stat.insight;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import app.logging.Logger;
import app.stat.core.ReportPayload;
import insight.db.InsightDatabaseBean;
import insight.db.InsightDatabaseManager;
import insight.queue.InsightBeanQueue;
import insight.sender.InsightSendCallback;
import insight.sender.InsightSender;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Takes insight events on its own thread: message 0 queues the payload it carries, message 3
 * stores every queued event in the insight database (table insight_bean) and sends what is stored:
 * a sent event is deleted, a failed one stays and goes again with the next message 3.
 */
public class InsightStatManager {
    /**
     * Message 0 adds to pendingBeans while holding the queue's monitor.
     */
    public final InsightBeanQueue queue = new InsightBeanQueue();
    public final InsightDatabaseManager databaseManager;
    public final Handler handler;
    public final InsightSender sender = new InsightSender();
    /** Ids of stored events whose send has not answered yet, so they are not sent twice. */
    public final Set<Integer> sending = ConcurrentHashMap.newKeySet();

    public InsightStatManager(Context context) {
        databaseManager = new InsightDatabaseManager(context);
        // Every message is handled on this one thread, so a save and a sendStored never overlap.
        HandlerThread thread = new HandlerThread("InsightStat");
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Any other what value, or a message 0 whose obj is not a ReportPayload, is
                // ignored.
                if (msg.what == 0 && msg.obj instanceof ReportPayload) {
                    synchronized (queue) {
                        queue.pendingBeans.add((ReportPayload) msg.obj);
                    }
                } else if (msg.what == 3) {
                    // Saving before sending means payloads queued before this flush go out in the
                    // same pass.
                    save(queue.drainAll());
                    sendStored();
                }
            }
        };
    }

    private void save(List<ReportPayload> payloads) {
        // Each insert is tried on its own. A payload whose insert throws is logged and not stored,
        // and the remaining payloads are still saved.
        for (ReportPayload payload : payloads) {
            try {
                ContentValues values = new ContentValues();
                values.put("content", payload.toJson());
                values.put("create_time", System.currentTimeMillis());
                long id = databaseManager.databaseHelper.getWritableDatabase().insert("insight_bean", null, values);
                // SQLiteDatabase.insert returns -1 on failure, and the id is narrowed to int
                // before it is kept.
                databaseManager.lastInsertId = (int) id;
            } catch (Exception e) {
                Logger.error("InsightStatManager", "save error: " + e.getMessage());
            }
        }
    }

    private void sendStored() {
        List<InsightDatabaseBean> beans = new ArrayList<>();
        try {
            // All rows are read, including rows still in flight; the sending set filters those out
            // below. If the query throws, nothing is sent in this round.
            Cursor cursor = databaseManager.databaseHelper.getReadableDatabase()
                    .rawQuery("select id, content from insight_bean order by id", null);
            while (cursor.moveToNext()) {
                InsightDatabaseBean bean = new InsightDatabaseBean();
                bean.id = cursor.getInt(0);
                bean.content = cursor.getString(1);
                beans.add(bean);
            }
            cursor.close();
        } catch (Exception e) {
            Logger.error("InsightStatManager", "query error: " + e.getMessage());
            return;
        }
        for (InsightDatabaseBean bean : beans) {
            // add returns false when an earlier flush already has this id in flight, so the row is
            // skipped rather than sent twice.
            if (!sending.add(bean.id)) {
                continue;
            }
            final int id = bean.id;
            try {
                send(id, bean.content);
            } catch (Exception e) {
                Logger.error("InsightStatManager", "send error: " + e.getMessage());
                // Releasing the id lets the next message 3 try this row again.
                sending.remove(id);
            }
        }
    }

    /**
     * The row is deleted only on success. Both outcomes remove the id from the sending set, so a
     * failed row is picked up again by the next flush.
     */
    private void send(final int id, String content) {
        sender.send(content, new InsightSendCallback() {
            @Override
            public void onSuccess() {
                SQLiteDatabase db = databaseManager.databaseHelper.getWritableDatabase();
                db.delete("insight_bean", "id = ?", new String[]{String.valueOf(id)});
                sending.remove(id);
            }

            @Override
            public void onError(int code, String msg) {
                Logger.warn("InsightStatManager", "send error " + code + ": " + msg);
                sending.remove(id);
            }
        });
    }
}
