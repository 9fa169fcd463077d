/*
 * Wraps a Toast's internal handler in a ToastHandler through reflection, only on SDK 25. On other
 * versions, or with a null toast, it does nothing.
 */
package com.app.core.util;

import android.os.Build;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

import app.toast.ToastHandler;

/** Hooks a Toast on Android 7.1 (SDK 25) so a lost window token does not crash the app. */
public final class RefreshLayoutHandle {
    private RefreshLayoutHandle() {
    }

    public static void hook(Toast toast) {
        if (Build.VERSION.SDK_INT != 25 || toast == null) {
            return;
        }
        try {
            // mTN and its mHandler are private platform fields. A build without them throws here
            // and lands in the catch.
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tn = tnField.get(toast);
            Field handlerField = tn.getClass().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            Handler handler = (Handler) handlerField.get(tn);
            // This check stops a second hook call on the same toast from wrapping the wrapper.
            if (!(handler instanceof ToastHandler)) {
                handlerField.set(tn, new ToastHandler(handler));
            }
        } catch (Exception e) {
            // A failure is only logged, and the toast keeps its own handler.
            android.util.Log.e("ToastCompat", "hook toast failed: " + e.getMessage());
        }
    }
}
