/*
 * Shows text in one shared Toast kept in ToastUtils.toast. The toast is created on first use and
 * then reused, so each message replaces the previous one.
 */
package app.toast2;

import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import app.core.CoreUtils;
import app.core.CoreValue;
import app.logging.Logger;
import com.app.core.util.RefreshLayoutHandle;

public final class ToastRunnable implements Runnable {
    public final CharSequence text;
    public final int duration;
    public final int xOffset;
    public final int yOffset;

    public ToastRunnable(int xOffset, int yOffset, CharSequence text, int duration) {
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.text = text;
        this.duration = duration;
    }

    @Override
    public void run() {
        // Off the main thread this calls crashIfDebug, but no return follows that call.
        if (Thread.currentThread().getId() != Looper.getMainLooper().getThread().getId()) {
            CoreUtils.crashIfDebug(null, "must in main thread!");
        }
        if (ToastUtils.toast == null) {
            Logger.info("BaseToast", "createToast");
            // The toast is created empty with a short duration; its text and duration are set
            // below on each run.
            ToastUtils.toast = Toast.makeText(CoreValue.app, "", Toast.LENGTH_SHORT);
        }
        try {
            // Offsets are measured from the screen centre; ToastUtils passes 0, 0.
            ToastUtils.toast.setGravity(Gravity.CENTER, xOffset, yOffset);
            ToastUtils.toast.setText(text);
            ToastUtils.toast.setDuration(duration);
            RefreshLayoutHandle.hook(ToastUtils.toast);
            ToastUtils.toast.show();
        } catch (Exception e) {
            // Failures while configuring or showing the toast are logged and not rethrown.
            Logger.errorException("BaseToast", e);
        }
    }

}
