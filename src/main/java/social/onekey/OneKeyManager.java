/*
 * Drives a two-stage carrier login with this object as UMVerifyHelper's only listener. configure
 * clears envChecked and asks for an environment check, and the first onTokenSuccess after that
 * marks the check passed, pre-fetches the login page and tells phoneCallback. Later success
 * answers carry the login token and go on through TokenSuccessRunnable. Failures go to
 * phoneCallback before the check passes and to tokenCallback after it. configure must run before
 * requestLogin, and release detaches the listener and drops the callbacks and the bound activity.
 */
package social.onekey;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.dalvenix.core.app.BaseApp;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthUIConfig;

import org.json.JSONObject;

/**
 * Carrier one-key login over Umeng verify: checks that the carrier can offer the number, pre-fetches
 * the login page, asks for the login token and hands it to the screen that started the login.
 */
public class OneKeyManager implements UMTokenResultListener {

    /**
     * Holder idiom: INSTANCE is built when Holder is first touched, and the JVM's class
     * initialization makes that happen once.
     */
    public static class Holder {
        public static final OneKeyManager INSTANCE = new OneKeyManager();
    }

    /** Told whether one-key login can be offered on this device. */
    public interface PhoneCallback {
        void onPhoneNumberLoaded(AuthConfig info);

        void onAuthNotAvailable(String errorMsg);
    }

    public interface TokenCallback {
        void onTokenSuccess(String token);

        void onTokenFailed(String errorMsg);
    }

    public interface ResultCallback {
        void onResult(String message);
    }

    public PhoneCallback phoneCallback;
    public TokenCallback tokenCallback;
    public ResultCallback resultCallback;
    public UMVerifyHelper verifyHelper;
    public Activity host;
    /** token of the pre-fetched login page */
    public String token;
    public int retryCount;
    public int errorCount;
    /** true once the environment check passed and the next answer is a login token */
    public boolean envChecked;

    public void bind(Activity activity) {
        this.host = activity;
    }

    /** Checks the environment; the answer goes to phoneCallback. */
    public void configure(UMAuthUIConfig.Builder builder) {
        envChecked = false;
        if (verifyHelper == null) {
            // The helper is made once and reused; a later configure only registers this listener
            // again, since release cleared it.
            verifyHelper = UMVerifyHelper.getInstance(context(), this);
        } else {
            verifyHelper.setAuthListener(this);
        }
        verifyHelper.checkEnvAvailable(2);
    }

    /** Asks the carrier for the login token; the answer goes to tokenCallback. */
    public void requestLogin(Object extra) {
        if (verifyHelper == null) {
            if (tokenCallback != null) {
                tokenCallback.onTokenFailed("one-key login not configured");
            }
            return;
        }
        verifyHelper.getLoginToken(context(), 5000);
    }

    /**
     * resultCallback, verifyHelper and envChecked survive release, so a later configure reuses the
     * same helper.
     */
    public void release() {
        if (verifyHelper != null) {
            verifyHelper.setAuthListener(null);
            verifyHelper.quitLoginPage();
        }
        phoneCallback = null;
        tokenCallback = null;
        host = null;
    }

    @Override
    public void onTokenSuccess(String ret) {
        String code = field(ret, "code");
        // The first success after configure is the environment check, and only then is the login
        // page pre-fetched.
        if (!envChecked) {
            envChecked = true;
            Log.i("onekey", "env available: " + ret);
            verifyHelper.accelerateLoginPage(5000, new PreLoginListener(this));
            if (phoneCallback != null) {
                AuthConfig info = new AuthConfig();
                info.token = token;
                phoneCallback.onPhoneNumberLoaded(info);
            }
        } else if (!"600001".equals(code)) {
            // 600001 only says the login page was shown; the token comes in a later answer.
            new TokenSuccessRunnable(this, field(ret, "token")).run();
        }
    }

    @Override
    public void onTokenFailed(String ret) {
        String message = field(ret, "msg");
        Log.i("onekey", "one-key failed: " + ret);
        // The same split as in onTokenSuccess: before envChecked is set, a failure means one-key
        // login can't be offered on this device.
        if (!envChecked) {
            if (phoneCallback != null) {
                phoneCallback.onAuthNotAvailable(message);
            }
        } else if (tokenCallback != null) {
            tokenCallback.onTokenFailed(message);
        }
    }

    private Context context() {
        // Falls back to the application context when no activity is bound, for example after
        // release.
        return host != null ? host : BaseApp.getContext();
    }

    /**
     * Reads one string field from a JSON answer: field("{\"msg\":\"busy\"}", "msg") gives "busy".
     * Text that isn't a JSON object comes back whole, so field("busy", "msg") also gives "busy",
     * and optString gives an empty string for a missing name.
     */
    private static String field(String json, String name) {
        try {
            return new JSONObject(json).optString(name);
        } catch (Exception e) {
            return json;
        }
    }
}
