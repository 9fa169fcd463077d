/*
 * Keeps a list of allowed environment names, starting with beta, pre and audit, and saves the
 * chosen one in ConfigStore. An unset value reads as an empty string.
 */
package app.util;

import app.core.CoreValue;

import java.util.ArrayList;
import java.util.List;

public class EnvironmentSwitcher {
    public static final CallbackList<EnvironmentListener> listeners = new CallbackList<>();
    public static final List<String> environments = new ArrayList<>();
    static {
        register("beta");
        register("pre");
        register("audit");
    }

    public interface EnvironmentListener {
        void onEnvironmentChanged(String env);
    }

    public static String getEnvironment() {
        return ConfigStore.getInstance(CoreValue.app).getString("EnvironmentSwitcher", "");
    }

    public static void register(String env) {
        // Names already present are not added again.
        if(!environments.contains(env)) {
            environments.add(env);
        }
    }

    public static void switchEnvironment(String env) {
        // An unregistered name, e.g. "prod", throws before anything is saved or any listener is
        // called.
        if(!environments.contains(env)) {
            throw new IllegalArgumentException(String.format("You must register %s first", env));
        }
        ConfigStore.getInstance(CoreValue.app).putString("EnvironmentSwitcher", env);
        // Listeners are called after the new value is saved, so getEnvironment inside a callback
        // returns env.
        Object[] lis = listeners.toArray();

        if(lis != null) {
            for (Object li : lis) {
                ((EnvironmentListener) li).onEnvironmentChanged(env);
            }
        }
    }
}
