/*
 * Asks the server for the relation to one user and passes the blacklist state to the chat view. On
 * an error, the server's message is shown instead.
 */
package app.chat.message

import app.proto.CheckUserRequest
import app.rpc.ext.UserRequest

/**
 * Checks the relation to the chat partner before the more-menu opens; relation type 3 (the one
 * FriendOp type 3 sets) is the blacklist, and the menu item is labelled from it.
 */
class ChatDetailCheckFriendCoroutine(private val presenter: ChatPresenter, private val userId: Long) {
    suspend fun check() {
        val request = CheckUserRequest()
        request.checkUserId = userId
        val result = UserRequest.CheckUserFriendRelRequest(request).requestNetOnly()
        if (result.hasBody()) {
            // Relation type 3 passes true, and any other type or a missing relation passes false.
            // Nothing happens if the view is already gone.
            result.body?.let { presenter.view?.setRefreshing(it.rel?.type == 3) }
        } else {
            // Shows an empty toast when the error carries no message.
            presenter.toast(result.error?.message ?: "")
        }
    }
}
