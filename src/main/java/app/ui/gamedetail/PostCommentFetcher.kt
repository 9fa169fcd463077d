/*
 * Posts a comment and hides loading, then passes the response body to showBanner on success.
 */
package app.ui.gamedetail

import app.proto.GameCommentMessage
import app.rpc.ext.GameExtRequest

class PostCommentFetcher(
    private val presenter: GameDetailPresenter,
    private val request: GameCommentMessage
) {
    suspend fun fetch() {
        val res = GameExtRequest.PostComment(request).requestNetOnly()
        presenter.view?.hideLoading()
        if (res.hasBody()) {
            res.body?.let { presenter.view?.showBanner(it) }
        } else {
            // Error code 1001 switches the view to its error state. Any other error toasts its
            // message, and an error without a message shows nothing.
            if (res.error?.errorCode == 1001) {
                presenter.view?.showError()
            } else {
                res.error?.message?.let { presenter.toast(it) }
            }
        }
    }
}
