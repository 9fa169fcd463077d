/*
 * A Runnable that logs an event name and records it through MobclickAgent, using the application
 * context held in CoreValue.app.
 */
package app.report3;

import app.core.CoreValue;
import app.logging.Logger;

import com.umeng.analytics.MobclickAgent;

public final class EventReportTask implements Runnable {
    public final String eventName;

    public EventReportTask(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public void run() {
        Logger.infoFormat("ZReport", "reportEvent:%s", eventName);
        MobclickAgent.onEvent(CoreValue.app, eventName);
    }
}
