/*
 * Registered as Application activity callbacks, it passes only activity creation on to the push
 * agent of the given PushManager; every other callback is empty. The manager's pushAgent field is
 * read at each creation, not at construction. So it must be set before the first activity is
 * created after registration.
 */
package d.j.a.push;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Tells the push agent of each activity start, as the push SDK asks of every activity. */
public class PushLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final PushManager manager;

    public PushLifecycleCallbacks(PushManager manager) {
        this.manager = manager;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Runs for every created activity, including one re-created after a configuration change,
        // so onAppStart can be called many times.
        manager.pushAgent.onAppStart();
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
    }
}
