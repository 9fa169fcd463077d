/*
 * Searches games by name for one page and shows the result in the view. Loading is shown before
 * the request, and the request runs in mainScope.
 */
package app.game.search

import app.proto.SearchRequest
import app.rpc.ext.SearchExtApi
import com.sd.modules.common.base.SelfBasePresenter
import kotlinx.coroutines.launch

class GameSearchPresenter : SelfBasePresenter<ChatView>() {
    fun searchGames(page: Int, size: Int, name: String) {
        view?.showLoading()
        val searchRequest = SearchRequest()
        searchRequest.name = name
        searchRequest.page = page
        searchRequest.size = size
        mainScope.launch {
            SearchExtApi.GetGameWithLobbyCategory(searchRequest).requestNetOnly().let { it ->
                view?.hideLoading()
                when {
                    it.hasBody() -> {
                        it.body?.let { each ->
                            view?.showChat(each)
                        }
                    }
                    else -> {
                        // A missing message becomes an empty toast.
                        toast(it.error?.message ?: "")
                    }
                }
            }
        }
    }
}
