/*
 * Keeps started and destroyed flags and fans lifecycle events out to its listeners. start, stop
 * and destroy set a flag first and then notify each listener from a snapshot of the set.
 */
package app.lifecycle;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleDispatcher implements Lifecycle {
    public final Set<LifecycleListener> listeners;
    public boolean started;
    public boolean destroyed;

    @Override
    public void addListener(LifecycleListener listener) {
        listeners.add(listener);
        // A listener added late is brought up to date at once: destroyed takes precedence over
        // started, and a dispatcher that was never started or has been stopped sends onStop.
        if (this.destroyed) {
            listener.onDestroy();
        } else if (this.started) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    /**
     * started is left unchanged here, but addListener checks destroyed first.
     */
    public final void destroy() {
        this.destroyed = true;

        // Iterate over a snapshot so listeners may change the set
        for (LifecycleListener listener : (Iterable<LifecycleListener>) Util.getSnapshot(this.listeners)) {
            listener.onDestroy();
        }

    }

    public final void start() {
        this.started = true;

        for (LifecycleListener listener : (Iterable<LifecycleListener>) Util.getSnapshot(this.listeners)) {
            listener.onStart();
        }

    }

    public final void stop() {
        this.started = false;

        for (LifecycleListener listener : (Iterable<LifecycleListener>) Util.getSnapshot(this.listeners)) {
            listener.onStop();
        }

    }

    public LifecycleDispatcher() {
        // A set backed by a WeakHashMap holds listeners weakly, so a listener that is otherwise
        // unreachable drops out without being removed.
        Set<LifecycleListener> listeners = Collections.newSetFromMap(new WeakHashMap<>());
        this.listeners = listeners;
    }
}
