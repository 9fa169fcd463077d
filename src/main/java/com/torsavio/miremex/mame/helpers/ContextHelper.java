/*
 * Gives helpers static access to the application Context held by BaseApp.
 */
package com.torsavio.miremex.mame.helpers;

import android.content.Context;

import com.dalvenix.core.app.BaseApp;

public class ContextHelper {
    public static Context getContext() {
        return BaseApp.getContext();
    }
}
