/*
 * Handles the oaid SDK's answer. It reads the oaid only when a supplier says it is supported,
 * cancels the pending timeout and caches the value in ReportManager.oaid. It then reports unless
 * the timeout has already reported.
 */
package app.report3;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import app.logging.Logger;

/**
 * SDK callback that caches the oaid and reports with it, cancelling the pending timeout first;
 * once the timeout has reported, it only caches.
 */
public final class OaidListener implements IIdentifierListener {
    public final Runnable timeoutRun;

    public final long startTime;

    public final ReportTag holder;

    public OaidListener(Runnable timeoutRun, long startTime, ReportTag holder) {
        this.timeoutRun = timeoutRun;
        this.startTime = startTime;
        this.holder = holder;
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        String oaid = "";
        if (null != supplier && supplier.isSupported()) {
            oaid = supplier.getOAID();
        }
        // Cancelling first stops a timeout that has not run yet; one that already ran is caught by
        // the reported flag below.
        ReportManager.handler.removeCallbacks(this.timeoutRun);
        ReportManager.oaid = oaid;
        Logger.infoFormat("ZReport", "reportLogin-- cost time: %d, oaid:%s", System.currentTimeMillis() - this.startTime, oaid);
        String oa = oaid;
        OaidFetchTask parent = ((OaidHolder) this.holder).owner;
        // getAndSet lets only the first of this and OaidTimeoutTask report.
        if (!((OaidHolder) this.holder).reported.getAndSet(true))
            ReportManager.reportAdActive(oa, parent.eventType, parent.callback);
    }
}
