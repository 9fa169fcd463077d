/*
 * Task that reports a failed token fetch to every waiting TokenRetriever callback on the
 * TaskExecutor, then empties the shared list.
 */
package d.j.a.b.token;

import androidx.annotation.NonNull;

import app.task.Task;
import upload.error.UploadException;

public class FailureCallbackTask extends Task {
    public final UploadException error;
    public final TokenRetriever manager;

    public FailureCallbackTask(TokenRetriever tokenRetriever, UploadException uploadException) {
        this.manager = tokenRetriever;
        this.error = uploadException;
    }

    @Override
    public void run() {
        TokenRetriever.CallbackList callbackList = this.manager.callbacks;
        UploadException uploadException = this.error;
        // Holding the list's lock keeps getToken from adding a callback mid-loop; clearing
        // afterwards means each callback hears one result only, and later callers wait for the
        // next fetch.
        synchronized (callbackList) {
            for (TokenRetriever.Callback callback : callbackList.callbacks) {
                callback.onFailure(uploadException);
            }
            callbackList.callbacks.clear();
        }
    }

    @Override
    @NonNull
    public String getTag() {
        return "TokenRetriever.callFailureCallbacks";
    }
}
