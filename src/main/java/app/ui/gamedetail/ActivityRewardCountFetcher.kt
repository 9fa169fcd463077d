/*
 * Asks the server for one game's reward count and hands the body to the presenter's view through
 * showCollection. A response without a body changes nothing on screen.
 */
package app.ui.gamedetail

import app.net.api.AppTokenRequest
import net.soltetix.GameId

class ActivityRewardCountFetcher(
    private val presenter: GameDetailPresenter,
    private val request: GameId
) {

    suspend fun fetch() {
        val res = AppTokenRequest.GameDetailRewardCountRequest(request).requestNetOnly()
        if (res.hasBody()) {
            res.body?.let { presenter.view?.showCollection(it) }
        }
    }
}
