package app.report3;

/**
 * Gives the timeout task and the listener access to the originating OaidFetchTask through the
 * ReportTag type.
 */
public class OaidHolder implements ReportTag {
    final OaidFetchTask owner;

    public OaidHolder(OaidFetchTask task) {
        this.owner = task;
    }
}
