/*
 * On each global layout of an activity's content view, asks the SoftInputWatcher for the current
 * soft-keyboard height. It notifies the watcher's listeners only when that height differs from the
 * last stored one.
 */
package app.common.util;

import android.app.Activity;
import android.view.ViewTreeObserver;

public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Activity activity;
    public final SoftInputWatcher watcher;

    public KeyboardLayoutListener(SoftInputWatcher watcher, Activity activity) {
        this.watcher = watcher;
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        SoftInputWatcher current = this.watcher;
        // SoftInputObserver sets listeners to null on unregister, so a late layout pass does
        // nothing.
        if (current.listeners != null) {
            int height = current.getSoftInputHeight(this.activity);
            SoftInputWatcher target = this.watcher;
            if (target.softInputHeight != height) {
                for (SoftInputWatcher.OnSoftInputChangedListener listener : target.listeners) {
                    listener.onSoftInputChanged(height);
                }
                this.watcher.softInputHeight = height;
            }
        }
    }
}
