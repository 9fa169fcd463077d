/*
 * Fetches the user's own profile over the network and either shows it in the edit view or shows
 * the error as a toast.
 */
package app.edit.profile

import app.proto.EmptyAck5
import app.rpc.ext.UserRequest

/**
 * Loads the user's own profile into the edit screen.
 */
class UserInfoCoroutine(private val presenter: EditUserPresenter) {
    suspend fun run() {
        val data = UserRequest.FetchSelfProfileRequest(EmptyAck5()).requestNetOnly()
        if (data.hasBody()) {
            data.body?.let { presenter.view?.showProfile(it) }
        } else {
            // With no error message, toString on the null value makes the toast read "null".
            presenter.toast(data.error?.message.toString())
        }
    }
}
