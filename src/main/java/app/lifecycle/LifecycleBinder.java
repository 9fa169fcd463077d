/*
 * Attaches a lifecycle listener to the activity behind a context by means of a tagged manager
 * fragment that has no view. bindLifecycle picks the fragment manager that fits the context type,
 * reuses or adds the fragment, and registers the listener on that fragment's lifecycle. Wrapped
 * contexts are unwrapped one layer at a time until a branch matches.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.opensource.svgaplayer.lifecycle.SVGAManagerFragment;
import com.opensource.svgaplayer.lifecycle.SVGAManagerSupportFragment;

import com.bumptech.glide.manager.LifecycleListener;

public final class LifecycleBinder {
    public static final void bindLifecycle(Context context, LifecycleListener listener) {
        // An application context has no activity lifecycle, so nothing is bound.
        if (context instanceof Application) {
            return;
        }

        // This check comes before the Activity branch because FragmentActivity extends Activity;
        // in the other order, support activities would take the framework-fragment branch.
        if (context instanceof FragmentActivity) {
            if (isFinishedOrDestroyed((FragmentActivity) context)) {
                return;
            }

            FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            // Looking the fragment up by tag lets repeated binds add listeners to one lifecycle
            // instead of adding more fragments.
            Fragment fragment = fragmentManager.findFragmentByTag("SVGALifecycleManager");
            SVGAManagerSupportFragment managerFragment;
            if (fragment != null) {
                managerFragment = (SVGAManagerSupportFragment)fragment;
            } else {
                managerFragment = new SVGAManagerSupportFragment();
                // Allowing state loss lets the add go through after the activity has saved its
                // state, instead of throwing.
                fragmentManager.beginTransaction().add(managerFragment, "SVGALifecycleManager").commitAllowingStateLoss();
            }

            managerFragment.lifecycle.addListener(listener);
        } else if (context instanceof Activity) {
            if (isFinishedOrDestroyed((Activity) context)) {
                return;
            }

            android.app.FragmentManager fragmentManager = ((Activity)context).getFragmentManager();
            android.app.Fragment fragment = fragmentManager.findFragmentByTag("SVGALifecycleManager");
            SVGAManagerFragment managerFragment;
            if (fragment != null) {
                managerFragment = (SVGAManagerFragment)fragment;
            } else {
                managerFragment = new SVGAManagerFragment();
                fragmentManager.beginTransaction().add(managerFragment, "SVGALifecycleManager").commitAllowingStateLoss();
            }

            managerFragment.lifecycle.addListener(listener);
        } else if (context instanceof ContextWrapper) {
            // Recurses on the base context; a context that matches no branch is ignored.
            Context ctx = ((ContextWrapper)context).getBaseContext();
            bindLifecycle(ctx, listener);
        }
    }

    public static final boolean isFinishedOrDestroyed(Activity activity) {
        return activity.isDestroyed() || activity.isFinishing();
    }
}
