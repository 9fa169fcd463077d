/*
 * Sends a friend application for one user ID. When a response body is present, it toasts a
 * confirmation and asks the presenter's view to reload; otherwise it toasts the error message.
 */
package app.user.history

import app.proto.ApplyUserMessage
import app.rpc.ext.UserRequest.ApplyFriendRequest

class ReqAddFriendAction(private val presenter:UserDetailPresenter,private val applyUserId:Long) {
    suspend fun reqAddFriend(){
        val request = ApplyUserMessage()
        request.applyUserId = applyUserId
        val result = ApplyFriendRequest(request).requestNetOnly()
        if (result.hasBody()){
            presenter.toast("已申请添加好友")
            presenter.view?.onLoadMore()
        }else{
            presenter.toast(result.error?.message.toString())
        }
    }
}
