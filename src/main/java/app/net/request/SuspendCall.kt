/*
 * requestNetOnly always asks the network, while requestWithPolicy lets the given CachePolicy
 * decide. Callers here read body and error from the returned NetResult.
 */
package app.net.request

import net.dralafen.CachePolicy

/**
 * The suspend form of SuspendRequest's two calls, so Kotlin callers write `request.requestNetOnly()`.
 * SuspendRequest (Java) implements each one with the caller's continuation.
 */
interface SuspendCall<Rsp> {
    suspend fun requestNetOnly(): NetResult<Rsp>

    suspend fun requestWithPolicy(cachePolicy: CachePolicy): NetResult<Rsp>
}
