/*
 * Picks a login implementation by numeric type, loads it by class name through reflection and
 * forwards every BasePresenter call to it. The constructor maps the type to a fully qualified
 * class name and throws IllegalStateException for unknown types. If loading or instantiating
 * fails, impl is left null. signIn, onActivityResult and release then only log an error, while
 * login throws, so a failed load surfaces at the first login call.
 */
package social.login;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import app.text.StringUtils;
import lib.sdk.social.base.login.BasePresenter;
import lib.sdk.social.base.login.callback.LoginListener;

public class LoginProxy implements BasePresenter {

    public BasePresenter impl;

    public LoginProxy(int loginType) {
        String className;
        // Only types 0 to 6 and 9 are accepted; 7, 8 and anything else reach the default branch,
        // so new LoginProxy(7) throws before any class is loaded.
        switch (loginType) {
            case 1:
                className = "com.qualara.social.google.login.LoginGoogle";
                break;
            case 0:
                className = "com.qualara.social.google.login.LoginMobile";
                break;
            case 2:
                className = "com.qualara.social.facebook.login.LoginFacebook";
                break;
            case 3:
                className = "com.qualara.social.twitter.login.LoginTwitter";
                break;
            case 4:
                className = "com.qualara.social.line.login.LoginLine";
                break;
            case 5:
                className = "com.qualara.social.tecent.login.qq.LoginQQ";
                break;
            case 6:
                className = "com.qualara.social.tecent.login.wx.LoginWX";
                break;
            case 9:
                className = "com.qualara.social.uonekey.LoginUOnekey";
                break;
            default:
                throw new IllegalStateException(StringUtils.concat("Illegal login type: ", loginType));
        }

        BasePresenter impl = null;
        try {
            Class<?> subClass = Class.forName(className);
            // newInstance needs a public no-argument constructor. Any failure, including a missing
            // class or a class that is not a BasePresenter, is printed and swallowed, leaving impl
            // null.
            impl = (BasePresenter) subClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.impl = impl;
    }

    @Override
    public void signIn() {
        if (impl == null) {
            Log.e("social_login_proxy", "signIn: mLoginImpl is null!");
            return;
        }

        Log.i("social_login_proxy", StringUtils.builder("social login proxy sign in, impl = ").append(impl.getClass().getSimpleName()).toString());
        impl.signIn();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (impl == null) {
            Log.e("social_login_proxy", "onActivityResult: mLoginImpl is null!");
            return;
        }
        Log.i("social_login_proxy", String.format("requestCode=%d, resultCode=%d", requestCode, resultCode));
        impl.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void release() {
        if (impl == null) {
            Log.e("social_login_proxy", "release: mLoginImpl is null!");
            return;
        }

        Log.i("social_login_proxy", StringUtils.builder("social login proxy release, impl = ").append(impl.getClass().getSimpleName()).toString());
        impl.release();
    }

    @Override
    public void login(Activity activity, LoginListener callback) {
        // Unlike the other forwarding methods, login fails fast: a null impl or a null callback
        // throws IllegalArgumentException before the implementation is reached.
        if (impl == null) {
            throw new IllegalArgumentException("mLoginImpl cannot be null!");
        }
        if (callback == null) {
            throw new IllegalArgumentException("callback cannot be null!");
        }
        Log.i("social_login_proxy", StringUtils.builder("social login proxy init, impl = ").append(impl.getClass().getSimpleName()).toString());
        impl.login(activity, callback);
    }
}
