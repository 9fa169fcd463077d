/*
 * Coroutine body, launched by SuspendRequest.requestWithPolicy, that runs the request with the
 * CachePolicy the caller chose. Like NetOnlyJob it only starts the work; the suspended caller is
 * resumed later from onResponse or onError. The policy is carried from the launched job into each
 * copy that create makes.
 */
package app.net.request;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import net.dralafen.CachePolicy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PolicyJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final CachePolicy $policy;
    public CoroutineScope p$;
    public final SuspendRequest this$0;

    public PolicyJob(Continuation continuation, SuspendRequest suspendRequest, CachePolicy cachePolicy) {
        super(2, continuation);
        this.this$0 = suspendRequest;
        this.$policy = cachePolicy;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        if (continuation == null) {
            Intrinsics.checkNotNullParameter(continuation, "completion");
            throw null;
        }
        // $policy must be copied across; without it, the copy that actually runs would call
        // execute with a null policy.
        PolicyJob policyJob = new PolicyJob(continuation, this.this$0, this.$policy);
        policyJob.p$ = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) policyJob;
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        PolicyJob policyJob = (PolicyJob) (Object) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        // invoke calls execute on the fresh copy with its policy, the same call invokeSuspend
        // makes, without going through invokeSuspend.
        policyJob.this$0.execute(policyJob.$policy);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.this$0.execute(this.$policy);
        return Unit.INSTANCE;
    }
}
