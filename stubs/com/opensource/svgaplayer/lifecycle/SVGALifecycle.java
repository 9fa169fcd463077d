// Stand-in for SVGAPlayer (not served here): passes a host's start/stop/destroy to its listeners.
package com.opensource.svgaplayer.lifecycle;

import com.bumptech.glide.manager.LifecycleListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class SVGALifecycle {
    private final Set<LifecycleListener> listeners = new CopyOnWriteArraySet<>();
    private boolean started;
    private boolean destroyed;

    /** Adds the listener and tells it at once the state the host is in. */
    public void addListener(LifecycleListener listener) {
        listeners.add(listener);
        if (destroyed) {
            listener.onDestroy();
        } else if (started) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    void onStart() {
        started = true;
        for (LifecycleListener listener : listeners) {
            listener.onStart();
        }
    }

    void onStop() {
        started = false;
        for (LifecycleListener listener : listeners) {
            listener.onStop();
        }
    }

    void onDestroy() {
        destroyed = true;
        for (LifecycleListener listener : listeners) {
            listener.onDestroy();
        }
        listeners.clear();
    }
}
