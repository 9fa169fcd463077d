/*
 * Wraps one SharedPreferences instance so settings code reads booleans through a single holder.
 * Callers can also use the public field directly for other types and for writes.
 */
package app.background.prefs;

import android.content.SharedPreferences;

/** A named SharedPreferences file that a process's settings are read from and written to. */
public class BasePrefs {
    public final SharedPreferences preferences;

    public BasePrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Returns defaultValue when the key is absent; a stored boolean always wins over it.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}
