/*
 * Signs in with QQ through the Tencent SDK. init builds a Tencent client from the QQ app ID in the
 * host's meta-data and creates one shared QqLoginListener. signIn starts the login with that
 * listener, and onActivityResult hands the SDK's result back to the same listener. init must run
 * with a live activity before signIn, because signIn calls tencent directly.
 */
package com.qualara.social.tecent.login.qq;

import app.util.AppUtils;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.tencent.connect.common.Constants;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import lib.sdk.social.base.login.BaseLogin;
import lib.sdk.social.base.login.callback.LoginListener;
import social.login.qq.QqLoginListener;

/**
 * @Tag QQ第三方登录
 */
public class LoginQQ extends BaseLogin {

    public IUiListener uiListener;
    public Tencent tencent;

    @Override
    public void init(Activity activity, LoginListener listener) {
        super.init(activity, listener);
        Activity hostActivity = activityRef.get();
        if (hostActivity == null) {
            Log.e(TAG, "sign in: activity must not null");
        } else {
            tencent = Tencent.createInstance(AppUtils.getMetaData(hostActivity, "LOGIN_META_NAME_QQ_APP_ID"), hostActivity);
        }
        // The listener is created only once and reused on later init calls, so a late result still
        // reaches the same object.
        if (this.uiListener == null) {
            this.uiListener = new QqLoginListener(this);
        }
    }

    @Override
    public void signIn() {
        Activity activity = activityRef.get();
        if (activity == null) {
            Log.e(TAG, "sign in: activity must not null");
            return;
        }
        tencent.login(activity, "all", uiListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results carrying the SDK's login request code are forwarded; other activity results
        // are ignored here.
        if (requestCode == Constants.REQUEST_LOGIN) {
            Tencent.onActivityResultData(requestCode, resultCode, data, uiListener);
        }
    }
}
