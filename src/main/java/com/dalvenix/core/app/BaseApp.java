/*
 * Keeps app-wide statics and empty lifecycle hooks for a subclass to fill in. init must run first,
 * because getContext and getApplication return null until it stores the application.
 */
package com.dalvenix.core.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import app.module.ModuleManager;

/**
 * Base of the app delegate that TinkerLikeApp drives: holds the application, the main-thread
 * handler and the activity stack for the whole app, and the start-up hooks subclasses override.
 */
public class BaseApp implements lib.base.app.lifecycle.AppDelegate {
    public static Application gContext;
    /**
     * Created when the class loads and bound to the main looper, whichever thread loads the class.
     */
    public static Handler gMainHandle = new Handler(Looper.getMainLooper());
    public static ActivityStack gStack = new ActivityStack();

    public BaseApp() {
    }

    public static Application getContext() {
        return gContext;
    }

    /**
     * Returns the same value as getContext.
     */
    public static Application getApplication() {
        return gContext;
    }

    public void init(Application application) {
        gContext = application;
    }

    public void onBaseContextAttached(Context base) {
    }

    public void onCreate() {
    }

    /** Process parameters, services and SDKs; subclasses fill it in. */
    public void onAppParamInit() {
    }

    /** Registers the modules; the core module comes first. */
    public void onModuleInit() {
        // The module is named by a class-name string. A subclass that overrides this method
        // without calling super loses that registration.
        ModuleManager.registerModuleByName("com.dalvenix.core.module.CoreModule");
    }

    /** Work the modules put off until after start-up. */
    public void onDelayInit() {
        ModuleManager.delayInit();
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onLowMemory() {
    }

    public void onTerminate() {
    }

    public void onTrimMemory(int level) {
    }
}
