/*
 * Coroutine body, launched by SuspendRequest.requestNetOnly, that runs the request with
 * CachePolicy.NetOnly. It does not hand back a result itself. The waiting caller is resumed only
 * when onResponse or onError later launches SuccessJob or ErrorJob. The job keeps no state beyond
 * the request it calls.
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

public final class NetOnlyJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope p$;
    public final SuspendRequest this$0;

    public NetOnlyJob(Continuation continuation, SuspendRequest suspendRequest) {
        super(2, continuation);
        this.this$0 = suspendRequest;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        if (continuation == null) {
            Intrinsics.checkNotNullParameter(continuation, "completion");
            throw null;
        }
        // create binds a fresh job to the launch's completion and keeps the same request; the job
        // that SuspendRequest builds has a null completion.
        NetOnlyJob netOnlyJob = new NetOnlyJob(continuation, this.this$0);
        netOnlyJob.p$ = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) netOnlyJob;
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        // invoke bypasses invokeSuspend and calls execute on the fresh job's request directly; the
        // throwOnFailure check on Unit cannot fail.
        NetOnlyJob netOnlyJob = (NetOnlyJob) (Object) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        netOnlyJob.this$0.execute(CachePolicy.NetOnly);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.this$0.execute(CachePolicy.NetOnly);
        return Unit.INSTANCE;
    }
}
