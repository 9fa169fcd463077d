/*
 * Tracks one activity's soft keyboard height. The height is measured as the part of the decor
 * view's root that lies below the visible window frame, and the watcher keeps listeners to notify
 * when that height changes. The layout listener attached to the content view is stored so it can
 * later be found and removed.
 */
package app.common.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * One activity's soft keyboard watch: the last keyboard height seen, the listeners told when it
 * changes and the layout listener installed on the content view.
 */
public class SoftInputWatcher {
    public int softInputHeight;
    /**
     * Listeners are notified in the order they were added, and adding the same listener twice
     * keeps only one entry.
     */
    public Set<OnSoftInputChangedListener> listeners = new LinkedHashSet<>();
    public KeyboardLayoutListener layoutListener;

    /** The part of the window the keyboard covers: the decor view's height below the visible frame. */
    public int getSoftInputHeight(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        // Example: a root height of 2400 with a visible bottom of 1500 gives 900 pixels covered by
        // the keyboard.
        int covered = decor.getRootView().getHeight() - visible.bottom;
        // Clamped so that a visible frame reaching past the root height reports 0 rather than a
        // negative height.
        return Math.max(covered, 0);
    }

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }
}
