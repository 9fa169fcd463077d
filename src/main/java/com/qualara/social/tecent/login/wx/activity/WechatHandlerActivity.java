/*
 * Receives WeChat's replies for both login and share and turns them into callbacks on listeners
 * that a subclass supplies. onCreate and onNewIntent pass each incoming intent to the IWXAPI,
 * which calls onResp. A successful login reply carries a code, and requestAccessToken hands a
 * token URL to an AccessTokenTask; the answer is expected as message 1 on LoginHandler. The
 * handler parses the JSON and calls notifyLoginSuccess, which wraps the tokens in a LoginResult.
 * Share replies map directly to ShareListener calls, and the activity finishes after every reply.
 */
package com.qualara.social.tecent.login.wx.activity;

import app.util.AppUtils;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import lib.sdk.social.base.login.callback.LoginError;
import lib.sdk.social.base.login.callback.LoginListener;
import lib.sdk.social.base.login.callback.LoginResult;
import lib.sdk.social.base.share.SharePlatform;
import lib.sdk.social.base.share.callback.ShareError;
import lib.sdk.social.base.share.callback.ShareListener;
import sdk.social.core.base.util.AccessTokenTask;
import lib.sdk.social.base.util.AppUtil;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Tag 微信的回调Activity
 * <p>
 * 主要功能如下：<br>
 * 1、自动完成微信登录的Access_Token请求；<br>
 * 2、Access_Token请求成功后回调登录监听的成功方法。<br>
 */
public abstract class WechatHandlerActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;
    public LoginHandler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both the API and the handler must exist before handleIntent runs, because a login reply
        // reaches requestAccessToken, which uses the handler.
        wxApi = WXAPIFactory.createWXAPI(this, AppUtil.getWxAppId(this), false);
        handler = new LoginHandler(this);

        // A failure while handling the launch intent is only printed, and nothing here calls
        // finish in that case.
        try {
            Intent intent = getIntent();
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest delivery when the activity is reused.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        //ignore
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only login and share replies are handled; any other type goes straight to finish with no
        // callback.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) { /*login*/
            final LoginListener listener = getLoginListener();
            // Without a listener the reply is dropped, even on success, so no token request is
            // made.
            if (listener == null) {
                Log.e("social_login", "social login callback is null.");
            } else {
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        // Only on ERR_OK is the reply cast to read the one-time code; the success
                        // callback comes later, after the token request.
                        SendAuth.Resp sendAuthResp = (SendAuth.Resp) resp;
                        requestAccessToken(sendAuthResp.code);
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        listener.onCancel();
                        break;
                    default:
                        listener.onError(new LoginError(
                                6,
                                -3,
                                "Wechat login authorization failed."));
                        break;
                }
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) { /*share*/
            //回调分享结果
            final SharePlatform platform = SharePlatform.WECHAT;
            final ShareListener shareListener = getShareListener();
            if (shareListener != null) {
                switch (resp.errCode) {               //判断是否成功
                    case BaseResp.ErrCode.ERR_OK:
                        shareListener.onComplete(platform);
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        shareListener.onCancel(platform);
                        break;
                    default:
                        shareListener.onError(platform, new ShareError(
                                "Wechat share failed."));
                        break;
                }
            }
        }
        // finish runs for every reply, even when no listener was found, so the activity does not
        // stay open after WeChat returns.
        finish();
    }

    /**
     * 请求Access Token
     *
     * @param code 微信授权的code
     */
    public void requestAccessToken(String code) {
        // Builds the authorization_code grant URL from the app ID, the secret stored in meta-data
        // and the code taken from onResp.
        String url = String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
                AppUtil.getWxAppId(this),
                AppUtils.getMetaData(this, "LOGIN_META_NAME_WX_APP_SECRET"),
                code);
        // pending is set before the task starts so handleMessage can reach this exact activity
        // through a strong reference even if the weak one has been cleared.
        handler.pending = this;
        // The 1 here must match case 1 in handleMessage, which is the only message value that is
        // processed.
        new AccessTokenTask(handler, url, 1).start();
    }

    /**
     * 通知登录成功
     *
     * @param openId       openId
     * @param accessToken  access_token
     * @param refreshToken refresh_token
     * @param unionId      unionId
     * @param scope        权限范围
     */
    public void notifyLoginSuccess(String openId, String accessToken, String refreshToken, String unionId, String scope) {
        final LoginListener listener = getLoginListener();
        if (listener != null) {
            // 6 is the same platform value used in this file's LoginError calls; unionId is passed
            // through as given, and handleMessage supplies an empty string.
            LoginResult result = new LoginResult(6,
                    new LoginResult.AuthInfo(openId, accessToken, refreshToken, unionId, scope, null));
            listener.onSuccess(result);
        }
    }

    /**
     * 登录结果的回调
     */
    public abstract LoginListener getLoginListener();

    /**
     * 分享结果的回调
     */
    public abstract ShareListener getShareListener();

    /**
     * 请求Access Token的Handler
     */
    public static class LoginHandler extends Handler {

        /**
         * activityRef is weak so the handler does not keep the activity alive; pending holds a
         * strong reference only between requestAccessToken and the reply.
         */
        public WeakReference<WechatHandlerActivity> activityRef;
        private WechatHandlerActivity pending;

        public LoginHandler(WechatHandlerActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Prefer the activity that started the request, fall back to the weak
                    // reference, and clear pending so the next result does not reuse it.
                    WechatHandlerActivity activity = pending != null ? pending : activityRef.get();
                    pending = null;
                    Bundle bundle = msg.getData();
                    try {
                        // The task's reply is read from the bundle key result; invalid JSON or a
                        // missing openid, access_token, refresh_token or scope throws
                        // JSONException and leads to the error branch.
                        JSONObject json = new JSONObject(bundle.getString("result"));
                        String openId = json.getString("openid");
                        String token = json.getString("access_token");
                        String refreshToken = json.getString("refresh_token");
                        String scope = json.getString("scope");
                        // If both references are gone, the parsed tokens are discarded without any
                        // callback.
                        if (activity != null) {
                            activity.notifyLoginSuccess(openId, token, refreshToken, "", scope);
                        }
                    } catch (JSONException e) {
                        Log.e("social_login_Wechat", String.valueOf(e.getMessage()));
                        // An error can be reported only if an activity is still reachable, because
                        // the listener comes from it.
                        LoginListener listener = activity != null ? activity.getLoginListener() : null;
                        if (listener != null) {
                            listener.onError(new LoginError(
                                    6,
                                    -3,
                                    "Wechat login authorization failed."));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
