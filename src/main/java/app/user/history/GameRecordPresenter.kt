/*
 * Loads one page of a user's game history, 20 entries per page, in the presenter's main scope and
 * passes the result to a HistoryView.
 */
package app.user.history

import app.proto.PageRequest3
import app.rpc.ext.GameExtRequest.GetUserGameHistory
import com.sd.modules.common.base.SelfBasePresenter
import kotlinx.coroutines.launch

class GameRecordPresenter : SelfBasePresenter<HistoryView>() {
    fun loadRecords(userId: Long, page: Int) {
        mainScope.launch {
            val request = PageRequest3()
            request.userId = userId
            request.page = page
            request.size = 20
            val result = GetUserGameHistory(request).requestNetOnly()
            if (result.hasBody()) {
                result.body?.also { response ->
                    if (response.gameInfos.isNullOrEmpty()) {
                        // An empty or null list on page 1 only hides the loading state. On later
                        // pages it tells the view that paging has ended.
                        if (page == 1) view?.hideLoading() else view?.onNoMoreData()
                    } else {
                        view?.showItems(response.gameInfos)
                    }
                }
            } else {
                toast(result.error?.message.toString())
                view?.showError(result.error?.message.toString())
            }
        }
    }
}
