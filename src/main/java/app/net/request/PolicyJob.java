package app.net.request;

import d.f.a.b.c.ServiceLocator;
import f.a.CoroutineScope;
import net.dralafen.CachePolicy;
import o.Unit;
import o.q.Continuation;
import o.q.k.a.SuspendLambda;
import o.s.c.Function2;
import o.s.d.Intrinsics;

/**
 * Coroutine body that runs the owning request with the cache policy it was given.
 */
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
        // The completion continuation is required; a null one throws instead of creating a job.
        if (continuation == null) {
            Intrinsics.throwParameterIsNullException("completion");
            throw null;
        }
        // The copy keeps the same request and policy, so every instance executes identically.
        PolicyJob policyJob = new PolicyJob(continuation, this.this$0, this.$policy);
        policyJob.p$ = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) policyJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PolicyJob policyJob = (PolicyJob) (Object) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        ServiceLocator.throwOnFailure(unit);
        policyJob.this$0.execute(policyJob.$policy);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ServiceLocator.throwOnFailure(obj);
        this.this$0.execute(this.$policy);
        return Unit.INSTANCE;
    }
}
