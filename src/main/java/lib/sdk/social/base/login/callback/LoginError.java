/*
 * All three fields are final and set only by the constructor, so the error cannot change after it
 * is made.
 */
package lib.sdk.social.base.login.callback;

/**
 * A failed third-party login: the platform (5 QQ, 6 WeChat), the platform's code and message.
 */
public class LoginError {
    public final int platform;
    public final int code;
    public final String message;

    public LoginError(int platform, int code, String message) {
        this.platform = platform;
        this.code = code;
        this.message = message;
    }
}
