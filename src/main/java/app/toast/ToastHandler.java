/*
 * Takes the place of a Toast's handler. It keeps the wrapped handler's looper and message handling
 * and catches BadTokenException around dispatch.
 */
package app.toast;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

/**
 * Wraps a Toast's own handler and drops the BadTokenException that Android 7.1 throws when a
 * toast is shown after its window token has gone.
 */
public class ToastHandler extends Handler {
    private final Handler impl;

    public ToastHandler(Handler impl) {
        // Using impl's looper keeps messages on the thread the toast was built for.
        super(impl.getLooper());
        this.impl = impl;
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            // For a message without its own callback, this ends in handleMessage below, so the
            // catch also covers impl's work.
            super.dispatchMessage(msg);
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        impl.handleMessage(msg);
    }
}
