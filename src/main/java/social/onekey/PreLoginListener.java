/*
 * Handles the outcome of pre-loading the one-key login page on the owning OneKeyManager. Success
 * stores the token and resets retryCount. Failure reports "errorCode=errorMsg" to the token
 * callback, then retries with a fresh listener and a timeout value of 5000 while retryCount is at
 * most 3.
 */
package social.onekey;

import android.util.Log;

import com.umeng.umverify.listener.UMPreLoginResultListener;

/**
 * 预拉起授权登录界面，用于加速拉起界面；只要预值监听token成功则加速成功
 * onTokenFailed-->【最多重试4次】重复拉起授权界面
 * onTokenSuccess-->retryCount置为初始值0
 */
public class PreLoginListener implements UMPreLoginResultListener {
    public final OneKeyManager owner;

    public PreLoginListener(OneKeyManager owner) {
        this.owner = owner;
    }

    @Override
    public void onTokenFailed(String errorCode, String errorMsg) {
        OneKeyManager.TokenCallback tokenCallback = this.owner.tokenCallback;
        if (tokenCallback != null) {
            tokenCallback.onTokenFailed(errorCode + "=" + errorMsg);
        }
        Log.i("onekey", "accelerateLoginPage onTokenFailed: " + errorCode + errorMsg);
        // Starting from 0, retries happen at counts 0, 1, 2 and 3, so the first four consecutive
        // failures each retry and the fifth stops.
        if (this.owner.retryCount <= 3) {
            this.owner.verifyHelper.accelerateLoginPage(5000, new PreLoginListener(this.owner));
            this.owner.retryCount++;
        }
    }

    @Override
    public void onTokenSuccess(String successToken) {
        this.owner.token = successToken;
        this.owner.retryCount = 0;
        Log.i("onekey", "accelerateLoginPage onTokenSuccess ");
    }
}
