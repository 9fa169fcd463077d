package app.lifecycle;

import d.g.a.q.f_2;
import d.g.a.q.g_2;

import d.g.a.v.h_2;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Fans lifecycle events out to listeners held weakly, so a registered listener that is otherwise
 * unreferenced drops out of the set.
 */
public final class LifecycleDispatcher implements f_2 {
    public final Set<g_2> listeners;
    public boolean started;
    public boolean destroyed;

    @Override
    public void a(g_2 listener) {
        listeners.add(listener);
        if (this.destroyed) {
            listener.onDestroy();
        } else if (this.started) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    public final void destroy() {
        this.destroyed = true;

        // Iterate over a snapshot so listeners may change the set
        for (g_2 listener : (Iterable<g_2>) h_2.d(this.listeners)) {
            listener.onDestroy();
        }

    }

    public final void start() {
        this.started = true;

        for (g_2 listener : (Iterable<g_2>) h_2.d(this.listeners)) {
            listener.onStart();
        }

    }

    /**
     * Only the started flag is cleared; a stop after destroy leaves destroyed set.
     */
    public final void stop() {
        this.started = false;

        for (g_2 listener : (Iterable<g_2>) h_2.d(this.listeners)) {
            listener.onStop();
        }

    }

    public LifecycleDispatcher() {
        Set<g_2> listeners = Collections.newSetFromMap(new WeakHashMap<>());
        this.listeners = listeners;
    }
}
