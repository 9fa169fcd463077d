/*
 * Application used for runs from the app's start. It supplies what the device and server would,
 * then hands off to BaseApplication.onCreate. onCreate names the process after the package and,
 * unless backend.port is already set, starts a local backend on a free port and publishes its host
 * and port as system properties. It also counts started activities to rank the process.
 * startService, bindService and stopService route services known to the package manager through a
 * map of Robolectric ServiceControllers keyed by class name, posting each step to the main
 * Handler. Other intents go to the normal calls.
 */
package com.sd.marsgame;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendStandIn;

/**
 * The host's part of a run from the app's start (AppStart, and tests that start the app through
 * it): the manifest's application, given what the system and the server give it on a device. Before
 * the app starts, the process gets its name and the app is pointed at a backend stand-in (the one
 * the run names with backend.port, else one of its own). The services the manifest declares are
 * created, started and bound on the main thread when the app starts or binds them, as the system
 * does; Robolectric binds none by itself. The process ranks as in front while one of its
 * activities is started, and cached once none is, as the system ranks it.
 */
public class HostApplication extends BaseApplication {
    /** The backend stand-in started here when the run named none. */
    public static BackendStandIn backend;

    /**
     * Live services by class name. An entry is made on the first start or bind and removed on
     * stop, so a later start creates a fresh instance.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /**
     * Service steps are posted here rather than run inline, so they happen on the main looper
     * after the calling code returns.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Shared across all services: each startCommand receives the next id, 1, 2, 3 and so on.
     */
    private int startId;
    /**
     * Number of activities between onStart and onStop. It is raised in onActivityStarted and
     * lowered in onActivityStopped.
     */
    private int startedActivities;

    @Override
    public void onCreate() {
        getApplicationInfo().processName = getPackageName();
        if (System.getProperty("backend.port") == null) {
            try {
                // Port 0 lets the system choose a free port, which is read back with getPort.
                backend = BackendStandIn.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // The properties are written only when this application started the backend. A run
            // that set backend.port keeps its own values.
            System.setProperty("backend.host", "127.0.0.1");
            System.setProperty("backend.port", String.valueOf(backend.getPort()));
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {}
            public void onActivityStarted(Activity activity) { rank(++startedActivities); }
            public void onActivityResumed(Activity activity) {}
            public void onActivityPaused(Activity activity) {}
            public void onActivityStopped(Activity activity) { rank(--startedActivities); }
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
            public void onActivityDestroyed(Activity activity) {}
        });
        // super.onCreate runs last, so the process name, the backend properties and the lifecycle
        // callbacks are all in place before the app's own startup.
        super.onCreate();
    }

    /** The app's process importance among the running processes, as the system sets it. */
    private void rank(int started) {
        // A null process list is treated as empty. The entry named after the package gets
        // FOREGROUND while the count is above 0, and CACHED otherwise. Example: start A (1), start
        // B (2), stop A (1) stays FOREGROUND; stop B (0) gives CACHED.
        List<ActivityManager.RunningAppProcessInfo> processes = getSystemService(ActivityManager.class).getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo process : processes == null ? List.<ActivityManager.RunningAppProcessInfo>of() : processes) {
            if (getPackageName().equals(process.processName)) {
                process.importance = started > 0 ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
            }
        }
    }

    @Override
    public ComponentName startService(Intent intent) {
        if (isDeclared(intent)) {
            // The controller is created on first use, and startCommand gets flags 0 and a new
            // start id. super.startService still runs, so the normal start is recorded as well.
            main.post(() -> service(intent).withIntent(intent).startCommand(0, ++startId));
        }
        return super.startService(intent);
    }

    @Override
    public boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        if (!isDeclared(intent)) {
            return super.bindService(intent, connection, flags);
        }
        main.post(() -> {
            // The service is created if needed and asked for its binder, which is passed to the
            // caller's connection with the intent's component. true is returned at once, before
            // the connection is made.
            IBinder binder = service(intent).get().onBind(intent);
            connection.onServiceConnected(intent.getComponent(), binder);
        });
        return true;
    }

    @Override
    public boolean stopService(Intent intent) {
        if (isDeclared(intent)) {
            main.post(() -> {
                // Removal also runs on the main looper, after any start or bind posted earlier. A
                // stop for a service that was never created finds nothing and destroys nothing.
                ServiceController<? extends Service> service = services.remove(intent.getComponent().getClassName());
                if (service != null) {
                    service.destroy();
                }
            });
        }
        return super.stopService(intent);
    }

    private boolean isDeclared(Intent intent) {
        try {
            // Only an intent naming a component the package manager knows counts as declared.
            // Implicit intents and unknown names return false and take the default path.
            return intent.getComponent() != null && getPackageManager().getServiceInfo(intent.getComponent(), 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The service the intent names, created the first time. */
    private ServiceController<? extends Service> service(Intent intent) {
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> service = services.get(name);
        if (service == null) {
            try {
                // The named class is built with the first intent that reaches it and created once.
                // Later starts and binds reuse the same controller.
                service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            services.put(name, service);
        }
        return service;
    }
}
