/*
 * Passes a token to the manager's token callback and then closes the login page through
 * verifyHelper. With no token callback set neither happens, and a null verifyHelper skips only the
 * closing.
 */
package social.onekey;

/**
 * 成功获取token后，关闭授权窗口
 */
public class TokenSuccessRunnable implements Runnable {
    public final OneKeyManager manager;
    public final String token;

    public TokenSuccessRunnable(OneKeyManager manager, String token) {
        this.manager = manager;
        this.token = token;
    }

    @Override
    public void run() {
        OneKeyManager.TokenCallback tokenCallback = this.manager.tokenCallback;
        if (tokenCallback != null) {
            tokenCallback.onTokenSuccess(this.token);
            if (this.manager.verifyHelper != null) {
                this.manager.verifyHelper.quitLoginPage();
            }
        }
    }
}
