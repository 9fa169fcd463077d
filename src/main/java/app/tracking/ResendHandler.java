/*
 * Sends failed tracking events again on this handler's looper. For each pending record it marks
 * the row as sending in TrackingStore, then posts the record with a ReportCallback tied to that
 * table and row id.
 */
package app.tracking;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.report.PendingRecords;
import app.report.ReportCallback;
import app.report.TrackingStore;
import app.sensor.ReportType;

/** Message 1 (from ResendTask) carries stored events whose send failed; each is posted again. */
public class ResendHandler extends Handler {
    public ResendHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        // Any other message, or a message 1 without PendingRecords, is ignored.
        if (msg.what != 1 || !(msg.obj instanceof PendingRecords)) {
            return;
        }
        PendingRecords pending = (PendingRecords) msg.obj;
        TrackingStore store = TrackingStore.getInstance(Tracker.context, ReportType.Tracking);
        for (int i = 0; i < pending.records.size(); i++) {
            // ids and records are parallel lists: index i in one matches index i in the other.
            long id = pending.ids.get(i);
            // Marking happens under TrackingStore.LOCK, the same lock saveEvent holds for its
            // insert, so the two store writes do not interleave.
            synchronized (TrackingStore.LOCK) {
                store.markSending(pending.tableName, id);
            }
            TrackingHttp.post(Tracker.context, Tracker.EVENT_PATH, pending.records.get(i), 1,
                    new ReportCallback(pending.tableName, Tracker.context, id), ReportType.Tracking);
        }
    }
}
