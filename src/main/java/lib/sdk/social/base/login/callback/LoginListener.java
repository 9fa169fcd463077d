/*
 * Success carries a LoginResult, failure a LoginError, and onCancel carries nothing.
 */
package lib.sdk.social.base.login.callback;

/**
 * Answer of a third-party login.
 */
public interface LoginListener {
    void onSuccess(LoginResult result);

    void onCancel();

    void onError(LoginError error);
}
