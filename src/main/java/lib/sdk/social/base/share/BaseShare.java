/*
 * Subclasses implement share, which returns a boolean at once and takes a listener for how the
 * share ends. init must run before share, because activityRef is null until then. The activity is
 * held weakly, so a subclass must check get() before it uses it.
 */
package lib.sdk.social.base.share;

import android.app.Activity;

import java.lang.ref.WeakReference;

import lib.sdk.social.base.share.callback.ShareListener;

/**
 * Base of the platform shares (WeChat, QQ): set up with its activity, asked to share one
 * ShareContent, released when the share is over. ShareLauncher makes one from SharePlatform.className.
 */
public abstract class BaseShare {
    public static final String TAG = "social_share";

    public WeakReference<Activity> activityRef;

    public void init(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public abstract boolean share(ShareContent shareContent, ShareListener listener);

    public abstract void release();
}
