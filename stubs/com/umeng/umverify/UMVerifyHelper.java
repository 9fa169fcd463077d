// Stand-in for Umeng verify (one-key number login through the carrier, not served here). This host
// has no SIM card and no carrier network, so the environment check, the page pre-fetch and every
// token request report failure through the listener, later on the main thread, as the SDK does on
// a device without them.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;

public class UMVerifyHelper {
    private static final String NO_CARRIER = "{\"code\":\"600008\",\"msg\":\"no mobile network available\"}";

    private final Handler main = new Handler(Looper.getMainLooper());

    private UMTokenResultListener listener;

    private UMVerifyHelper(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    public void setAuthListener(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public void checkEnvAvailable(int type) {
        main.post(() -> {
            if (listener != null) {
                listener.onTokenFailed(NO_CARRIER);
            }
        });
    }

    public void accelerateLoginPage(int timeout, UMPreLoginResultListener preListener) {
        if (preListener != null) {
            main.post(() -> preListener.onTokenFailed("600008", "no mobile network available"));
        }
    }

    public void getLoginToken(Context context, int timeout) {
        main.post(() -> {
            if (listener != null) {
                listener.onTokenFailed(NO_CARRIER);
            }
        });
    }

    /**
     * Does nothing here, since no login page ever opens; in the SDK it closes the one-key login
     * page.
     */
    public void quitLoginPage() {
    }
}
