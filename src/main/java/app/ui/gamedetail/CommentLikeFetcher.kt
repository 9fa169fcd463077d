/*
 * Sends a comment like or unlike request and always hides loading first. It calls showTab with the
 * stored Int only when the response has a body.
 */
package app.ui.gamedetail

import app.proto.CommentRequest
import app.rpc.ext.GameExtRequest

class CommentLikeFetcher(
    private val presenter: GameDetailPresenter,
    private val request: CommentRequest,
    private val commentId:Int
) {
    suspend fun fetch() {
        val res = GameExtRequest.CommentClickLike(request).requestNetOnly()
        presenter.view?.hideLoading()
        if(res.hasBody())
            presenter.view?.showTab(commentId)
    }
}
