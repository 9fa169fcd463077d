/*
 * Forwards every lifecycle callback to each registered listener in registration order, and is
 * itself the registry those listeners join. Because getLifecycleListener returns the dispatcher
 * itself, one dispatcher can be registered inside another to form a tree.
 */
package app.toast.inflate;

import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LifecycleDispatcher implements LifecycleListener, ViewRegistry {
    /**
     * This is a copy-on-write list, so each callback iterates a snapshot. A listener registered
     * during a callback is not called in that pass, and no ConcurrentModificationException arises.
     */
    public List<LifecycleListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void onNewIntent(Intent intent) {
        for (LifecycleListener listener : listeners) {
            listener.onNewIntent(intent);
        }
    }

    @Override
    public void onDestroy() {
        for (LifecycleListener listener : listeners) {
            listener.onDestroy();
        }
    }

    @Override
    public void onPause() {
        for (LifecycleListener listener : listeners) {
            listener.onPause();
        }
    }

    @Override
    public void onResume() {
        for (LifecycleListener listener : listeners) {
            listener.onResume();
        }
    }

    @Override
    public void onStart() {
        for (LifecycleListener listener : listeners) {
            listener.onStart();
        }
    }

    @Override
    public void onStop() {
        for (LifecycleListener listener : listeners) {
            listener.onStop();
        }
    }

    @Override
    public void onSupportInvisible() {
        for (LifecycleListener listener : listeners) {
            listener.onSupportInvisible();
        }
    }

    @Override
    public void onSupportVisible() {
        for (LifecycleListener listener : listeners) {
            listener.onSupportVisible();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean b) {
        for (LifecycleListener listener : listeners) {
            listener.onWindowFocusChanged(b);
        }
    }

    @Override
    public void registerLifecycleView(LifecycleListener listener) {
        // Duplicates, judged by equals, are ignored, so a listener that is added twice still gets
        // each callback only once.
        if (!listeners.contains(listener)) {
            // attach runs before the add, so if attach throws, the listener is not registered.
            if (listener instanceof Attachable) {
                ((Attachable) listener).attach(this);
            }
            listeners.add(listener);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (LifecycleListener listener : listeners) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return this;
    }
}
