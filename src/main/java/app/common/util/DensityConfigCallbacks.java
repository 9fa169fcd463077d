/*
 * Component callback bound to an Application. On a configuration change with a positive font scale
 * it reads the application's current scaled density, and it ignores low-memory signals.
 */
package app.common.util;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;

public final class DensityConfigCallbacks implements ComponentCallbacks {

    public final Application application;

    public DensityConfigCallbacks(Application application) {
        this.application = application;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig != null && newConfig.fontScale > 0.0f) {
            float density = this.application.getResources().getDisplayMetrics().scaledDensity;
        }
    }

    public void onLowMemory() {
    }
}
