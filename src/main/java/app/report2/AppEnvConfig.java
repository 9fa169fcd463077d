/*
 * Static strings read once, when the class is first initialized; later changes to the system
 * properties are not seen unless a field is assigned again. Every field falls back to the empty
 * string except statHost. EnvSwitcher.getHost() is the default argument, so it is called even when
 * report.statHost is set.
 */
package app.report2;

import app.env.EnvSwitcher;

/**
 * Keys and names the report, push and insight SDKs are set up with. Each comes from a system
 * property of the same name (e.g. report.appKey); the insight server is the backend host.
 */
public class AppEnvConfig {
    public static String appKey = System.getProperty("report.appKey", "");
    public static String appSecret = System.getProperty("report.appSecret", "");
    public static String pushSecret = System.getProperty("report.pushSecret", "");
    public static String serverName = System.getProperty("report.serverName", "");
    public static String env = System.getProperty("report.env", "");
    public static String platformVersion = System.getProperty("report.platformVersion", "");
    public static String platformName = System.getProperty("report.platformName", "");
    public static String platformId = System.getProperty("report.platformId", "");
    public static String statHost = System.getProperty("report.statHost", EnvSwitcher.getHost());
}
