/*
 * Runs a friend operation built by the caller, passes the returned friend to updateOrder at the
 * given position, and on failure both shows and toasts the error text.
 */
package app.order.list

import app.proto.UserOpInfo
import app.rpc.ext.FriendExtCall

suspend fun BlackListPresenter.unblockUserCoroutine(opInfo: UserOpInfo, position: Int) {
    val response = FriendExtCall.FriendOpCall(opInfo).requestNetOnly()
    if (response.hasBody()) {
        response.body?.also {
            view?.updateOrder(it.friend, position)
        }
    } else {
        // A missing error shows as "null".
        view?.showError3(response.error?.message.toString())
        toast(response.error?.message.toString())
    }
}
