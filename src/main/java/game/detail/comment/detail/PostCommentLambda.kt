/*
 * Posts a reply and hides loading, then shows a non-null returned message as a banner.
 */
package game.detail.comment.detail

import app.proto.CommentMessage
import app.proto.GameCommentMessage
import app.rpc.ext.GameExtRequest

class PostCommentLambda(
    private val presenter: GameDetailCommentDetailPresenter,
    private val request: GameCommentMessage
) {

    suspend fun post() {
        val b = GameExtRequest.PostComment(request).requestNetOnly()
        presenter.view?.hideLoading()
        if (b.hasBody()) {
            val message = b.body as CommentMessage?
            message?.let { presenter.view?.showBanner(it) }
        } else {
            b.error?.let {
                // Error code 1001 refreshes the detail instead of toasting. Other errors toast
                // their message, and an error without a message shows nothing.
                if (it.errorCode == 1001) presenter.view?.refreshDetail() else it.message?.let { text ->
                    presenter.toast(text)
                }
            }

        }
    }

}
