/*
 * Fetches the IM signature over the network and, when both the signature and the current user id
 * are known, logs in to IM with them.
 */
package app.chat.message

import app.im.IMManager
import app.proto.EmptyResponse4
import app.rpc.ext.FriendExtCall

/**
 * Signs in to IM for the chat screen: fetches the user's IM signature, then logs in; ImLoginCallback
 * scrolls the chat to its end.
 */
class ChatDetailImSignCoroutine(private val presenter: ChatPresenter) {
    suspend fun signIn() {
        val response = FriendExtCall.UserSigCall(EmptyResponse4()).requestNetOnly()
        val sig = response.body?.sig
        val userId = presenter.currentUserId
        // Both values are needed. If the body has a signature but the user id is null, nothing is
        // shown at all.
        if (sig != null && userId != null) {
            // The user id is sent to IM as its decimal string.
            IMManager.INSTANCE.login2(sig, userId.toString(), ImLoginCallback(presenter))
        } else {
            // Only an error that has a message produces a toast.
            response.error?.message?.let { presenter.toast(it) }
        }
    }
}
