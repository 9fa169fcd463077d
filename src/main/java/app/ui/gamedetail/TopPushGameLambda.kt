/*
 * Fetches the top-pushed game from the network and passes a non-null response to the view as a
 * recommendation. Unlike the related-games call, it leaves the loading indicator alone.
 */
package app.ui.gamedetail

import app.proto.GameResponse
import app.proto.EmptyRequest
import app.rpc.ext.GameExtRequest

class TopPushGameLambda(
    private val presenter: GameDetailPresenter,
    private val request: EmptyRequest
) {

    suspend fun load() {
        val result =
            GameExtRequest.GetTopPushGame(request).requestNetOnly()
        if (result.hasBody()) {
            val response = result.body as GameResponse?
            response?.let {
                presenter.view?.showRecommend(it)
            }
        }
    }
}
