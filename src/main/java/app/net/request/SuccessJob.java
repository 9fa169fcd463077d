/*
 * Coroutine body, launched by SuspendRequest.onResponse, that resumes the suspended caller with a
 * NetResult holding the response and no error. After resuming, it clears the request's
 * continuation field if that field still points at this caller. As a result, this job never leaves
 * in the field a caller it has already resumed.
 */
package app.net.request;

import com.google.protobuf.nano.MessageNano;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Continuation $c;
    public final MessageNano $response;
    public CoroutineScope p$;
    public final SuspendRequest this$0;

    /**
     * continuation is the caller to resume; continuation2 is the coroutine's own completion, which
     * is null in the job that SuspendRequest creates.
     */
    public SuccessJob(Continuation continuation, Continuation continuation2, SuspendRequest suspendRequest, MessageNano messageNano) {
        super(2, continuation2);
        this.$c = continuation;
        this.this$0 = suspendRequest;
        this.$response = messageNano;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        if (continuation == null) {
            Intrinsics.checkNotNullParameter(continuation, "completion");
            throw null;
        }
        SuccessJob successJob = new SuccessJob(this.$c, continuation, this.this$0, this.$response);
        successJob.p$ = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) successJob;
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        // invoke runs the body at once on the copy made by create; with Unit as input,
        // throwOnFailure cannot throw.
        SuccessJob successJob = (SuccessJob) (Object) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        successJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Flag 2 drops the error argument, so the caller sees $response as the body and a null
        // error; hasBody is true unless the response itself was null.
        this.$c.resumeWith(new NetResult(this.$response, null, 2));
        // The request cleared the field before it launched this job; a caller that has called the
        // same request again since holds it now, and keeps it: only this caller is cleared.
        if (this.this$0.continuation == this.$c) {
            this.this$0.continuation = null;
        }
        return Unit.INSTANCE;
    }
}
