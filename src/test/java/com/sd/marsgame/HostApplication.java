package com.sd.marsgame;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import backend.BackendStandIn;

/**
 * The host's part of a run from the app's start (AppStart, and tests that start the app through
 * it): the manifest's application, given what the system and the server give it on a device. Before
 * the app starts, the process gets its name and the app is pointed at a backend stand-in (the one
 * the run names with backend.port, else one of its own). The services the manifest declares are
 * created, started and bound on the main thread when the app starts or binds them, as the system
 * does; Robolectric binds none by itself.
 */
public class HostApplication extends BaseApplication {
    /** The backend stand-in started here when the run named none. */
    public static BackendStandIn backend;

    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private int startId;

    @Override
    public void onCreate() {
        getApplicationInfo().processName = getPackageName();
        if (System.getProperty("backend.port") == null) {
            try {
                backend = BackendStandIn.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("backend.host", "127.0.0.1");
            System.setProperty("backend.port", String.valueOf(backend.getPort()));
        }
        super.onCreate();
    }

    @Override
    public ComponentName startService(Intent intent) {
        if (isDeclared(intent)) {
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
            IBinder binder = service(intent).get().onBind(intent);
            connection.onServiceConnected(intent.getComponent(), binder);
        });
        return true;
    }

    @Override
    public boolean stopService(Intent intent) {
        if (isDeclared(intent)) {
            main.post(() -> {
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
                service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            services.put(name, service);
        }
        return service;
    }
}
