package d.j.a.b.token;

import java.util.ArrayList;
import java.util.List;

import upload.error.UploadException;

/**
 * loading and token are volatile so the callback tasks and request handlers, on other threads, see
 * each other's writes; tokenExpiry is not.
 */
public final class TokenRetriever {
    public final CallbackList callbacks;
    public volatile boolean loading;
    public volatile UploadToken token;
    public long tokenExpiry;

    public interface Callback {
        void onFailure(UploadException uploadException);

        void onSuccess(UploadToken uploadToken);
    }

    public static final class Holder {
        public static final TokenRetriever INSTANCE = new TokenRetriever(null);
    }

    /**
     * Callers add to callbacks while holding this object's lock, matching the delivery tasks.
     */
    public class CallbackList {
        public List<Callback> callbacks;

        public CallbackList() {
            this.callbacks = new ArrayList();
        }
    }

    /**
     * The request argument is ignored.
     */
    public TokenRetriever(TokenRetrieveRequest tokenRetrieveRequest) {
        this.token = null;
        this.callbacks = new CallbackList();
        this.tokenExpiry = 0;
    }
}
