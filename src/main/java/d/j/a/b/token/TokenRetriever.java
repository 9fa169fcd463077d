package d.j.a.b.token;

import java.util.ArrayList;
import java.util.List;

import app.upload.UploadOption;
import net.dralafen.CachePolicy;
import upload.error.UploadException;
import upload.oss.UploadTask;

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
     * Queues the callback for the next token; while a fetch is running, the callback waits for
     * it, else a token for the task's business id and file suffix is fetched from the network.
     */
    public void getToken(UploadTask task, Callback callback) {
        synchronized (callbacks) {
            callbacks.callbacks.add(callback);
        }
        if (loading) {
            return;
        }
        loading = true;
        String path = task.filePath;
        int dot = path.lastIndexOf('.');
        String fileSuffix = dot > path.lastIndexOf('/') && dot >= 0 ? path.substring(dot) : "";
        UploadOption option = new UploadOption();
        option.uploadType = task.bid;
        new TokenRetrieveRequest(this, option, fileSuffix).execute(CachePolicy.NetOnly);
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
