/*
 * signIn suspends on the signature request, then hands off to login2, which reports through
 * LoginCallback.
 */
package app.notice.im

import app.im.IMManager
import app.proto.EmptyResponse4
import app.rpc.ext.FriendExtCall

/**
 * Signs in to IM for the notice list: fetches the user's IM signature, then logs in; LoginCallback
 * loads the first page.
 */
class NoticesImSignCoroutine(private val presenter: ConversationPresenter) {
    suspend fun signIn() {
        val response = FriendExtCall.UserSigCall(EmptyResponse4()).requestNetOnly()
        val sig = response.body?.sig
        val userId = presenter.userId
        // Needs both the signature and presenter.userId. If either is missing, login is skipped
        // and only a server error message is toasted, so a null userId alone gives no message.
        if (sig != null && userId != null) {
            IMManager.INSTANCE.login2(sig, userId.toString(), LoginCallback(presenter))
        } else {
            response.error?.message?.let { presenter.toast(it) }
        }
    }
}
