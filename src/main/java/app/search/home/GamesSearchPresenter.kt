/*
 * Presenter that sends search requests and search-hit records to the search API from coroutines in
 * its mainScope. getMainSearchInfo shows loading, builds a paged request and, once the reply
 * arrives, hides loading and either passes the body to the view or toasts the error.
 * getGameSearchHit sends its request and ignores the reply.
 */
package app.search.home

import app.service.ServiceLocator
import app.proto.GameIdRequest
import app.proto.SearchRequest
import app.user.UserService
import app.rpc.ext.SearchExtApi
import com.sd.modules.common.base.SelfBasePresenter
import kotlinx.coroutines.launch

class GamesSearchPresenter : SelfBasePresenter<SearchResultView>() {
    /**
     * 搜索界上游戏信息
     */
    fun getMainSearchInfo(
        page: Int,
        size: Int,
        keyword: String,
        searchType: Int?,
    ) {
        view?.showLoading()
        val searchRequest = SearchRequest()
        searchRequest.name = keyword
        searchRequest.page = page
        searchRequest.size = size
        // A null searchType leaves the request's own default in place.
        searchType?.let { searchRequest.searchType = it }
        // With no user session the request carries user id 0.
        searchRequest.userId = ServiceLocator.getService(UserService::class.java).getUserSession()?.uid ?: 0L
        mainScope.launch {
            val result = SearchExtApi.GetMainSearchInfo(searchRequest).requestNetOnly()
            view?.hideLoading()
            if (result.hasBody()) {
                result.body?.let {
                    view?.showSelfInfo(it)
                }
            } else {
                // A reply with neither a body nor an error message toasts an empty string.
                toast(result.error?.message ?: "")
            }
        }
    }


    /**
     * 点击搜索记录，记录点击的是哪一个游戏
     */
    fun getGameSearchHit(gameId: Long) {
        val request = GameIdRequest().apply {
            this.gameId = gameId
        }
        mainScope.launch {
            SearchExtApi.GetGameSearchHit(request).requestNetOnly()
        }
    }
}
