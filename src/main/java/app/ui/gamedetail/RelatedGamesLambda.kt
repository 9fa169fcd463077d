package app.ui.gamedetail

import app.proto.RelatedGamesRequest
import app.proto.RelatedGamesResponse
import app.rpc.ext.GameExtRequest

/**
 * Fetches related games once from the network and hands any non-null body to the view.
 */
class RelatedGamesLambda(
    private val presenter: GameDetailPresenter2,
    private val request: RelatedGamesRequest
) {

    suspend fun load() {
        val b1 =
            GameExtRequest.GetRelatedGames(request).requestNetOnly()
        // The loading indicator is hidden before the body check, so it clears on failure as well
        // as on success.
        presenter.view?.hideLoading()
        if (b1.hasBody()) {
            val body = b1.body as RelatedGamesResponse?
            body?.let {
                presenter.view?.showTags(it)
            }
        }
    }

}
