/*
 * Delivers a message to the manager's result callback when run. The callback is read at run time,
 * so one cleared or replaced after construction is honoured, and with none set the message is
 * dropped.
 */
package social.onekey;

public class LoginResultRunnable implements Runnable {
    public final OneKeyManager manager;
    public final String message;

    public LoginResultRunnable(OneKeyManager manager, String message) {
        this.manager = manager;
        this.message = message;
    }

    @Override
    public void run() {
        OneKeyManager.ResultCallback resultCallback = this.manager.resultCallback;
        if (resultCallback != null) {
            resultCallback.onResult(this.message);
        }
    }
}
