/*
 * Each entry gathers string attributes in a HashMap. Every setter returns this so calls can be
 * chained, and a later put under the same key replaces the earlier value. Timing starts at
 * construction and markStartTime restarts it. costTime records the milliseconds passed at the
 * moment it is called, so it must come after the work being timed.
 */
package com.zygote.lib.report.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * One timed report event (for example "LONGLINK_LOGIN"): its id and the attributes sent with it.
 * The builder-style calls add attributes; netState() asks the report manager to add the current
 * network quality ("netQ") when the entry is reported.
 */
public class ReportEntry {
    private final String eventId;
    private final Map<String, String> entry = new HashMap<>();
    private long startTime;
    private boolean requireNetQ;

    public ReportEntry(String eventId) {
        this.eventId = eventId;
        // For example, an entry made at 1,000 ms whose costTime is called at 1,350 ms puts "cost"
        // = "350".
        this.startTime = System.currentTimeMillis();
    }

    public ReportEntry markStartTime() {
        startTime = System.currentTimeMillis();
        return this;
    }

    /** Milliseconds since the last markStartTime (or since the entry was made). */
    public ReportEntry costTime() {
        return put("cost", String.valueOf(System.currentTimeMillis() - startTime));
    }

    public ReportEntry success() {
        return put("result", "success");
    }

    public ReportEntry fail() {
        return put("result", "fail");
    }

    public ReportEntry errorCode(int code) {
        return put("errorCode", String.valueOf(code));
    }

    public ReportEntry netState() {
        requireNetQ = true;
        return this;
    }

    public boolean isRequireNetQ() {
        return requireNetQ;
    }

    public ReportEntry put(String key, String value) {
        // Same key, new value: calling success and then fail leaves "result" as "fail".
        entry.put(key, value);
        return this;
    }

    public String getEventId() {
        return eventId;
    }

    public Map<String, String> getEntry() {
        // Returns the live map, so changes made by a caller show up in the entry.
        return entry;
    }
}
