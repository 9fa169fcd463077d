/*
 * Sends one like or unlike request for a comment and hides loading afterwards. On success it
 * selects the item at position, and on failure it toasts the error text.
 */
package game.detail.comment

import app.proto.CommentRequest
import app.rpc.ext.GameExtRequest

class CommentClickLikeLambda(
    private val presenter: GameDetailCommentPresenter,
    private val request: CommentRequest,
    private val position: Int
) {

    suspend fun like() {
        val b = GameExtRequest.CommentClickLike(request).requestNetOnly()
        presenter.view?.hideLoading()
        if (b.hasBody()) {
            presenter.view?.selectItem(position)
        } else {
            presenter.toast(b.error?.message.toString())
        }
    }
}
