package app.report3;

import android.text.TextUtils;

import app.logging.Logger;
import app.text.StringUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.dalvenix.core.app.BaseApp;

/**
 * Gets an oaid, from the cache or from MdidSdkHelper, and then makes exactly one reportAdActive
 * call for eventType.
 */
public final class OaidFetchTask implements Runnable {
    public final int eventType;

    public final ReportCallback callback;

    public OaidFetchTask(int eventType, ReportCallback callback) {
        this.eventType = eventType;
        this.callback = callback;
    }

    @Override
    public void run() {
        ReportTag holder = new OaidHolder(this);
        // An empty cached oaid counts as not yet fetched, so a device whose SDK returned "" asks
        // the SDK again on every run.
        boolean empty = TextUtils.isEmpty(ReportManager.oaid);
        if (empty) {
            long startTime = System.currentTimeMillis();
            Logger.infoFormat("ZReport", "--getOaId--startTime: %d", startTime);
            // Reports with the cached oaid if the SDK does not answer within 5 seconds
            Runnable timeoutRun = new OaidTimeoutTask(holder);
            // OaidListener removes this callback when the SDK answers; the holder's reported flag
            // keeps an answer after the timeout from reporting twice.
            ReportManager.handler.postDelayed(timeoutRun, 5000);
            MdidSdkHelper.InitSdk(BaseApp.getContext(), true, new OaidListener(timeoutRun, startTime, holder));
        } else {
            Logger.info("ZReport", StringUtils.newBuilder("reportLogin---getOaId from cache-, oaid:").append(ReportManager.oaid).toString());
            String oaid = ReportManager.oaid;
            OaidFetchTask parent = ((OaidHolder) holder).owner;
            ReportManager.reportAdActive(oaid, parent.eventType, parent.callback);
        }
    }
}
