package app.rpc.ext;

import app.net.request.NetResult;
import app.net.request.SuspendRequest;
import app.proto.FetchNotifyConcernRequest;
import app.proto.FetchNotifyConcernResponse;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;
import net.soltetix.AccountId;

/** The RPCs called through their suspend form as the presenters' coroutines call them, for the tests to wait on. */
public final class PresenterCalls {
    static <Rsp> Deferred<NetResult<Rsp>> netOnly(SuspendRequest<?, Rsp> request) {
        return BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> request.requestNetOnly(continuation));
    }

    public static Deferred<NetResult<FetchNotifyConcernResponse>> fetchNotifyConcern(FetchNotifyConcernRequest request) {
        return netOnly(new SystemExtApi.FetchNotifyConcern(request));
    }

    public static Deferred<NetResult<AccountId>> login(UserStatusRequest.LoginRequest request) {
        return netOnly(request);
    }
}
