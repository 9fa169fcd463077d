package app.net.request;

import com.google.protobuf.nano.MessageNano;

import d.f.a.b.c.ServiceLocator;
import d.s.c.c.a.DeviceIdUtil;
import d.u.a.i.c.ApiError;
import f.a.GlobalScope;
import net.dralafen.CachePolicy;
import o.q.Continuation;
import o.q.SafeContinuation;

/**
 * Base request that turns the callback-based onResponse and onError into one suspending call that
 * returns a NetResult.
 */
public abstract class SuspendRequest<Req extends MessageNano, Rsp extends MessageNano> extends DeviceIdUtil<Req, Rsp> {
    public static final int DEFAULT_CODE = 0;
    /**
     * Holds the pending caller until one callback resumes it; it is cleared after that so a second
     * callback is ignored.
     */
    public Continuation<? super NetResult<Rsp>> continuation;

    public SuspendRequest(Req req) {
        super(req);
    }

    /**
     * Stores the continuation before launching the job, so a callback that arrives quickly still
     * finds it.
     */
    public final Object requestWithPolicy(CachePolicy cachePolicy, Continuation<? super NetResult<Rsp>> continuation2) {
        SafeContinuation safeContinuation = new SafeContinuation(ServiceLocator.intercepted(continuation2));
        this.continuation = safeContinuation;
        ServiceLocator.launch(GlobalScope.INSTANCE, null, null, new PolicyJob(null, this, cachePolicy), 3, null);
        return safeContinuation.getOrThrow();
    }

    /**
     * Same as requestWithPolicy but always runs with CachePolicy.NetOnly.
     */
    public final Object requestNetOnly(Continuation<? super NetResult<Rsp>> continuation2) {
        SafeContinuation safeContinuation = new SafeContinuation(ServiceLocator.intercepted(continuation2));
        this.continuation = safeContinuation;
        ServiceLocator.launch(GlobalScope.INSTANCE, null, null, new NetOnlyJob(null, this), 3, null);
        return safeContinuation.getOrThrow();
    }

    @Override
    public void onResponse(Rsp response, boolean z) {
        Continuation continuation2 = this.continuation;
        if (continuation2 != null) {
            // The continuation is captured into the job before the field is cleared, so the job
            // still resumes the right caller.
            ServiceLocator.launch(GlobalScope.INSTANCE, null, null, new SuccessJob(continuation2, null, this, response), 3, null);
            this.continuation = null;
        }
    }

    @Override
    public void onError(ApiError apiError, boolean z) {
        Continuation continuation2 = this.continuation;
        if (continuation2 != null) {
            ServiceLocator.launch(GlobalScope.INSTANCE, null, null, new ErrorJob(continuation2, null, this, apiError), 3, null);
            this.continuation = null;
        }
    }

    @Override
    public boolean isRetryable() {
        return true;
    }
}
