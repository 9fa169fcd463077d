/*
 * Plain holder that pairs a label with a timestamp, plus an optional note.
 */
package app.common.util;

public class ItemInfo {
    public String label;
    public String note;
    public long timestamp;

    public ItemInfo(long timestamp, String label) {
        this.timestamp = timestamp;
        this.label = label;
    }
}
