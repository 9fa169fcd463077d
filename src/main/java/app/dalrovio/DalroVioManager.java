/*
 * Keeps one process-wide manager. Its lifecycle listener adds each created activity to a list and
 * removes it when the activity is destroyed. When a create makes that list size one and the stored
 * share_trace_init string is empty, it submits one InstallTask to the InstallExecutor pool, with a
 * callback that ignores both results. The listener only does this once it is registered with the
 * Application.
 */
package app.dalrovio;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import app.dalrovio.sdk.DalroVioHelper;
import app.storage.ViewPagerHelper;

import cn.net.shoot.sharetracesdk.AppData;
import cn.net.shoot.sharetracesdk.ShareTraceInstallListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Singleton that tracks live activities and starts the DalroVio install query once per process,
 * only while the stored share_trace_init flag is empty.
 */
public class DalroVioManager {

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed manager.
     */
    public volatile static DalroVioManager instance = null;
    public Application application;
    public ActivityLifecycleListener lifecycleListener;
    /**
     * Set before the first submission and never reset, so this manager submits the install task at
     * most once, even if the list later empties and fills again.
     */
    public boolean initStarted;
    /**
     * Activities created and not yet destroyed; a size of one right after an add marks the first
     * live activity.
     */
    public List<Activity> activities;

    public DalroVioManager() {
        lifecycleListener = null;
        initStarted = false;
        activities = new ArrayList<>();
        this.lifecycleListener = new ActivityLifecycleListener();
    }

    public static DalroVioManager getInstance() {
        if (instance == null) {
            synchronized (DalroVioManager.class) {
                if (instance == null) {
                    instance = new DalroVioManager();
                }
            }
        }
        return instance;
    }


    public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activities.add(activity);
            // Only the step from zero to one live activity runs the check; a second activity
            // created while the first is alive makes size 2 and skips it.
            if (activities.size() == 1) {
                // 启动安装流程
                Objects.requireNonNull(DalroVioHelper.getInstance());
                String inited = ViewPagerHelper.getString("share_trace_init");
                if (TextUtils.isEmpty(inited)) {
                    if (initStarted)
                        return;
                    initStarted = true;
                    InstallExecutor executor = InstallExecutor.getInstance();
                    InstallCallback callback = new InstallCallback();
                    synchronized (executor) {
                        executor.threadPool.execute(new InstallExecutor.InstallTask(callback));
                    }
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Removing here lets the list reach empty again, so a later first activity re-enters
            // the check in onActivityCreated.
            activities.remove(activity);
        }
    }

    public static class InstallCallback implements ShareTraceInstallListener {

        @Override
        public void onInstall(AppData arg1) {
        }

        @Override
        public void onError(int arg1, String arg2) {
        }
    }

}
