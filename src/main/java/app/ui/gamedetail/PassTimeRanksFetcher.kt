/*
 * Loads one page of pass-time game rankings for a game and date type. It pushes the body to the
 * board presenter's view or toasts the error.
 */
package app.ui.gamedetail

import app.proto.GameStatsRequest
import app.rpc.ext.GameExtRequest

class PassTimeRanksFetcher(
    private val presenter: GameDetailBoardPresenter,
    private val dateType: Int,
    private val gameId: Long,
    private val size: Int,
    private val page: Int
) {

    suspend fun fetch() {
        // All four constructor values are copied into the request. The qualified this is needed
        // because the request has fields with the same names.
        val request = GameStatsRequest().apply {
            dateType = this@PassTimeRanksFetcher.dateType
            gameId = this@PassTimeRanksFetcher.gameId
            size = this@PassTimeRanksFetcher.size
            page = this@PassTimeRanksFetcher.page
        }
        val res = GameExtRequest.GetPassTimeGameRanks(request).requestNetOnly()
        if (res.hasBody()){
            res.body?.let { presenter.view?.showGameInfo(it) }
        }else{
            // With no error or no message, toString() on null yields the text "null", and that is
            // what gets toasted.
            presenter.toast(res.error?.message.toString())
        }

    }
}
