/*
 * Every outcome except onFound finishes the activity, so the proxy screen never stays open after a
 * navigation attempt.
 */
package app.router;

import android.app.Activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

import app.logging.Logger;

/** Closes the proxy activity once navigation has ended, whether or not a route was found. */
public class RouterProxyCallback implements NavigationCallback {
    public final Activity activity;

    public RouterProxyCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFound(Postcard postcard) {
    }

    @Override
    public void onLost(Postcard postcard) {
        // A missing route is logged with its uri before the activity closes.
        Logger.warn("UriRouter", "no route for " + postcard.getUri());
        activity.finish();
    }

    @Override
    public void onArrival(Postcard postcard) {
        activity.finish();
    }

    @Override
    public void onInterrupt(Postcard postcard) {
        activity.finish();
    }
}
