/*
 * Receives the result of the QQ authorization dialog and passes it to the listener held by the
 * LoginQQ instance. On success, the access token, expiry and open id from the JSON response are
 * stored on the Tencent client. onSuccess then reports platform 5 with the open id and token. A
 * null response is reported as error -1, and cancel and error events are forwarded when a listener
 * is set.
 */
package social.login.qq;

import android.util.Log;

import com.qualara.social.tecent.login.qq.LoginQQ;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import lib.sdk.social.base.login.BaseLogin;
import lib.sdk.social.base.login.callback.LoginError;
import lib.sdk.social.base.login.callback.LoginResult;

import org.json.JSONObject;

public class QqLoginListener implements IUiListener {

    public final com.qualara.social.tecent.login.qq.LoginQQ qq;

    public QqLoginListener(com.qualara.social.tecent.login.qq.LoginQQ LoginQQ) {
        this.qq = LoginQQ;
    }

    @Override
    public void onComplete(Object response) {

        //用户成功授权
        if (response == null) {
            if (qq.listener != null) {
                qq.listener.onError(new LoginError(5, -1, "qq platform return null!"));
            }
            return;
        }

        JSONObject object = (JSONObject) response;

        // getString throws if any of the three keys is missing. The exception is only logged, so
        // the listener then receives no callback at all.
        try {
            final String accessToken = object.getString("access_token");

            final String expires = object.getString("expires_in");

            final String openId = object.getString("openid");

            qq.tencent.setAccessToken(accessToken, expires);
            qq.tencent.setOpenId(openId);
            qq.listener.onSuccess(LoginResult.create(5, openId, accessToken, "", ""));
        } catch (Exception e) {
            Log.e(BaseLogin.TAG, e.toString());
        }
    }

    @Override
    public void onCancel() {
        //用户取消授权
        if (qq.listener != null) {
            qq.listener.onCancel();
        }
    }

    @Override
    public void onError(UiError uiError) {
        //用户授权错误
        if (qq.listener != null) {
            qq.listener.onError(new LoginError(5, uiError.errorCode, uiError.errorMessage));
        }
    }
}
