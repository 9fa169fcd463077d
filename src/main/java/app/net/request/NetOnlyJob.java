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
 * Coroutine body that runs the owning request with CachePolicy.NetOnly.
 */
public final class NetOnlyJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope p$;
    public final SuspendRequest this$0;

    public NetOnlyJob(Continuation continuation, SuspendRequest suspendRequest) {
        super(2, continuation);
        this.this$0 = suspendRequest;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The completion continuation is required; a null one throws instead of creating a job.
        if (continuation == null) {
            Intrinsics.throwParameterIsNullException("completion");
            throw null;
        }
        NetOnlyJob netOnlyJob = new NetOnlyJob(continuation, this.this$0);
        netOnlyJob.p$ = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) netOnlyJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh copy bound to the given scope and runs the request directly on
        // that copy.
        NetOnlyJob netOnlyJob = (NetOnlyJob) (Object) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        ServiceLocator.throwOnFailure(unit);
        netOnlyJob.this$0.execute(CachePolicy.NetOnly);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ServiceLocator.throwOnFailure(obj);
        this.this$0.execute(CachePolicy.NetOnly);
        return Unit.INSTANCE;
    }
}
