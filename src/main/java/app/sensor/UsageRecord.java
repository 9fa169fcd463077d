/*
 * Sums added values per slot: add reads the slot at count, which is 0 if it is empty, and writes
 * back the new total.
 */
package app.sensor;

import org.json.JSONArray;
import org.json.JSONException;

public class UsageRecord {
    public JSONArray records;
    public int count;

    public UsageRecord(BatteryMonitor sensorListener) {
        records = new JSONArray();
        count = 0;
    }

    public void add(int value) throws JSONException {
        int rVal = records.optInt(count);
        records.put(count, rVal + value);
    }
}
