/*
 * login stores the activity and the listener, and signIn starts the platform flow, so login must
 * come first. onActivityResult passes the host's results through, and release drops the hold on
 * both.
 */
package lib.sdk.social.base.login;

import android.app.Activity;
import android.content.Intent;

import lib.sdk.social.base.login.callback.LoginListener;

/**
 * One third-party login: set up with its activity and listener, started by signIn, fed the
 * activity results, released when the screen goes.
 */
public interface BasePresenter {
    void login(Activity activity, LoginListener listener);

    void signIn();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void release();
}
