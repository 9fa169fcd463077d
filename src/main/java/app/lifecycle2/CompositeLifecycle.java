/*
 * Passes each lifecycle callback to a list of child lifecycles, in insertion order. onCreate fills
 * the list with five default children the first time it finds it empty. onDestroy clears the list,
 * so a later onCreate builds a fresh set.
 */
package app.lifecycle2;

import app.env.EnvDefaults;
import app.env.EnvHost;
import app.env.WebEnvConfig;
import app.lifecycle3.Lifecycle;
import app.report2.AppEnvConfig;

import java.util.ArrayList;
import java.util.List;

public final class CompositeLifecycle implements Lifecycle {

    public final List<Lifecycle> lifecycles = new ArrayList<>();

    @Override
    public void onPause() {
        for (Lifecycle lifecycle : lifecycles) {
            lifecycle.onPause();
        }
    }

    @Override
    public void onDestroy() {
        for (Lifecycle lifecycle : lifecycles) {
            lifecycle.onDestroy();
        }
        // Clearing after the callbacks makes the next onCreate see an empty list and add the
        // defaults again.
        lifecycles.clear();
    }

    @Override
    public void onResume() {
        for (Lifecycle lifecycle : lifecycles) {
            lifecycle.onResume();
        }
    }

    @Override
    public void onCreate() {
        // The list is filled only when empty, so repeated onCreate calls add no duplicates, and
        // children added beforehand replace the defaults entirely.
        if (lifecycles.isEmpty()) {
            lifecycles.add(new DefaultLifecycle());
            lifecycles.add(new EnvHost());
            lifecycles.add(new EnvDefaults());
            lifecycles.add(new AppEnvConfig());
            lifecycles.add(new WebEnvConfig());
        }
        for (Lifecycle lifecycle : lifecycles) {
            lifecycle.onCreate();
        }
    }

    @Override
    public void onStop() {
        for (Lifecycle lifecycle : lifecycles) {
            lifecycle.onStop();
        }
    }

}
