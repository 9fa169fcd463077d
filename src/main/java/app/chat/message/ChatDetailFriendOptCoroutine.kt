/*
 * Sends one friend operation for the chat partner and reports only failures. Success is not
 * signalled to the presenter here.
 */
package app.chat.message

import app.proto.UserOpInfo
import app.rpc.ext.FriendExtCall

/**
 * Adds the chat partner to the blacklist (FriendOp type 3) or, when already blacklisted, takes
 * them off it (type 4, as the blacklist screen does).
 */
class ChatDetailFriendOptCoroutine(private val presenter: ChatPresenter, private val userId: Long, private val isBlacklisted: Boolean) {
    suspend fun run() {
        val request = UserOpInfo()
        request.id = userId
        // Example: with isBlacklisted true the request carries 4 and removes the entry; with false
        // it carries 3 and adds it.
        request.opType = if (isBlacklisted) 4 else 3
        val result = FriendExtCall.FriendOpCall(request).requestNetOnly()
        // A body counts as success, so nothing is shown then.
        if (!result.hasBody()) {
            presenter.toast(result.error?.message ?: "")
        }
    }
}
