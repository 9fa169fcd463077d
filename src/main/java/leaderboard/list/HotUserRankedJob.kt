/*
 * Suspending job for the leaderboard list that fills the presenter's shared items list with
 * simulator tags when it is empty and shows them. It then requests one page of game rankings
 * filtered by presenter.page and shows the detail or reports the error.
 */
package leaderboard.list

import app.proto.HotOnlyFilter
import app.proto.RankQuery
import app.proto.SimulatorInfo
import app.rpc.ext.GameExtRequest
import app.rpc.ext.SystemExtApi

class HotUserRankedJob(
    private val presenter: LeaderBoardListPresenter,
    private val page: Int,
    private val size: Int,
) {
    suspend fun run() {
        // The simulator tags are only loaded once; "全部" is prepended as the catch-all entry
        if (presenter.items.isEmpty()) {
            val result =
                GameExtRequest.GetAllGameTags(HotOnlyFilter()).requestNetOnly()
            val body = result.body
            // If the tag request returns no body, items stay empty and the next run asks again.
            if (body != null) {
                presenter.items.clear()
                presenter.items.add(body.let {
                    SimulatorInfo().apply {
                        // The synthetic entry takes whatever presenter.page is at load time and
                        // keeps it afterwards.
                        type = presenter.page
                        icon = ""
                        name = "全部"
                    }
                })
                presenter.items.addAll(body.simulatorInfos.toList())
                presenter.view?.showItems(presenter.items)
            }
        }
        val rankQuery = RankQuery()
        rankQuery.page = page
        rankQuery.size = size
        // dateType and rankType are fixed, and only simulatorType follows the presenter.
        rankQuery.dateType = 3
        rankQuery.rankType = 5
        rankQuery.simulatorType = presenter.page
        val result = SystemExtApi.GetGameRanked(rankQuery).requestNetOnly()
        if (result.hasBody()) {
            result.body?.let {
                presenter.view?.showDetail(it)
            }
        } else {
            // On error the message goes to the view only when it exists, while the toast always
            // shows, reading "null" without one.
            result.error?.message?.let {
                presenter.view?.showError(it)
            }
            presenter.toast("${result.error?.message}")
        }
    }
}
