package app.report3;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Gives the timeout task and the listener access to the originating OaidFetchTask through the
 * ReportTag type.
 */
public class OaidHolder implements ReportTag {
    final OaidFetchTask owner;

    /** Set by whichever of the timeout and the SDK's answer reports first; the other only caches. */
    final AtomicBoolean reported = new AtomicBoolean();

    public OaidHolder(OaidFetchTask task) {
        this.owner = task;
    }
}
