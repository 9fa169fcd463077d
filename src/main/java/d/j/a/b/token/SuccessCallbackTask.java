/*
 * Task that delivers a fetched UploadToken to every queued TokenRetriever callback on the
 * TaskExecutor. It shares FailureCallbackTask's locking and clearing.
 */
package d.j.a.b.token;

import androidx.annotation.NonNull;

import app.task.Task;

public class SuccessCallbackTask extends Task {
    public final TokenRetriever manager;
    public final UploadToken token;

    public SuccessCallbackTask(TokenRetriever tokenRetriever, UploadToken uploadToken) {
        this.manager = tokenRetriever;
        this.token = uploadToken;
    }

    @Override
    public void run() {
        TokenRetriever.CallbackList callbackList = this.manager.callbacks;
        UploadToken uploadToken = this.token;
        synchronized (callbackList) {
            for (TokenRetriever.Callback callback : callbackList.callbacks) {
                callback.onSuccess(uploadToken);
            }
            // After clearing, the next getToken call must start a new fetch, since no queued
            // callback remains to receive a later result.
            callbackList.callbacks.clear();
        }
    }

    @Override
    @NonNull
    public String getTag() {
        return "TokenRetriever.callSuccessCallbacks";
    }
}
