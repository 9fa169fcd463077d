/*
 * Runs after the delay when the SDK has not answered, and reports with the currently cached oaid
 * unless the SDK's answer already set the shared reported flag.
 */
package app.report3;

import java.util.Objects;

public final class OaidTimeoutTask implements Runnable {
    public final ReportTag holder;

    public OaidTimeoutTask(ReportTag holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        ReportTag task = this.holder;
        Objects.requireNonNull((OaidHolder) task);
        String oaid = ReportManager.oaid;
        OaidFetchTask parent = ((OaidHolder) task).owner;
        if (!((OaidHolder) task).reported.getAndSet(true))
            ReportManager.reportAdActive(oaid, parent.eventType, parent.callback);
    }
}
