/*
 * Holds an event key and a parameter map, which toJson flattens into one JSON object.
 */
package app.stat.core;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * One insight event: its key and parameters. Its JSON form is the parameters with the event name
 * under "key", the form InsightSender reads back.
 */
public class ReportPayload {
    public String eventKey;
    public Map<String, Object> params;

    public ReportPayload(String eventKey) {
        this(eventKey, new HashMap<String, Object>());
    }

    public ReportPayload(String eventKey, Map<String, Object> params) {
        this.eventKey = eventKey;
        this.params = params;
    }

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
            // Written after the parameters, so a parameter named "key" is overwritten by the event
            // key.
            json.put("key", eventKey);
        } catch (JSONException e) {
            // A JSONException, for example from a NaN or infinite number, is printed, and the JSON
            // built up to that point is still returned.
            e.printStackTrace();
        }
        return json.toString();
    }
}
