/*
 * By default login only stores the activity and the listener; signIn and onActivityResult are left
 * to subclasses. The activity is held weakly so the screen can be collected while a login is
 * pending, so a subclass must check activityRef.get() for null. release clears both, and an answer
 * that arrives after it has no listener to reach.
 */
package lib.sdk.social.base.login;

import android.app.Activity;

import java.lang.ref.WeakReference;

import lib.sdk.social.base.login.callback.LoginListener;

/**
 * Base of the platform logins (WeChat, QQ): keeps the activity weakly and the listener the
 * platform answers to.
 */
public abstract class BaseLogin implements BasePresenter {
    public static final String TAG = "social_login";

    public WeakReference<Activity> activityRef;

    public LoginListener listener;

    public void init(Activity activity, LoginListener listener) {
        this.activityRef = new WeakReference<>(activity);
        this.listener = listener;
    }

    @Override
    public void login(Activity activity, LoginListener listener) {
        init(activity, listener);
    }

    @Override
    public void release() {
        if (activityRef != null) {
            // clear empties the reference but leaves activityRef itself non-null, so get() returns
            // null afterwards.
            activityRef.clear();
        }
        listener = null;
    }
}
