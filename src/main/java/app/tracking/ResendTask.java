/*
 * A timer task that loads up to 10 tracking records that failed to send earlier and passes them to
 * Tracker.handler to be sent again. The query runs while holding TrackingStore.LOCK. Failures are
 * logged or swallowed and are never thrown to the Timer.
 */
package app.tracking;

import android.os.Message;
import android.util.Log;

import app.logging.Logger;
import app.sensor.ReportType;

import app.report.PendingRecords;
import app.report.TrackingStore;

import java.util.TimerTask;

/** 发送数据失败任务 */
public final class ResendTask extends TimerTask {

    public ResendTask() {
    }

    /** Timer 具体方法，重新发送失败的数据 */
    @Override
    public void run() {

        Logger.debug("TAG", "发送失败的数据");
        final String TAG = "TrackingIO";

        PendingRecords savedResult;
        try {
            // *** 找到失败的数据
            TrackingStore trackingStore = TrackingStore.getInstance(Tracker.context, ReportType.Tracking);
            // -- 取出之前发送失败的数据
            synchronized (TrackingStore.LOCK) {
                // Each run takes at most 10 records.
                savedResult = trackingStore.queryRecords(trackingStore.tableName, 10);
            }
        } catch (Exception ignored) {
            savedResult = null;
        }

        try {
            // A null, missing or empty result ends the run without posting a message.
            if (savedResult == null || savedResult.records == null || savedResult.records.size() == 0) {
                Log.d(TAG, "There is no more data need to resend.");
                return;
            }
            // *** 重新发送数据
            Message msg = Tracker.handler.obtainMessage(1, 10, 0, savedResult);
            // The records travel as the message obj, with what 1 and arg1 10. If the handler is
            // null, obtainMessage throws and the catch below only logs it.
            Tracker.handler.sendMessage(msg);
        } catch (Exception e) {
            Logger.debug(TAG, "sendFailureRecord!" + e.getMessage());
        }
    }
}
