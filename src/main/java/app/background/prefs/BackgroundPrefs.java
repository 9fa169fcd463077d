/*
 * Gives every caller one shared preferences wrapper. It is built on the app's
 * "BackGroundProcessPref" SharedPreferences in private mode (0) at the first getInstance call,
 * then kept in the volatile instance field.
 */
package app.background.prefs;

import android.content.SharedPreferences;

import com.dalvenix.core.app.BaseApp;


public class BackgroundPrefs extends BasePrefs {
    public static volatile BackgroundPrefs instance;

    public BackgroundPrefs(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
    }

    public static synchronized BackgroundPrefs getInstance() {
        if (instance == null) {
            synchronized (BackgroundPrefs.class) {
                if (instance == null) {
                    instance = new BackgroundPrefs(BaseApp.getContext().getSharedPreferences("BackGroundProcessPref", 0));
                }
            }
        }
        return instance;
    }
}
