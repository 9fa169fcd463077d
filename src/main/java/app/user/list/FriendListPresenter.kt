/*
 * Fetches the friend list from the server 20 entries per page and routes the result to an
 * OrderListView. It loads page 1 on create, and again whenever a FriendRefreshEvent arrives. Each
 * call to loadData launches its own request in mainScope.
 */
package app.user.list

import app.proto.PageInfo2
import app.proto.StatsMessage
import app.rpc.ext.UserRequest
import app.user.model.FriendRefreshEvent
import com.sd.modules.common.base.SelfBasePresenter
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FriendListPresenter : SelfBasePresenter<OrderListView>() {

    /**
     * Any FriendRefreshEvent, including the one FriendReqListPresenter posts after handling a
     * request, restarts the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFriendRefresh(model: FriendRefreshEvent) {
        loadData(1)
    }

    public fun loadData(page: Long) {
        mainScope.launch {

            val req = PageInfo2()
            req.page = page
            req.size = 20
            val call = UserRequest.FetchFriendListRequest(req)
            val result = call.requestNetOnly()

            if (result.hasBody()) {
                val bd = result.body as StatsMessage?
                if (bd != null) {
                    // applyTotal reaches updateTime before infos is checked, so the count updates
                    // even when the page is empty.
                    view?.updateTime(bd.applyTotal)
                    // An empty page 1 calls hideLoading5, and an empty later page calls
                    // finishLoadMore. Non-empty pages of any number go to showOrders.
                    if (bd.infos.isNullOrEmpty()) {
                        if (page == 1L) {
                            view?.hideLoading5()
                        } else {
                            view?.finishLoadMore()
                        }
                    } else {
                        view?.showOrders(bd.infos)
                    }
                }
            } else {
                // If error or its message is null, the text shown is the string "null".
                toast(result.error?.message.toString())
                view?.showError(result.error?.message.toString())
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        loadData(1)
    }
}
