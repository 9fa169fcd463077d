/*
 * Logs an event's name with its params as JSON, then sends it to the Umeng analytics agent against
 * CoreValue.app.
 */
package app.report3;

import app.core.CoreValue;
import app.logging.Logger;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public final class ReportEventTask implements Runnable {
    public final String eventName;

    public final Map params;

    public ReportEventTask(String eventName, Map params) {
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public void run() {
        Logger.infoFormat("ZReport", "reportEvent:%s:%s", this.eventName, new Gson().toJson(this.params));
        // A null or empty map goes through the name-only onEvent overload, so the agent never
        // receives an empty attribute map.
        if ((null == this.params) || (this.params.size() == 0)) {
            MobclickAgent.onEvent(CoreValue.app, this.eventName);
        } else {
            MobclickAgent.onEvent(CoreValue.app, this.eventName, this.params);
        }
    }
}
