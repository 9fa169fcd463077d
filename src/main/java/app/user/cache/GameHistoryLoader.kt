/*
 * Fetches one game-history page of the presenter's page size and routes the result to the view, or
 * toasts the error and shows the error view on failure.
 */
package app.user.cache

import app.proto.PageRequest
import app.rpc.ext.GameExtRequest

class GameHistoryLoader(private val presenter: PagePresenter, private val page: Int) {
    suspend fun load() {
        val request = PageRequest().apply { size = presenter.pageSize;page = this@GameHistoryLoader.page }
        val httpResult = GameExtRequest.FetchGameHistory(request).requestNetOnly()
        if (httpResult.hasBody())
            httpResult.body?.run {
                if (gameInfos.isNullOrEmpty()) {
                    // An empty first page only hides the loading indicator; an empty later page
                    // clears the cache instead.
                    if (this@GameHistoryLoader.page == 1) presenter.view?.hideLoading7() else presenter.view?.clearCache()
                } else presenter.view?.showCacheItems(gameInfos)
            }
        else {
            presenter.toast(httpResult.error?.message.toString())
            presenter.view?.showError(httpResult.error?.message.toString())
        }
    }
}
