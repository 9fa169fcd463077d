/*
 * Holds one ThirdLoginListener, created with the holder, for third-party login results.
 */
package app.share;

/**
 * 分享登录持有者
 */
public final class ShareLoginHolder {
    public ThirdLoginListener loginCallback = new ThirdLoginListener();
}
