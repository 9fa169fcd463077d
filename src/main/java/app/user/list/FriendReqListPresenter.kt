/*
 * Lists pending friend applications and lets the user accept or act on one. loadData fetches the
 * list and shows the total through updateTime and the entries through showPlayers. handleRequest
 * sends a friendId and opType through FriendManageRequest. On success it posts FriendRefreshEvent,
 * which this presenter and FriendListPresenter both answer by reloading. Both methods report
 * failure with a toast and showError.
 */
package app.user.list

import app.core.CoreUtils
import app.proto.ApplyFriendListResponse
import app.proto.FriendOpRequest as EmptyMessageC
import app.proto.FriendOpRequest
import app.rpc.ext.UserRequest
import app.user.model.FriendRefreshEvent
import com.sd.modules.common.base.SelfBasePresenter
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FriendReqListPresenter : SelfBasePresenter<OrderListView>() {

    /**
     * This also fires for the event that handleRequest posts, so the application list reloads
     * after every handled request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFriendRefresh(model: FriendRefreshEvent) {
        loadData()
    }

    fun handleRequest(friendId: Long, opType: Int,position:Int) {
        mainScope.launch {

            val req = FriendOpRequest()
            req.friendId=friendId
            req.opType=opType
            val call = UserRequest.FriendManageRequest(req)
            val result = call.requestNetOnly()
            if (result.hasBody()) {
                val bd = result.body
                // A response that has a body but whose body is null skips both the refresh and
                // showPage, with no message.
                if (bd != null) {
                    // The event is posted before showPage(position) updates the view.
                    CoreUtils.post(FriendRefreshEvent())
                    view?.showPage(position)
                }
            } else {
                toast(result.error?.message.toString())
                view?.showError(result.error?.message.toString())
            }
        }
    }

    public fun loadData() {
        mainScope.launch {

            // EmptyMessageC is an alias of FriendOpRequest. A fresh instance with its default
            // fields is sent, so no page number is passed.
            val req = EmptyMessageC()
            val call = UserRequest.ApplyFriendListRequest(req)
            val result = call.requestNetOnly()

            if (result.hasBody()) {
                val bd = result.body as ApplyFriendListResponse?
                if (bd != null) {
                    view?.updateTime(bd.total)
                    if (bd.infos.isNullOrEmpty()) {
                        // There is no page check here, so any empty result calls hideLoading5.
                        view?.hideLoading5()
                    } else {
                        view?.showPlayers(bd.infos)
                    }
                }
            } else {
                toast(result.error?.message.toString())
                view?.showError(result.error?.message.toString())
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        loadData()
    }
}
