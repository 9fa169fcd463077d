/*
 * The one-argument constructor uses code -1 for errors without a platform code, which keeps them
 * apart from the -2 of a missing app.
 */
package lib.sdk.social.base.share.callback;

/** Why a share failed; code -2 means the platform app is not installed. */
public class ShareError {
    public int code;
    public String message;

    public ShareError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public ShareError(String message) {
        this(-1, message);
    }
}
