/*
 * Turns a favorite flag and a game id into a request and sends it. On success it notifies the
 * view; otherwise it toasts the error message.
 */
package app.ui.gamedetail

import app.proto.GameInfo4
import app.rpc.ext.GameExtRequest

class FavoriteOperationFetcher(
    private val presenter: GameDetailPresenter,
    private val favorite: Boolean,
    private val gameId: Long
) {
    suspend fun fetch() {
        val request = GameInfo4().apply {
            // favorite=false maps to 2 here, whereas the comment-like request uses 0 for the
            // opposite choice.
            type = if (favorite) 1 else 2
            // The qualified this is required because, inside apply, a bare gameId names the
            // request's own field.
            gameId = this@FavoriteOperationFetcher.gameId
        }
        val res = GameExtRequest.FavoriteOperation(request).requestNetOnly()
        if (res.hasBody()) {
            res.body?.let { presenter.view?.getFavoriteOperation() }

        } else {
            // An error with no message toasts an empty string.
            presenter.toast(res.error?.message ?: "")
        }
    }
}
