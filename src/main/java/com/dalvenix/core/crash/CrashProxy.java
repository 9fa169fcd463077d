/*
 * Forwards crash reporting to an implementation class loaded by name, calling its static init,
 * setUserId and postCatchedException methods through reflection. The class is resolved on first
 * use and cached. onCrashHappen logs the crash, flushes logs, persists a crash flag in
 * ConfigStore, calls an optional registered callback, then adds memory, version and thread-count
 * entries to the supplied map. isLastCrash reads the persisted flag back.
 */
package com.dalvenix.core.crash;

import android.content.Context;

import com.dalvenix.core.util.DontProguardClass;

import app.text.StringUtils;
import app.core.CoreUtils;
import app.core.CoreValue;
import app.crash.CrashCallback;
import app.logging.LogAppenderHolder;
import app.logging.Logger;
import app.util.ConfigStore;

import java.lang.reflect.Method;
import java.util.Map;

@DontProguardClass
public class CrashProxy {
    private static final String TAG = "CrashProxy";
    private static final String LAST_CRASH_KEY = "ark_crashproxy_last_crash";
    private static final String CrashImplClassName = "com.dalvenix.core.bugly.BuglyCrash";
    private static CrashCallback sCrashCallback;
    /**
     * Stays null until the first reflective call; getCrashImplClass then fills it and reuses it.
     */
    private static Class<?> crashImplClass;
    private static String sAppId;
    private static String sUid;

    /**
     * The method is invoked with a null receiver, so it must be static and take a Context; any
     * failure goes to crashIfDebug, and the crash listener is installed either way.
     */
    public static void init(Context app) {
        try {
            Class<?> implClass = getCrashImplClass();
            Method initMethod = implClass.getMethod("init", Context.class);
            initMethod.invoke(null, app);
        } catch (Exception e) {
            CoreUtils.crashIfDebug(e, "CrashProxy init fail");
        }

        Logger.crashListener = new CrashHandler();
    }

    private static Class<?> getCrashImplClass() throws ClassNotFoundException {
        // The check is repeated inside the lock so two threads racing here load the class only
        // once.
        if (crashImplClass == null) {
            synchronized (CrashProxy.class) {
                if (crashImplClass == null) {
                    crashImplClass = Class.forName(CrashImplClassName);
                }
            }
        }
        return crashImplClass;
    }

    public static void setCrashCallback(CrashCallback callback) {
        sCrashCallback = callback;
    }

    public static void setUserId(String uid) {
        // Stored before the reflective call, so getUid returns it even if forwarding fails.
        sUid = uid;
        try {
            Class<?> implClass = getCrashImplClass();
            Method initMethod = implClass.getMethod("setUserId", String.class);
            initMethod.invoke(null, uid);
        } catch (Exception e) {
            CoreUtils.crashIfDebug(e, "CrashProxy setUserId fail");
        }
    }

    public static void setAppId(String appId) {
        sAppId = appId;
    }

    public static String getUid() {
        return sUid;
    }

    public static String getAppId() {
        return sAppId;
    }

    public static void onCrashHappen(int crashType, String errorType, String message, String stackTrace,
                                     Map<String, String> infos) {
        Logger.error(TAG, "onCrashHappen : crashType:" + crashType
                + " errorType:" + errorType
                + " msg:" + StringUtils.join(message, "\n", stackTrace));

        // 提前flush日志到文件中
        LogAppenderHolder.flush();

        markCrash(true);

        // Read into a local so a concurrent setCrashCallback cannot change it between the null
        // check and the call.
        CrashCallback callback = sCrashCallback;
        if (callback != null) {
            callback.onCrash(crashType, errorType, message, stackTrace, infos);
        }

        // These entries are added after the callback, so the callback never sees them; a null or
        // unmodifiable map throws here and is silently ignored.
        try {
            appendJVMInfo(infos);
            infos.put("versionCode", String.valueOf(CoreValue.versionCode));
            infos.put("threadCount", String.valueOf(Thread.getAllStackTraces().size()));
        } catch (Exception e) {
            //  empty catch
        }
    }

    private static void appendJVMInfo(Map<String, String> infos) {
        Runtime mRt = Runtime.getRuntime();
        // Used heap is total minus free, truncated to whole MB: 52428800 bytes gives 50.
        long total = mRt.totalMemory() - mRt.freeMemory();
        infos.put("usedMemInMB", String.valueOf(total / (1024 * 1024)));
        infos.put("maxHeapSizeInMB", String.valueOf(mRt.maxMemory() / (1024 * 1024)));
    }

    public static void markCrash(boolean isCrash) {
        ConfigStore configStore = ConfigStore.getInstance(CoreValue.app);
        // Locks on the ConfigStore instance while writing the flag through its mmkv store.
        synchronized (configStore) {
            configStore.mmkv.encode(LAST_CRASH_KEY, isCrash);
        }
    }

    public static boolean isLastCrash() {
        // Gives false when the flag was never written.
        return ConfigStore.getInstance(CoreValue.app).getBoolean(LAST_CRASH_KEY, false);
    }

    public static void postCatchedException(Throwable ex) {
        try {
            Class<?> implClass = getCrashImplClass();
            // Unlike init and setUserId, any failure here is only printed and never reaches
            // crashIfDebug.
            Method initMethod = implClass.getMethod("postCatchedException", Throwable.class);
            initMethod.invoke(null, ex);
        } catch (Exception e) {
            e.printStackTrace();
            //打印不崩
        }
    }

    /** The crash listener that Logger.reportUncaught hands caught exceptions to. */
    public static class CrashHandler implements Logger.CrashListener {
    }

    /**
     * Throws unconditionally, so the caller's crash handling is exercised.
     */
    public static void testCrash() {
        throw new RuntimeException("test crash");
    }
}
