/*
 * Sends the cancel-log-off request over the network only, passes a non-null response body to the
 * home view's onEmptyEvent, and toasts the error message when the call fails.
 */
package app.home.presenter

import app.proto.EmptyRequest4
import app.rpc.ext.UserRequest

class CancelLogOffCoroutine(
    private val presenter: HomePresenter,
    private val request: EmptyRequest4,
) {
    suspend fun run() {
        val result = UserRequest.CancelLogOffRequest(request).requestNetOnly()
        if (result.error == null) {
            val body = result.body
            if (body != null) {
                presenter.getView()?.onEmptyEvent(body)
            }
        } else {
            presenter.toast(result.error?.message.toString())
        }
    }

}
