/*
 * Delivers a message to the manager's result callback, resetting errorCount to 0 first. With no
 * callback set, both the reset and the message are skipped.
 */
package social.onekey;

public class ResetAndNotifyRunnable implements Runnable {
    public final OneKeyManager manager;
    public final String message;

    public ResetAndNotifyRunnable(OneKeyManager manager, String message) {
        this.manager = manager;
        this.message = message;
    }

    @Override
    public void run() {
        OneKeyManager.ResultCallback resultCallback = this.manager.resultCallback;
        if (resultCallback != null) {
            this.manager.errorCount = 0;
            resultCallback.onResult(this.message);
        }
    }
}
