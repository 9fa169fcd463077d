/*
 * Two kinds of state: a static manager shared by every user of the class, and an AppConfig held by
 * the singleton StatConfigHolder.INSTANCE.
 */
package app.stat.core;

import app.stat.device.AppConfig;
import app.stat.insight.InsightStatManager;

/** The insight statistics settings and the manager events are handed to, set by ReportService. */
public class StatConfig {
    public static InsightStatManager insightManager;

    public AppConfig config;

    public void setAppConfig(AppConfig config) {
        this.config = config;
    }

    public AppConfig getAppConfig() {
        return config;
    }

    /**
     * Holder idiom: the instance is created when the holder class is first used, and the JVM makes
     * that initialization thread-safe.
     */
    public static class StatConfigHolder {
        public static final StatConfig INSTANCE = new StatConfig();
    }
}
