/*
 * Stores one tracking event and, when shouldReport is set, posts the same JSON through
 * TrackingHttp with channelId and sendType. The value returned by saveEvent is passed to
 * ReportCallback together with path and the context.
 */
package app.tracking;

import app.sensor.ReportType;

import app.report.ReportCallback;

import org.json.JSONObject;

/** 发送埋点数据任务 */
public final class SendTask implements Runnable {
    public final String eventName;
    public final boolean shouldReport;
    public final JSONObject data;
    public final String channelId;
    public final int sendType;
    public final String path;

    public SendTask(String eventName, JSONObject data, boolean flag, String channelId, int type, String path) {
        this.eventName = eventName;
        this.data = data;
        this.shouldReport = flag;
        this.channelId = channelId;
        this.sendType = type;
        this.path = path;
    }

    /** 保存并发送埋点数据 */
    @Override
    public void run() {
        // Any exception from saving or posting is swallowed, so a failure leaves no trace here.
        try {
            int i;
            long ti;
            // The report flag is saved with the event as 1 or 0.
            i = (shouldReport) ? 1 : 0;
            ti = Tracker.saveEvent(eventName, data, i);

            if (shouldReport) {
                TrackingHttp.post(
                        Tracker.context,
                        channelId,
                        data,
                        sendType,
                        new ReportCallback(this.path, Tracker.context, ti),
                        ReportType.Tracking);
            }
        } catch (Exception ignored) {
        }
    }
}
