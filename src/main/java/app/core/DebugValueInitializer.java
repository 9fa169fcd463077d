/*
 * Startup task that sets CoreValue.debuggable, preferring a stored ark_debuggable integer over the
 * constant_debuggable key of the ark.config JSON.
 */
package app.core;

import android.content.Context;

import org.json.JSONObject;

import app.logging.Logger;
import app.task.Task;
import app.util.ConfigStore;

public final class DebugValueInitializer extends Task {
    public final Context context;

    public DebugValueInitializer(Context context) {
        this.context = context;
    }

    @Override
    public String getTag() {
        return "CoreValue initDebugValue()";
    }

    @Override
    public void run() {

        // A stored value above zero means debuggable and zero or below means not; -1, also the
        // default, falls through to the config file.
        int integer = ConfigStore.getInstance(context).getInt("ark_debuggable", -1);
        if (integer != -1) {
            CoreValue.debuggable = integer > 0;
        } else {
            // CoreValue.config must be set before this task runs, or this line throws
            // NullPointerException.
            JSONObject config = CoreValue.config.config;
            if (config != null) {
                try {
                    if (config.has("constant_debuggable")) {
                        // A non-boolean value throws and is ignored, leaving debuggable and
                        // Logger.level unchanged.
                        CoreValue.debuggable = config.getBoolean("constant_debuggable");
                        Logger.level = 3;
                    }
                } catch (Exception e) {

                }
            }
        }
    }
}
