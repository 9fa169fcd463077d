/*
 * A SQLite-backed queue of events, one database file per ReportType, each with a single events
 * table. Rows enter through insert and are read back oldest first by queryRecords. They are
 * flagged with markSending while a post is out and markPending when it fails, and they leave
 * through delete. getInstance hands out one helper per type, and callers wrap their reads and
 * writes in LOCK, as ReportCallback does.
 */
package app.report;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.ConcurrentHashMap;

import app.sensor.ReportType;

/**
 * The TrackingIO events kept on the device, one table per ReportType. A row's sent flag is 1
 * while its post is on its way and 0 while it waits for the resend task.
 */
public class TrackingStore extends SQLiteOpenHelper {
    /** Taken around every read and write of the store. */
    public static final Object LOCK = new Object();
    /**
     * Holds one helper per ReportType. All access goes through getInstance.
     */
    public static final ConcurrentHashMap<ReportType, TrackingStore> instances = new ConcurrentHashMap<>();

    public final String tableName;

    public static TrackingStore getInstance(Context context, ReportType type) {
        // The lookup and the insert both happen under LOCK, so two threads cannot each create a
        // helper for the same type.
        synchronized (LOCK) {
            TrackingStore store = instances.get(type);
            if (store == null) {
                // The application context is kept, so the cached helper does not hold on to a
                // short-lived context such as an activity.
                store = new TrackingStore(context.getApplicationContext(), type);
                instances.put(type, store);
            }
            return store;
        }
    }

    private TrackingStore(Context context, ReportType type) {
        // The file name comes from the enum name, so Tracking gives tracking_tracking.db. The
        // version is 1, so onUpgrade is not called until that number is raised.
        super(context, "tracking_" + type.name().toLowerCase() + ".db", null, 1);
        // Every type's file uses the same table name; the separate files keep the types apart.
        this.tableName = "events";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps ids growing in insert order, which is what lets queryRecords' "order
        // by id" mean oldest first.
        db.execSQL("create table " + tableName + "(id integer primary key autoincrement, event text, data text, sent integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Stores one event; returns its row id. */
    public long insert(String event, JSONObject data, int sent) {
        ContentValues values = new ContentValues();
        values.put("event", event);
        values.put("data", data.toString());
        values.put("sent", sent);
        // Per SQLiteDatabase.insert, the result is -1 when the row could not be inserted.
        return getWritableDatabase().insert(tableName, null, values);
    }

    /** At most limit events that wait for the resend task, oldest first. */
    public PendingRecords queryRecords(String table, int limit) {
        PendingRecords result = new PendingRecords(table);
        // Rows flagged as sending (sent = 1) are never returned. In SQLite a negative limit means
        // no limit, and a limit of 0 returns no rows.
        Cursor cursor = getReadableDatabase().rawQuery("select id, data from " + table + " where sent = 0 order by id limit ?",
                new String[]{String.valueOf(limit)});
        try {
            while (cursor.moveToNext()) {
                try {
                    // The data is parsed before either list is touched. A row whose text does not
                    // parse is skipped without breaking the alignment of the lists, and it stays
                    // in the table with sent 0.
                    JSONObject data = new JSONObject(cursor.getString(1));
                    result.ids.add(cursor.getLong(0));
                    result.records.add(data);
                } catch (JSONException ignored) {
                }
            }
        } finally {
            // Closed in finally, so the cursor is released even if reading a row throws.
            cursor.close();
        }
        return result;
    }

    public void markSending(String table, long id) {
        setSent(table, id, 1);
    }

    public void markPending(String table, long id) {
        setSent(table, id, 0);
    }

    /**
     * Updates by id only; if the row was already deleted, nothing matches and the call changes
     * nothing.
     */
    private void setSent(String table, long id, int sent) {
        ContentValues values = new ContentValues();
        values.put("sent", sent);
        getWritableDatabase().update(table, values, "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Deleting an id that is not in the table removes nothing and does not fail.
     */
    public void delete(String table, long id) {
        getWritableDatabase().delete(table, "id = ?", new String[]{String.valueOf(id)});
    }
}
