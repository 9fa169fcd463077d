/*
 * Static wrapper over one SharedPreferences file. Every static getter and setter first calls init
 * with the BaseApp context when preferences is null. The constructor fills the static preferences
 * field, and the two instance methods delegate to the statics to satisfy KeyValueStore.
 */
package app.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.storage.KeyValueStore;
import com.dalvenix.core.app.BaseApp;

/**
 * @description: 本地储存
 */
public class PrefsHelper2 implements KeyValueStore {

    public static SharedPreferences preferences;

    public static PrefsHelper2 instance;

    /**
     * The constructor assigns the shared static field; on an exception it only prints the trace
     * and leaves preferences null.
     */
    public PrefsHelper2(Context context) {
        try {
            preferences = context.getSharedPreferences("com.sd.mars_game_preference", Context.MODE_PRIVATE);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * csuper is the default returned when the key is absent.
     */
    public static boolean getBoolean2(String key, boolean csuper) {
        if (preferences == null) {
            init(BaseApp.getContext());
        }
        return preferences.getBoolean(key, csuper);
    }

    public static int getInt2(String key) {
        return getInt22(key, 0);
    }

    public static int getInt22(String key, int csuper) {
        if (preferences == null) {
            init(BaseApp.getContext());
        }
        return preferences.getInt(key, csuper);
    }

    public static String getString2(String key) {
        if (preferences == null) {
            init(BaseApp.getContext());
        }
        // Missing keys read as an empty string here, not null.
        return preferences.getString(key, "");
    }

    public static String getString22(String key, String csuper) {
        if (preferences == null) {
            init(BaseApp.getContext());
        }
        return preferences.getString(key, csuper);
    }

    /**
     * The constructor runs at most once, so once instance exists a later call cannot refill
     * preferences.
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (PrefsHelper2.class) {
                if (instance == null) {
                    instance = new PrefsHelper2(context);
                }
            }
        }
    }

    public static void remove2(String key) {
        if (preferences == null) {
            init(BaseApp.getContext());
        }
        // apply writes to disk asynchronously, while the in-memory value changes at once.
        preferences.edit().remove(key).apply();
    }

    public static void putBoolean2(String key, boolean oldBoolean) {
        if (preferences == null) {
            init(BaseApp.getContext());
        }
        preferences.edit().putBoolean(key, oldBoolean).apply();
    }

    public static void putInt2(String key, int oldInt) {
        if (preferences == null) {
            init(BaseApp.getContext());
        }
        preferences.edit().putInt(key, oldInt).apply();
    }

    public static void putString2(String key, String oldString) {
        if (preferences == null) {
            init(BaseApp.getContext());
        }
        preferences.edit().putString(key, oldString).apply();
    }

    @Override
    public String getString(String key) {
        return getString2(key);
    }

    @Override
    public void putString(String key, String value) {
        putString2(key, value);
    }
}
