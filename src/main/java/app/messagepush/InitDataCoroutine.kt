/*
 * Fetches the user's settings over the network and passes them to the presenter's view; when the
 * response has no body, the error message is toasted instead.
 */
package app.messagepush

import app.proto.EmptyRequest
import app.rpc.ext.UserRequest

class InitDataCoroutine(
    private val presenter: MessagePushPresenter, private val request: EmptyRequest
) {
    suspend fun run() {
        val resp =
            UserRequest.FetchUserSettingsRequest(request).requestNetOnly()
        if (resp.hasBody()) {
            resp.body?.let {
                presenter.view?.onMessage(it.setting)
            }
        } else {
            presenter.toast(resp.error?.message.toString())
        }
    }
}
