/*
 * Loads the user's settings with the given request and passes the setting of a non-null body to
 * the presenter's view. A response without a body toasts its error message through the presenter
 * instead.
 */
package app.shop.list

import app.proto.EmptyRequest
import app.rpc.ext.UserRequest

class InitDataCoroutine(
    private val presenter: ContentPushPresenter,
    private val request: EmptyRequest,
) {
    suspend operator fun invoke() {
        UserRequest.FetchUserSettingsRequest(request).requestNetOnly().let { ack ->
            if (ack.hasBody()) {
                ack.body?.let { body ->
                    presenter.view?.showShop(body.setting)
                }
            } else {
                ack.error?.message.toString().also {
                    presenter.toast(it)
                }
            }
        }
    }
}
