/*
 * Tracks activities and foreground state from Application lifecycle callbacks. Created activities
 * are kept as weak references in BaseApp.gStack's list, with an existing entry for the same
 * activity replaced, and are removed on destroy together with cleared references; the resumed
 * activity becomes the current one and is cleared on pause. A started-activity count in
 * ForegroundState decides foreground and background switches, and each switch updates the Mars
 * proxy, posts a runnable to the service handler and posts ForegroundState.token on the event bus.
 */
package app.lifecycle3;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dalvenix.core.app.ActivityStack;
import com.dalvenix.core.app.BaseApp;

import app.core.CoreUtils;
import app.logging.Logger;
import mars.service.MarsServiceProxy;
import app.service.BackgroundRunnable;
import app.service.ForegroundRunnable;
import app.service.ServiceManager;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class ActivityLifecycleHelper implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityStack stack = BaseApp.gStack;
        if (activity != null) {
            // The loop breaks right after remove so iteration does not go on over the changed
            // list; a re-created entry is moved to the end.
            for (WeakReference<Activity> reference : stack.activityList) {
                Activity existing = reference.get();
                if (existing != null && existing == activity) {
                    stack.activityList.remove(reference);
                    break;
                }
            }
            stack.activityList.add(new WeakReference<>(activity));
        }
        Logger.infoFormat("AppLifeCycleHelper", "created: %s", activity.getLocalClassName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // gStack keeps its own started count, separate from ForegroundState's, and clamps it at
        // zero on stop.
        ++BaseApp.gStack.startedCount;

        // Trace: the first start takes the count from 0 to 1 and fires foreground. On rotation the
        // old instance stops (1 to 0, changingConfigurations true, no background) and the new one
        // starts (0 to 1, flag still true, no foreground), so no switch is seen.
        if (++ForegroundState.startedCount != 1 || ForegroundState.changingConfigurations) {
            return;
        }

        Logger.info("AppLifeCycleHelper", "onForeground");

        ForegroundState.inBackground = false;
        MarsServiceProxy.SingletonHolder.instance.setForeground(true);

        ServiceManager manager = ServiceManager.getInstance();
        manager.getServiceHandler().post(new ForegroundRunnable(manager));

        CoreUtils.post(ForegroundState.token);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Logger.infoFormat("AppLifeCycleHelper", "resumed: %s", activity.getLocalClassName());
        // Replaced on every resume; the previous reference is not cleared.
        BaseApp.gStack.currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Logger.infoFormat("AppLifeCycleHelper", "paused: %s", activity.getLocalClassName());
        ActivityStack stack = BaseApp.gStack;
        // Clears only when the paused activity is still the current one, so a late pause of an
        // older activity leaves a newer current activity in place.
        if (stack.isValid(stack.currentActivity) && stack.currentActivity.get() == activity) {
            stack.currentActivity.clear();
            stack.currentActivity = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

        if (BaseApp.gStack.startedCount > 0) {
            BaseApp.gStack.startedCount--;
        }

        // Recorded before the count check so the next onActivityStarted can tell a recreated
        // activity from a real return to the foreground.
        ForegroundState.changingConfigurations = activity.isChangingConfigurations();

        // This count has no clamp at zero, unlike gStack's count above.
        if (--ForegroundState.startedCount != 0 || ForegroundState.changingConfigurations) {
            return;
        }

        Logger.info("AppLifeCycleHelper", "onBackground");

        ForegroundState.inBackground = true;
        MarsServiceProxy.SingletonHolder.instance.setForeground(false);

        ServiceManager manager = ServiceManager.getInstance();
        manager.getServiceHandler().post(new BackgroundRunnable(manager));

        CoreUtils.post(ForegroundState.token);
    }


    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityStack stack = BaseApp.gStack;
        if (activity != null) {
            // An explicit Iterator is used so several entries can be removed in one pass.
            Iterator<WeakReference<Activity>> iterator = stack.activityList.iterator();
            while (iterator.hasNext()) {
                Activity existing = iterator.next().get();
                // drop cleared references and the destroyed activity
                if (existing == null || existing == activity) {
                    iterator.remove();
                }
            }
        }
        Logger.infoFormat("AppLifeCycleHelper", "destroyed: %s", activity.getLocalClassName());
    }
}
