/*
 * Coroutine body, launched by SuspendRequest.onError, that hands a failure back to the suspended
 * caller as a NetResult with no body. A NetworkException with code -1 is replaced by one with a
 * fixed message, and nothing else is done. Any other error is passed on unchanged and may post a
 * logout or login-expired event, depending on its code. It is then reported as a WrappedException
 * that names the request's servant, method, environment, channel and app id. Finally the job
 * clears the request's continuation field if that field still points at this caller.
 */
package app.net.request;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.request.DeviceIdUtil;
import app.net.error.ApiError;
import app.net.error.NetworkException;
import app.net.proxy.CacheKeyProvider;
import kotlinx.coroutines.CoroutineScope;
import app.core.CoreUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Continuation $c;
    public final ApiError $code;
    public CoroutineScope p$;
    public final SuspendRequest this$0;

    /**
     * $c is the suspended caller to resume, and completion is the coroutine's own completion;
     * SuspendRequest passes null for completion when it builds the job it launches.
     */
    public ErrorJob(Continuation continuation, Continuation completion, SuspendRequest suspendRequest, ApiError apiError) {
        super(2, completion);
        this.$c = continuation;
        this.this$0 = suspendRequest;
        this.$code = apiError;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        if (continuation == null) {
            Intrinsics.checkNotNullParameter(continuation, "completion");
            throw null;
        }
        // create copies the caller, request and error into a fresh job bound to the launch's
        // completion, and keeps the scope in p$.
        ErrorJob errorJob = new ErrorJob(this.$c, continuation, this.this$0, this.$code);
        errorJob.p$ = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) errorJob;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // invoke runs the body at once on the fresh job with Unit as input, so throwOnFailure in
        // invokeSuspend does not throw there.
        ErrorJob errorJob = (ErrorJob) (Object) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        errorJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ApiError apiError = this.$code;
        // Code -1 on a NetworkException returns a fixed message and skips the logout events and the
        // report.
        if ((apiError instanceof NetworkException) && ((NetworkException) apiError).errorCode == -1) {
            // Connection lost: resume with a fixed network error and report nothing
            this.$c.resumeWith(new NetResult(null, new NetworkException(-1, "\u7f51\u7edc\u5df2\u65ad\u5f00\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5"), 1));
        } else {
            // NetResult flag 1 drops the body argument, so the caller gets a null body and the
            // original ApiError as the error.
            this.$c.resumeWith(new NetResult(null, this.$code, 1));
            // A null error gives a null code, which matches neither special code, so no event is
            // posted.
            Integer errorCode = apiError != null ? new Integer(apiError.errorCode) : null;
            if (errorCode != null && errorCode.intValue() == 239004) {
                CoreUtils.post(new ForceLogoutEvent());
            } else if (errorCode != null && errorCode.intValue() == 1039012) {
                CoreUtils.post(new LoginExpiredEvent());
            }
            StringBuilder b = new StringBuilder("servantName:");
            b.append(this.this$0.getServantName());
            b.append("\tfuncName:");
            b.append(this.this$0.getMethodName());
            b.append("\ntoken:");
            // The report holds "***" when a token exists and the text null otherwise; the token
            // text itself is never written.
            b.append(this.this$0.getToken() != null ? "***" : null);
            b.append("\nreq:");
            b.append(this.this$0.request);
            b.append('\n');
            b.append("\nenv:");
            b.append(this.this$0.getEnvironment());
            b.append("\tchannel:");
            b.append(DeviceIdUtil.getChannel());
            b.append(" appid:");
            b.append(CacheKeyProvider.appId);
            b.append("\terrorCode:");
            b.append(apiError != null ? new Integer(apiError.errorCode) : null);
            b.append("\terrorMessage:");
            b.append(apiError != null ? apiError.getMessage() : null);
            String message = b.toString();
            // The new Exception takes the built text as its message and the error's cause, if any,
            // as its cause; CoreUtils.post sends it in the same way as the logout events.
            CoreUtils.post(new WrappedException(new Exception(message, apiError != null ? apiError.getCause() : null)));
        }
        // The request cleared the field before it launched this job; a caller that has called the
        // same request again since holds it now, and keeps it: only this caller is cleared.
        if (this.this$0.continuation == this.$c) {
            this.this$0.continuation = null;
        }
        return Unit.INSTANCE;
    }
}
