/*
 * Starts WeChat authorization. init creates and registers an IWXAPI for the app ID, and signIn
 * sends a SendAuth request whose scope and state come from manifest meta-data. The outcome does
 * not come back to this class: onActivityResult is empty because WeChat answers through
 * WechatHandlerActivity, which exchanges the returned code for tokens.
 */
package com.qualara.social.tecent.login.wx;

import app.util.AppUtils;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import lib.sdk.social.base.login.BaseLogin;
import lib.sdk.social.base.login.callback.LoginError;
import lib.sdk.social.base.login.callback.LoginListener;
import lib.sdk.social.base.util.AppUtil;

/**
 * @Tag 微信第三方登录
 */
public class LoginWX extends BaseLogin {

    public IWXAPI wxApi;

    @Override
    public void init(Activity activity, LoginListener listener) {
        super.init(activity, listener);
        Activity hostActivity = activityRef.get();
        if (hostActivity == null) {
            Log.e(TAG, "init: activity must not null");
        } else {
            String wxAppId = AppUtil.getWxAppId(hostActivity);
            wxApi = WXAPIFactory.createWXAPI(hostActivity, wxAppId, true);
            // Registration only happens when the activity is alive; otherwise wxApi stays null and
            // signIn returns early.
            wxApi.registerApp(wxAppId);
        }
    }

    @Override
    public void signIn() {
        if (wxApi == null) {
            Log.e(TAG, "signIn: mWxApi is null!");
            return;
        }
        // A missing WeChat app is reported to the caller's listener as an error, not only logged,
        // and no request is sent.
        if (!wxApi.isWXAppInstalled()) {
            if (listener != null) {
                listener.onError(new LoginError(6, -2, "WeChat is not installed!"));
            }
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            Log.e(TAG, "init: activity must not null");
            return;
        }

        // The request carries only scope and state; the reply arrives later in
        // WechatHandlerActivity.onResp as a SENDAUTH command.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = AppUtils.getMetaData(activity, "LOGIN_META_NAME_WX_SCOPE");
        req.state = AppUtils.getMetaData(activity, "LOGIN_META_NAME_WX_STATE");
        wxApi.sendReq(req);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //ignore
    }
}
