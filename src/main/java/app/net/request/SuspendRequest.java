/*
 * Turns callback-style requests into suspending calls. requestWithPolicy and requestNetOnly store
 * a SafeContinuation for the caller, launch PolicyJob or NetOnlyJob in GlobalScope to run execute,
 * and then suspend. Later, onResponse or onError takes the stored caller, clears the field and
 * launches SuccessJob or ErrorJob to resume it with a NetResult. Each request object holds only
 * one caller at a time, so a second call made before the first is answered replaces the stored
 * caller.
 */
package app.net.request;

import com.google.protobuf.nano.MessageNano;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.request.DeviceIdUtil;
import app.net.error.ApiError;
import kotlinx.coroutines.GlobalScope;
import net.dralafen.CachePolicy;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

public abstract class SuspendRequest<Req extends MessageNano, Rsp extends MessageNano> extends DeviceIdUtil<Req, Rsp> implements SuspendCall<Rsp> {
    public static final int DEFAULT_CODE = 0;
    /**
     * Set by the two request methods and cleared by onResponse, onError and the jobs; while it is
     * null, no caller is waiting and any callback is ignored.
     */
    public Continuation<? super NetResult<Rsp>> continuation;

    public SuspendRequest(Req req) {
        super(req);
    }

    public final Object requestWithPolicy(CachePolicy cachePolicy, Continuation<? super NetResult<Rsp>> completion) {
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(completion));
        this.continuation = safeContinuation;
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PolicyJob(null, this, cachePolicy));
        // getOrThrow returns the result if a job has already resumed the caller; otherwise it
        // returns COROUTINE_SUSPENDED, so the caller waits until resumeWith runs.
        return safeContinuation.getOrThrow();
    }

    public final Object requestNetOnly(Continuation<? super NetResult<Rsp>> completion) {
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(completion));
        this.continuation = safeContinuation;
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NetOnlyJob(null, this));
        return safeContinuation.getOrThrow();
    }

    @Override
    public void onResponse(Rsp response, boolean fromCache) {
        // fromCache is not read. A later callback, such as a network reply following a cached one,
        // finds the field null and is dropped.
        Continuation pending = this.continuation;
        if (pending != null) {
            // The field is cleared before the job runs, so a caller it resumes may call again at
            // once; the job still resumes the captured caller.
            this.continuation = null;
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuccessJob(pending, null, this, response));
        }
    }

    @Override
    public void onError(ApiError apiError, boolean fromCache) {
        Continuation pending = this.continuation;
        if (pending != null) {
            this.continuation = null;
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorJob(pending, null, this, apiError));
        }
    }

    @Override
    public boolean isRetryable() {
        return true;
    }
}
