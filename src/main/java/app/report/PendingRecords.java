/*
 * The two lists run in parallel: ids.get(i) is the row id of records.get(i). They must always be
 * added to together and never reordered apart.
 */
package app.report;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Stored events waiting to be sent again: their row ids and their data, in the same order. */
public class PendingRecords {
    public final String tableName;
    public final List<Long> ids = new ArrayList<>();
    public final List<JSONObject> records = new ArrayList<>();

    public PendingRecords(String tableName) {
        this.tableName = tableName;
    }
}
