/*
 * Holds a context, message and duration and shows a standard toast when run, so a toast can be
 * queued as a Runnable and shown later.
 */
package app.toast;

import android.content.Context;

/**
 * Toast兼容性Runnable
 */
public final class ToastRunnable implements Runnable {

    public final Context context;
    public final CharSequence message;
    public final int duration;

    /**
     * 构造ToastRunnable
     * @param context: 上下文
     * @param message: 消息
     * @param duration: 持续时长
     */
    public ToastRunnable(Context context, CharSequence message, int duration) {
        this.context = context;
        this.message = message;
        this.duration = duration;
    }

    @Override
    public void run() {
        // A fresh toast is built on each run, so running this twice shows two toasts.
        android.widget.Toast.makeText(context, message, duration).show();
    }

}
