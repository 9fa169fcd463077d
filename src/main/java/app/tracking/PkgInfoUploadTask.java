/*
 * Uploads package info at most once per calendar day, using a timestamp kept in the
 * "tracking_pkgInfo" preferences. It needs Tracker.context to be set first and otherwise only logs
 * a warning. The stored time is written before the post, so a post that fails is not tried again
 * that day.
 */
package app.tracking;

import android.content.Context;
import android.util.Log;

import app.report.ResultListener;

import app.sensor.ReportType;

import java.util.Calendar;

import org.json.JSONObject;

/** 包信息上报任务 */
public final class PkgInfoUploadTask implements Runnable{

    /** 包信息上报，同一天内只上报一次 */
    @Override
    public void run() {
        if (Tracker.context == null) {
            Log.w("TrackingIO", "setNLoginWithAccountID Error: Null context! Did you call the method 'initWithKeyAndChannelId'?");
        } else {
            long lastTime = -1;
            // If the read fails, lastTime stays -1, which forces an upload.
            try {
                lastTime = Tracker.context.getSharedPreferences("tracking_pkgInfo", Context.MODE_PRIVATE).getLong("time_track", -1);
            } catch (Exception ignored) {
            }
            if (lastTime == -1 || !isSameDay(lastTime, System.currentTimeMillis())) {
                JSONObject pkgInfo = null;
                try {
                    pkgInfo = Tracker.buildPkgInfo();
                } catch (Exception ignored) {

                }
                // If the build returns null or throws, nothing is sent and the stored time is left
                // unchanged.
                if (pkgInfo != null) {
                    Tracker.context.getSharedPreferences("tracking_pkgInfo", Context.MODE_PRIVATE).edit().putLong("time_track", System.currentTimeMillis()).apply();
                    ResultListener callbacke = new SendResultCallback();
                    TrackingHttp.post(Tracker.context, "receive/pkginfo", pkgInfo, 1, callbacke, ReportType.Tracking);
                }
            }
        }
    }

    /** 验证两时间点是否在一年中的同一天 */
    private static boolean isSameDay(long l, long l2) {
        // Only field 6 (Calendar.DAY_OF_YEAR) is compared, in the default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(l);
        int i = calendar.get(6);
        calendar.setTimeInMillis(l2);
        return i == calendar.get(6);
    }
}
