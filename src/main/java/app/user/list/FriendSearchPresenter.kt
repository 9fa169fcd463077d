/*
 * Searches users by keyword, 20 per page, and hands the results to a GameListView. Each call to
 * search launches its own request in mainScope. Failure goes only to showError, with no toast.
 */
package app.user.list

import app.proto.SearchUserListQuery
import app.proto.RecordList
import app.rpc.ext.UserRequest
import com.sd.modules.common.base.SelfBasePresenter
import kotlinx.coroutines.launch

class FriendSearchPresenter : SelfBasePresenter<GameListView>() {

    /**
     * page 1L is the only value treated specially. keyword is sent exactly as given.
     */
    fun search( page: Long, keyword: String) {
        mainScope.launch {

            val req = SearchUserListQuery()
            req.keyword=keyword
            req.page=page
            req.size=20

            val call = UserRequest.FetchSearchUserListRequest(req)
            val result = call.requestNetOnly()

            if (result.hasBody()) {
                val bd = result.body as RecordList?
                if (bd != null) {
                    // A null or empty page 1 hides the list; an empty later page ends the paging.
                    if (bd.infos.isNullOrEmpty()) {
                        if (page == 1L) {
                            view?.hideLoading6()
                        } else {
                            // This branch passes the null or empty infos on to showGameList.
                            view?.showGameList(bd.infos)
                        }
                    } else {
                        // Non-empty results go to showMoreGames for every page number, including
                        // page 1.
                        view?.showMoreGames(bd.infos)
                    }
                }
            } else {
                view?.showError(result.error?.message.toString())
            }
        }
    }
}
