/*
 * Holds one stored row's table name (path) and row id. When the post answers, it either deletes
 * that row or sets it back to waiting, each time inside the store's shared lock.
 */
package app.report;

import android.content.Context;

import app.logging.Logger;
import app.sensor.ReportType;

/**
 * Answer of one stored event's post: a sent event is deleted from its table, a failed one is
 * kept and marked for the resend task.
 */
public class ReportCallback implements ResultListener {
    public final String path;
    public final Context context;
    public final long id;

    public ReportCallback(String path, Context context, long id) {
        this.path = path;
        this.context = context;
        this.id = id;
    }

    @Override
    public void onSuccess(int i, Object obj) {
        TrackingStore store = TrackingStore.getInstance(context, ReportType.Tracking);
        // The lock keeps this delete from interleaving with any other read or write of the store.
        synchronized (TrackingStore.LOCK) {
            store.delete(path, id);
        }
    }

    @Override
    public void onFailure(Throwable error, String errorCode) {
        Logger.error("TrackingIO", "send failed, kept for resend: " + errorCode);
        TrackingStore store = TrackingStore.getInstance(context, ReportType.Tracking);
        synchronized (TrackingStore.LOCK) {
            // Sets the row's sent flag back to 0, so queryRecords, which selects sent = 0, returns
            // it again.
            store.markPending(path, id);
        }
    }
}
