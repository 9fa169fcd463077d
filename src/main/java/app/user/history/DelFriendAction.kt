/*
 * Sends a friend operation request for one friend ID from a suspending call, and reports the
 * result through the owning UserDetailPresenter's toast and view.
 */
package app.user.history

import app.core.CoreUtils
import app.proto.FriendOpRequest
import app.rpc.ext.UserRequest.FriendManageRequest
import app.user.model.FriendRefreshEvent

class DelFriendAction(private val presenter: UserDetailPresenter, private val friendID: Long) {
    suspend fun delFriend(){
        val request = FriendOpRequest()
        request.friendId = friendID
        request.opType = 2
        val result = FriendManageRequest(request).requestNetOnly()
        if (result.hasBody()){
            presenter.toast("已解除好友关系")
            result.body?.also {
                // Posts a FriendRefreshEvent first, then asks the presenter's view to reload.
                CoreUtils.post(FriendRefreshEvent())
                presenter.view?.onLoadMore()
            }
        }else{
            presenter.toast(result.error?.message.toString())
        }
    }
}
