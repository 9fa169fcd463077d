package app.rpc.ext

import app.net.request.NetResult
import app.proto.FetchNotifyConcernRequest
import app.proto.FetchNotifyConcernResponse
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import net.soltetix.AccountId
import net.soltetix.PushRegistration

/** The RPCs called the way the presenters' Kotlin calls them, for the Java tests to wait on. */
object PresenterCalls {
    @JvmStatic
    fun fetchNotifyConcern(request: FetchNotifyConcernRequest): Deferred<NetResult<FetchNotifyConcernResponse>> =
        GlobalScope.async { SystemExtApi.FetchNotifyConcern(request).requestNetOnly() }

    @JvmStatic
    fun login(request: UserStatusRequest.LoginRequest): Deferred<NetResult<AccountId>> =
        GlobalScope.async { request.requestNetOnly() }
}
