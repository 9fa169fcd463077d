/*
 * Handles third-party login results. On success it passes the platform and an access_token entry
 * to the user service's login manager. Cancel shows a fixed toast, and an error shows its code as
 * a toast.
 */
package app.share;

import app.service.ServiceLocator;
import app.util.AppUtils;
import java.util.HashMap;

import lib.sdk.social.base.login.callback.LoginError;
import lib.sdk.social.base.login.callback.LoginListener;
import lib.sdk.social.base.login.callback.LoginResult;
import app.user.LoginCallback;
import app.user.UserService;

/**
 * 第三方登录监听
 */
public final class ThirdLoginListener implements LoginListener {

    @Override
    public void onSuccess(LoginResult loginResult) {
        HashMap<String, String> params = new HashMap<>(2);
        LoginResult.AuthInfo token = loginResult.auth;
        params.put("access_token", String.valueOf(token == null ? null : token.token));
        LoginCallback manager = ServiceLocator.getService(UserService.class).getLoginManager();
        // Without a login manager the success result is dropped.
        if (manager != null) {
            manager.onStateChanged(loginResult.platform, params, false);
        }
    }

    @Override
    public void onCancel() {
        AppUtils.showToast("取消登陆");
    }

    @Override
    public void onError(LoginError error) {
        AppUtils.showToast(String.valueOf(error.code));
    }

}
