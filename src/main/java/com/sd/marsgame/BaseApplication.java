/*
 * Forwards every Application lifecycle callback to one TinkerLikeApp, always after the platform's
 * own handling. The delegate is built in attachBaseContext, the earliest callback, so it exists
 * before onCreate and every later callback.
 */
package com.sd.marsgame;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.SystemClock;

import com.dalvenix.core.tinker.TinkerLikeApp;

/**
 * The manifest's Application. It plays the part of Tinker's TinkerApplication: it creates the
 * ApplicationLike (TinkerLikeApp) and forwards the Application callbacks to it; TinkerLikeApp in
 * turn loads the app delegate named by {@link #appClassName}.
 */
public class BaseApplication extends Application {
    public static String appClassName = "com.sd.marsgame.MarsApp";

    private TinkerLikeApp applicationLike;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Built after super.attachBaseContext so the base context is already in place. It is given
        // the elapsed and wall-clock times read at this point.
        applicationLike = new TinkerLikeApp(this, 0, false, SystemClock.elapsedRealtime(), System.currentTimeMillis(), null);
        applicationLike.onBaseContextAttached(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        applicationLike.onCreate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applicationLike.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        applicationLike.onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        applicationLike.onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        applicationLike.onTrimMemory(level);
    }
}
