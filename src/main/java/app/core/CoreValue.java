/*
 * Holds process-wide static values (application, parsed ark.config, process name, channel and
 * version data, flags) that other classes set and read; DebugValueInitializer sets debuggable and
 * EmulatorDetectTask sets emulator. It also derives values from them: a cached semicolon-separated
 * user agent string, the run mode chosen from a stored preference in debug or test builds, and
 * whether this is the main process.
 */
package app.core;

import app.util.AppUtils;
import android.app.Application;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import app.logging.Logger;
import app.util.ConfigStore;
import app.util.emulator.EmulatorInfo;

public final class CoreValue {
    public static boolean testMode;
    public static boolean debuggable;
    public static Application app;
    public static ArkConfigLoader config;
    public static String processName;

    public static String channel;
    public static String version;
    public static int versionCode;
    public static String versionName;

    public static String appKey;

    public static volatile String userAgent = "";
    public static volatile boolean emulator = false;

    static {
        SystemClock.elapsedRealtime();
    }

    /**
     * When app is null this only logs a warning; it still returns the current flag, which is false
     * by default.
     */
    public static boolean isDebuggable() {
        if (app == null) {
            Logger.warnGlobal("CoreValue not init yet!");
        }
        return debuggable;
    }

    public static String getUserAgent() {

        // Built once under the class lock; the volatile field makes the finished string visible to
        // other threads. The builder starts with a fixed prefix, so the cached value is never
        // empty and is not rebuilt.
        if (TextUtils.isEmpty(userAgent)) {
            synchronized (CoreValue.class) {

                if (TextUtils.isEmpty(userAgent)) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("android;");
                    // If a step throws, the parts appended so far are still cached, so the failed
                    // steps are never retried.
                    try {
                        builder.append(Build.VERSION.SDK_INT + ";");
                        builder.append(Build.BRAND + ":" + Build.MODEL + ";");
                        // A versionName that was never set is appended as the text null.
                        builder.append(versionName + ";");
                        builder.append(versionCode + ";");

                        // The emulator probe is run again here rather than reading the emulator
                        // field; an empty probe type is written as others.
                        EmulatorInfo probe = EmulatorInfo.EmulatorProbe.instance;
                        if (probe.isEmulator(app)) {
                            if (TextUtils.isEmpty(probe.type)) {
                                builder.append("emulatorType : others;");
                            } else {
                                builder.append("emulatorType : " + probe.type + ";");
                            }
                        }
                    } catch (Exception e) {
                        CoreUtils.crashIfDebug(e, "getClient exception");
                    }
                    userAgent = builder.toString();
                }
            }
        }

        return userAgent;
    }

    public static RunMode getRunMode() {
        RunMode mode;
        if (isDebugOrTest()) {
            // Worked values: an absent or stored -1 gives Test, 0 gives Debug, 1 gives Test, 2
            // gives Product, and any other value such as 5 or -3 falls back to Product.
            int value = ConfigStore.getInstance(CoreValue.app).getInt("PREF_URI_SETTING", -1);
            if (value == -1) {
                mode = RunMode.Test;
            } else if (value > -1 && value < RunMode.values().length) {
                mode = RunMode.values()[value];
            } else {
                mode = RunMode.Product;
            }

        } else {
            mode = RunMode.Product;
        }
        return mode;
    }

    public static boolean isMainProcess() {
        // Compares processName with the app's package name, so app must already be set.
        return !AppUtils.isEmpty(processName) && CoreValue.app.getPackageName().equals(processName);
    }

    public static boolean isDebugOrTest() {
        return testMode || isDebuggable();
    }

    /**
     * Constant order matters because the stored PREF_URI_SETTING value is used as an index into
     * values().
     */
    public enum RunMode {
        Debug, Test, Product
    }
}
