/*
 * Holds the shared login state: the active login presenter, the login listener and a share
 * listener, reached through the single instance in SingletonHolder. Activity results are logged
 * and passed to loginImpl when one is set, and otherwise only logged.
 */
package social.login;

import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import lib.sdk.social.base.share.callback.ShareListener;
import lib.sdk.social.base.login.BasePresenter;
import lib.sdk.social.base.login.callback.LoginListener;

public class LoginManager {

    /**
     * INSTANCE is created the first time SingletonHolder is accessed, which the JVM does once and
     * thread-safely.
     */
    public static class SingletonHolder {
        public static final LoginManager INSTANCE = new LoginManager();
    }

    public LoginListener loginCallback;
    public BasePresenter loginImpl;
    public ShareListener shareCallback;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("social_login", String.format("social login onActivityResult: requestCode=%d, resultCode=%d", requestCode, resultCode));
        if (loginImpl != null) {
            loginImpl.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void setLoginCallback(@NonNull LoginListener callback) {
        Log.i("social_login", "social login setLoginCallback is called.");
        this.loginCallback = callback;
    }
}
