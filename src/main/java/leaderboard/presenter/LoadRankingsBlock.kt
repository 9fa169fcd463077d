/*
 * Suspending job that requests one page of user rankings with fixed date and rank types and passes
 * the body to the view's showOrder together with its page number.
 */
package leaderboard.presenter

import app.proto.RankQuery
import app.rpc.ext.SystemExtApi

class LoadRankingsBlock(
    private val presenter: LeaderBoardPresenter,
    private val page: Int,
    private val size: Int
) {
    suspend fun run() {
        val rankQuery = RankQuery()
        rankQuery.page = page
        rankQuery.size = size
        rankQuery.dateType = 3
        rankQuery.rankType = 2
        val result = SystemExtApi.GetUserRanked(rankQuery).requestNetOnly()
        if (result.hasBody()) {
            result.body?.let {
                presenter.view?.showOrder(page, it)
            }
        } else {
            // A missing message skips showError, yet the toast still fires with the text "null".
            result.error?.message?.let {
                presenter.view?.showError(it)
            }
            presenter.toast("${result.error?.message}")
        }
    }
}
