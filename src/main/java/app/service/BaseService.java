/*
 * Implementations extend this and override only the callbacks they need. The inherited no-ops make
 * the rest safe to call.
 */
package app.service;

import android.os.Handler;

/**
 * Base of the app's services; every callback is a no-op until a service overrides it.
 */
public abstract class BaseService implements ServiceLifecycle {
    @Override
    public void onStart(ServiceLifecycle... dependencies) {
    }

    @Override
    public void onLogin() {
    }

    @Override
    public void onLogout() {
    }

    @Override
    public void onForeground() {
    }

    @Override
    public void onBackground() {
    }

    /** The service thread's handler. */
    public Handler getHandler() {
        // Every service shares the manager's one service thread, created on first request. Work
        // posted there runs one task at a time.
        return ServiceManager.getInstance().getServiceHandler();
    }
}
