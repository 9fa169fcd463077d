/*
 * Keeps one SoftInputWatcher per activity class, keyed by simple class name, attached to that
 * activity's content view so keyboard height changes reach every listener. register creates the
 * watcher on first use and adds further listeners after that. unregister tears it down only for
 * the activity instance that created it.
 */
package app.common.util;

import android.app.Activity;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SoftInputObserver {
    public static final SoftInputObserver instance = new SoftInputObserver();
    /**
     * Keys are simple class names, so two activity classes with the same simple name in different
     * packages share one entry.
     */
    public final Map<String, SoftInputWatcher> observers = new HashMap();
    /**
     * Records which activity instance created each watcher, so another instance of the same class
     * cannot detach the first one's layout listener.
     */
    private final Map<String, Activity> owners = new HashMap<>();

    public void register(Activity activity, SoftInputWatcher.OnSoftInputChangedListener listener) {
        if (activity != null) {
            String simpleName = activity.getClass().getSimpleName();
            SoftInputWatcher watcher = this.observers.get(simpleName);
            if (watcher == null) {
                SoftInputWatcher newWatcher = new SoftInputWatcher();
                // Clear FLAG_LAYOUT_NO_LIMITS.
                if ((activity.getWindow().getAttributes().flags & 512) != 0) {
                    activity.getWindow().clearFlags(512);
                }
                FrameLayout frameLayout = (FrameLayout) activity.findViewById(android.R.id.content);
                // Storing the starting height means the first layout pass notifies only if the
                // keyboard height has actually changed.
                newWatcher.softInputHeight = newWatcher.getSoftInputHeight(activity);
                newWatcher.listeners.add(listener);
                newWatcher.layoutListener = new KeyboardLayoutListener(newWatcher, activity);
                frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(newWatcher.layoutListener);
                this.observers.put(simpleName, newWatcher);
                this.owners.put(simpleName, activity);
                return;
            }
            Set<SoftInputWatcher.OnSoftInputChangedListener> set = watcher.listeners;
            if (set != null) {
                set.add(listener);
            }
        }
    }

    public void unregister(Activity activity) {
        if (activity != null) {
            String simpleName = activity.getClass().getSimpleName();
            SoftInputWatcher watcher = this.observers.get(simpleName);
            if (watcher != null && this.owners.get(simpleName) == activity) {
                activity.findViewById(android.R.id.content).getViewTreeObserver().removeOnGlobalLayoutListener(watcher.layoutListener);
                watcher.listeners.clear();
                watcher.listeners = null;
                watcher.layoutListener = null;
                this.observers.remove(simpleName);
                this.owners.remove(simpleName);
            }
        }
    }
}
