/*
 * init gives the implementation the Application instance. The other methods match the Application
 * callbacks of the same names, and onTrimMemory passes on the level it receives.
 */
package lib.base.app.lifecycle;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * The app logic behind the Tinker ApplicationLike: TinkerLikeApp creates it by reflection and
 * forwards the Application callbacks to it.
 */
public interface AppDelegate {
    void init(Application application);

    void onBaseContextAttached(Context base);

    void onCreate();

    void onConfigurationChanged(Configuration newConfig);

    void onLowMemory();

    void onTerminate();

    void onTrimMemory(int level);
}
