/*
 * Posts a centered short toast to the main looper for non-empty text; null or empty text shows
 * nothing.
 */
package app.toast2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Shared toast that ToastRunnable creates and reuses.
     */
    public static Toast toast;

    public static void showToast(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            Handler mainThread = new Handler(Looper.getMainLooper());
            mainThread.post(new ToastRunnable(0, 0, text, Toast.LENGTH_SHORT));
        }
    }
}
