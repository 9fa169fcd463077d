/*
 * Sets up Bugly crash reporting with the app channel and version, and registers a crash callback
 * that fills one shared static map before handing it back to Bugly as extra data for the report.
 * On each crash the map is filled from CrashProxy, then gets an emulator type when an emulator is
 * detected and the current Tinker patch id. init stores the context that setUserId and the
 * callback later read, so it must run before either.
 */
package com.dalvenix.core.bugly;

import android.content.Context;
import android.text.TextUtils;

import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.util.DontProguardClass;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.tinker.TinkerManager;
import com.tencent.bugly.crashreport.CrashReport;

import app.core.CoreValue;
import app.logging.Logger;
import app.util.emulator.EmulatorInfo;

import java.util.HashMap;
import java.util.Map;

@DontProguardClass
public class BuglyCrash {

    /**
     * Shared across the whole process: getCrashData hands out this same instance, so entries put
     * into it elsewhere go out with every crash report, and keys written by the callback stay
     * until overwritten.
     */
    private static Map<String, String> sCrashData = new HashMap<>();
    /**
     * Null until init runs; setUserId and the emulator check in the crash callback both pass it
     * on.
     */
    private static Context sContext;

    public static Map<String, String> getCrashData() {
        return sCrashData;
    }

    public static void init(Context context) {
        sContext = context;
        //init data
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setAppChannel(CoreValue.channel);
        strategy.setAppVersion(CoreValue.versionName);
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) {
                // No extra binary payload is attached to crash reports.
                return null;
            }

            @Override
            public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                // CrashProxy writes into the map first, so the emulatorType and tinkerId keys put
                // afterwards replace any same-named entries it added.
                CrashProxy.onCrashHappen(crashType,errorType,errorMessage,errorStack,sCrashData);
                EmulatorInfo probe = EmulatorInfo.EmulatorProbe.instance;
                if (probe.isEmulator(sContext)) {
                    String emulatorType = probe.type;
                    // A detected emulator with an empty type string is recorded as "others".
                    sCrashData.put("emulatorType", TextUtils.isEmpty(emulatorType) ? "others" : emulatorType);
                }
                sCrashData.put("tinkerId", TinkerManager.getTinkerId());
                return sCrashData;
            }
        });

        //init crash params
        String channel = CoreValue.channel;
        Bugly.setAppChannel(context, channel);
        // Debug and test builds are both marked as development devices and initialised in debug
        // mode on the next line.
        Bugly.setIsDevelopmentDevice(context, CoreValue.isDebugOrTest());
        Bugly.init(context, CrashProxy.getAppId(), CoreValue.isDebugOrTest(), strategy);
        Logger.infoFormat("BuglyCrash", "init with channel:%s,appId:%s, test:%b ", channel, CrashProxy.getAppId(), CoreValue.isDebugOrTest());
    }

    public static void postCatchedException(Throwable e) {
        CrashReport.postCatchedException(e);
    }

    public static void setUserId(String userId) {
        Bugly.setUserId(sContext, userId);
    }

    public static void testCrash() {
        CrashReport.testJavaCrash();
    }
}
