/*
 * Holds the shared main-thread coroutine scope, created once when the class loads, and the
 * callback interface through which ad resource results are reported.
 */
package advertise.popup;


import kotlinx.coroutines.CoroutineScope;

public final class AdRequests {

    public static CoroutineScope scope;

    public static final AdRequests instance = new AdRequests();

    static{
        scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
    }

    public interface ResourceCallback {
        void onSuccess(String url, String path);

        void onError(String message);

        void onProgress(long targetId);

        void onCancel();
    }
}
