/*
 * Fetches related games from the network for the detail presenter, hides the view's loading
 * indicator once the call returns, and shows tags only for a non-null body.
 */
package app.ui.gamedetail

import app.proto.EmptyRequest
import app.proto.GameInfoList
import app.rpc.ext.GameExtRequest

class RelatedGamesLambda(
    private val presenter: GameDetailPresenter,
    private val request: EmptyRequest
) {

    suspend fun load() {
        val result =
            GameExtRequest.GetRelatedGames(request).requestNetOnly()
        presenter.view?.hideLoading()
        if (result.hasBody()) {
            val body = result.body as GameInfoList?
            body?.let {
                presenter.view?.showTags(it)
            }
        }
    }

}
