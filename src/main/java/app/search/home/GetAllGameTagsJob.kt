/*
 * Suspending job that fetches all game tags for the given filter, hides the outer presenter's
 * loading view and shows the body only if one is present; failures show nothing.
 */
package app.search.home

import app.proto.HotOnlyFilter
import app.rpc.ext.GameExtRequest

class GetAllGameTagsJob(
    private val outer: GamesSearchPresenter,
    private val request: HotOnlyFilter
) {
    suspend operator fun invoke() {
        val result = GameExtRequest.GetAllGameTags(request).requestNetOnly()
        outer.view?.hideLoading()
        result.takeIf { it.hasBody() }?.body?.let {
            outer.view?.showSearchResult(it)
        }
    }
}
