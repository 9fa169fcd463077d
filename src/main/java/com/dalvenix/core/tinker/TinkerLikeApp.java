/*
 * Tinker application-like entry point that builds an AppDelegate from the class name in
 * BaseApplication.appClassName. Each application callback is forwarded to the delegate after the
 * Tinker superclass handles it. When the base context is attached, Bugly's Tinker support is
 * installed by reflection before the delegate sees that context.
 */
package com.dalvenix.core.tinker;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.sd.marsgame.BaseApplication;
import com.dalvenix.core.util.DontProguardClass;
import com.tencent.tinker.entry.ApplicationLike;

import java.lang.reflect.Method;

import app.core.CoreUtils;
import lib.base.app.lifecycle.AppDelegate;

/**
 * Tinker的ApplicationLike，实现了热修复
 */
@DontProguardClass
public class TinkerLikeApp extends ApplicationLike {
    /**
     * Set in the constructor and used by every forwarded callback, so those callbacks depend on
     * construction having created it.
     */
    private AppDelegate mAppDelegate;

    public TinkerLikeApp(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
        try {
            // The delegate class is named only at runtime and built with its no-argument
            // constructor. A failure here is printed, not rethrown.
            Class<?> appClass = Class.forName(BaseApplication.appClassName);
            mAppDelegate = (AppDelegate) appClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAppDelegate.init(application);
    }

    /**
     * 是否启用bugly热更新
     */
    public boolean useBuglyTinker(){
        // Always true here. A subclass returning false makes installBuglyTinkerIfNeed return
        // without touching Bugly.
        return true;
    }

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // Bugly's Tinker install runs before the delegate's onBaseContextAttached, never after.
        installBuglyTinkerIfNeed();
        mAppDelegate.onBaseContextAttached(base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mAppDelegate.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mAppDelegate.onCreate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mAppDelegate.onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        mAppDelegate.onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        mAppDelegate.onTrimMemory(level);
    }
    
    private void installBuglyTinkerIfNeed() {
        if (!useBuglyTinker()){
            return;
        }
    
        try {
            // Beta is reached by name and installTinker is invoked statically with this object, so
            // the code has no compile-time reference to Bugly. Any lookup or call failure goes to
            // crashIfDebug.
            Class<?> aClass = Class.forName("com.tencent.bugly.beta.Beta");
            Method method = aClass.getMethod("installTinker", Object.class);
            method.invoke(null, this);
        } catch (Exception e) {
            CoreUtils.crashIfDebug(e, "installTinker fail");
        }
    }
}
