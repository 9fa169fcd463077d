/*
 * Sets up analytics from ReportManager.config. It first configures Tracker: it validates the app
 * key, sets the channel, and goes on only when the current process name equals the package name.
 * On the first such run it works out the ROM name. For EMUI or API 29 and above it then starts the
 * device-identifier SDK by reflection; otherwise it completes Tracker init directly. Whatever the
 * Tracker outcome, it then initialises UMConfigure and MobclickAgent with the same key, channel
 * and secret, and sets logging from the debug flag.
 */
package app.report3;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import app.core.CoreValue;
import app.logging.Logger;
import app.sensor.SensorState;
import app.sensor.SensorSwitch;
import app.sensor.TrackingHelper;
import app.tracking.DeviceIdListener;
import app.tracking.Tracker;

import com.dalvenix.core.app.BaseApp;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.util.List;

public final class UmengInitializer implements Runnable {
    public final Application application;

    public UmengInitializer(Application application) {
        this.application = application;
    }

    @Override
    public void run() {
        Logger.infoFormat("ZReport", "UM init start!!deviceInfo :  %s", ReportManager.getDeviceInfo(CoreValue.app));

        // TrackingIO init, only in the main process
        String appKey = ReportManager.config.appKey;
        String channel = ReportManager.config.channel;
        // The key is stored on Tracker even when it fails the validity check below.
        Tracker.appKey = appKey;
        // An invalid key skips all Tracker setup, but the UMConfigure init at the end still runs.
        if (TrackingHelper.isInvalid(appKey)) {
            Log.w("TrackingIO", "Your appKey is incorrect! init failed!");
        } else {
            // The channel goes through TrackingHelper.valueOrDefault with "unknown" passed as the
            // default.
            Tracker.channelId = TrackingHelper.valueOrDefault(channel, "unknown", "initWithKeyAndChannelId : channelid is NULL");
            if (application != null && application.getApplicationContext() != null) {
                Context applicationContext = application.getApplicationContext();
                // Tracker.context is set before the process check, so it stays set even when init
                // stops later for a wrong process.
                Tracker.context = applicationContext;
                if (applicationContext == null) {
                    Log.e("TrackingIO", "appContext can not be null!");
                } else {
                    String packageName = applicationContext.getPackageName();
                    Context trackerContext = Tracker.context;
                    // The process name is found by matching this pid among the running app
                    // processes. It stays null if the list is unavailable or no entry matches.
                    int myPid = android.os.Process.myPid();
                    ActivityManager activityManager = (ActivityManager) trackerContext.getSystemService("activity");
                    String processName = null;
                    if (activityManager != null) {
                        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
                        if (runningAppProcesses != null) {
                            for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                                if (info != null && info.pid == myPid) {
                                    processName = info.processName;
                                    break;
                                }
                            }
                        }
                    }
                    // Three cases stop Tracker init: no process name was found, the package is
                    // "unknown", or the process name differs from the package name, as with a
                    // secondary process such as "pkg:remote".
                    if (processName == null) {
                        Log.e("TrackingIO", "processName is null! init FAILED!");
                    } else if (packageName.equals("unknown")) {
                        Log.e("TrackingIO", "pkgName is unknown! init FAILED!");
                    } else if (packageName.equals(processName)) {
                        Log.i("TrackingIO", "Initial sdk successful!");
                        // Tracker.initialized guards everything below, so a second run in the main
                        // process skips ROM detection and the identifier SDK.
                        if (!Tracker.initialized) {
                            Tracker.initialized = true;
                            String romName = TrackingHelper.romName;
                            // The ROM name is worked out once and cached in
                            // TrackingHelper.romName, so later runs reuse it without running a
                            // shell command.
                            if (romName == null) {
                                // A non-empty EMUI version property means a Huawei ROM
                                String emuiVersion = null;
                                BufferedReader reader = null;
                                try {
                                    // Runs getprop for the EMUI version property and reads only
                                    // the first line of its output.
                                    Process process = Runtime.getRuntime().exec("getprop ro.build.version.emui");
                                    reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
                                    emuiVersion = reader.readLine();
                                    reader.close();
                                    TrackingHelper.debugLog("Tracking", "get Property OK !!!!!" + emuiVersion);
                                } catch (IOException e) {
                                    // A read failure counts as no EMUI version, so detection falls
                                    // back to the manufacturer name.
                                    TrackingHelper.debugLog("Tracking", "get Property Failed !!!!!" + e.getMessage());
                                    emuiVersion = null;
                                } finally {
                                    if (reader != null) {
                                        try {
                                            reader.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                if (!TextUtils.isEmpty(emuiVersion)) {
                                    romName = "EMUI";
                                } else {
                                    // The manufacturer is upper-cased, so the later equals("EMUI")
                                    // check compares against a fixed case.
                                    romName = Build.MANUFACTURER.toUpperCase();
                                }
                                TrackingHelper.romName = romName;
                            }
                            // Only EMUI devices, or any device on API 29 (Android 10) and above,
                            // go on to the identifier SDK; the rest finish Tracker init here. For
                            // example, a non-EMUI device on API 28 completes here, while the same
                            // device on API 29 loads the SDK.
                            if (!romName.equals("EMUI") && Build.VERSION.SDK_INT < 29) {
                                TrackingHelper.warnLog("TrackingIO", "is not emui and android int < 29");
                                Tracker.completeInit();
                            } else {
                                // Device identifiers come from the MSA SDK, loaded by reflection
                                try {
                                    // Loading by name means a build without the SDK classes throws
                                    // ClassNotFoundException, which the catch below handles,
                                    // rather than failing when the class is linked.
                                    Class<?> listenerClass = Class.forName("com.bun.miitmdid.interfaces.IIdentifierListener");
                                    // A dynamic proxy implements the SDK's listener interface and
                                    // routes every call made on it to DeviceIdListener.
                                    Object listener = Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class[]{listenerClass},
                                            new DeviceIdListener());
                                    long startTime = System.currentTimeMillis();
                                    // InitSdk is static, hence the null target. It receives
                                    // Tracker.context, true and the proxy, and its Integer result
                                    // is matched against the SDK's ErrorCode constants below.
                                    int result = (Integer) Class.forName("com.bun.miitmdid.core.MdidSdkHelper")
                                            .getMethod("InitSdk", Context.class, boolean.class, listenerClass)
                                            .invoke(null, Tracker.context, Boolean.TRUE, listener);
                                    long costTime = System.currentTimeMillis() - startTime;
                                    Class<?> errorCodeClass = Class.forName("com.bun.miitmdid.core.ErrorCode");
                                    // Each ErrorCode constant is read by reflection at run time. A
                                    // result that matches none of them falls through without
                                    // touching SensorState or completing Tracker init here.
                                    if (result == ((Integer) errorCodeClass.getField("INIT_ERROR_DEVICE_NOSUPPORT").get(null)).intValue()) {
                                        Log.e("TrackingIO", "\u4e0d\u652f\u6301\u7684\u8bbe\u5907");
                                        SensorState.deviceId = "unknown";
                                        SensorState.supported = false;
                                        Tracker.completeInit();
                                    } else if (result == ((Integer) errorCodeClass.getField("INIT_ERROR_LOAD_CONFIGFILE").get(null)).intValue()) {
                                        Log.e("TrackingIO", "\u52a0\u8f7d\u914d\u7f6e\u6587\u4ef6\u51fa\u9519");
                                        SensorState.deviceId = "unknown";
                                        SensorState.supported = false;
                                        Tracker.completeInit();
                                    } else if (result == ((Integer) errorCodeClass.getField("INIT_ERROR_MANUFACTURER_NOSUPPORT").get(null)).intValue()) {
                                        Log.e("TrackingIO", "\u4e0d\u652f\u6301\u7684\u8bbe\u5907\u5382\u5546");
                                        SensorState.deviceId = "unknown";
                                        SensorState.supported = false;
                                        Tracker.completeInit();
                                    } else if (result == ((Integer) errorCodeClass.getField("INIT_ERROR_RESULT_DELAY").get(null)).intValue()) {
                                        Log.e("TrackingIO",
                                                "\u83b7\u53d6\u63a5\u53e3\u662f\u5f02\u6b65\u7684\uff0c\u7ed3\u679c\u4f1a\u5728\u56de\u8c03\u4e2d\u8fd4\u56de\uff0c\u56de\u8c03\u6267\u884c\u7684\u56de\u8c03\u53ef\u80fd\u5728\u5de5\u4f5c\u7ebf\u7a0b");
                                    } else if (result == ((Integer) errorCodeClass.getField("INIT_HELPER_CALL_ERROR").get(null)).intValue()) {
                                        Log.e("TrackingIO", "\u53cd\u5c04\u8c03\u7528\u51fa\u9519");
                                        SensorState.deviceId = "unknown";
                                        SensorState.supported = false;
                                        Tracker.completeInit();
                                    }
                                    // The measured time covers only the InitSdk call.
                                    Log.d("TrackingIO", "consume time:" + costTime + "ms");
                                    Log.d("TrackingIO", "return value: " + result);
                                } catch (Exception e) {
                                    TrackingHelper.warnLog("TrackingIO", e.getMessage());
                                    e.printStackTrace();
                                    SensorState.deviceId = "unknown";
                                    SensorState.supported = false;
                                    Tracker.completeInit();
                                }
                            }
                        }
                    } else {
                        // Processes other than the main one log this and skip Tracker setup, but
                        // still run the UMConfigure init below.
                        Log.e("TrackingIO", "Only main process can init sdk");
                    }
                }
            } else {
                Log.w("TrackingIO", "appContext can not be null!");
            }
        }

        // Runs whatever the Tracker outcome was, and takes its context from BaseApp.getContext()
        // rather than the application field.
        UMConfigure.init(BaseApp.getContext(), ReportManager.config.appKey, ReportManager.config.channel, UMConfigure.DEVICE_TYPE_PHONE, ReportManager.config.appSecret);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        UMConfigure.setLogEnabled(ReportManager.config.debug);

        // SDK logging and SensorSwitch.enabled both follow config.debug.
        SensorSwitch.enabled = ReportManager.config.debug;
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        Logger.infoFormat("ZReport", "UM init end!! deviceInfo :  %s", ReportManager.getDeviceInfo(CoreValue.app));
    }
}
