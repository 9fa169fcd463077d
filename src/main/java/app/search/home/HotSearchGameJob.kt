/*
 * Suspending job that fetches hot-search games, hides the outer presenter's loading view, then
 * passes the body to showFriendStatus or toasts the error message, which is empty if there is
 * none.
 */
package app.search.home

import app.proto.GetHotSearchGameRequest
import app.rpc.ext.SearchExtApi

class HotSearchGameJob(
    private val outer: GamesSearchPresenter,
    private val request: GetHotSearchGameRequest
) {
    suspend operator fun invoke() {
        val result = SearchExtApi.GetHotSearchGame(request).requestNetOnly()
        outer.view?.hideLoading()
        if (result.hasBody()) {
            result.body?.let {
                outer.view?.showFriendStatus(it)
            }
        } else {
            outer.toast(result.error?.message ?: "")
        }
    }
}
