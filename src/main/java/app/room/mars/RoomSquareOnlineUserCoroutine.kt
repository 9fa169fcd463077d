package app.room.mars

import app.proto.EmptyNotice
import app.rpc.ext.SystemExtApi

/**
 * Gets online users from the network only; failures toast the error message and return.
 */
suspend fun MarsSquarePresenter.getOnlineUser(request: EmptyNotice) {
    val result2 = SystemExtApi.GetOnlineUser(request).requestNetOnly()
    if (!result2.hasBody()) {
        toast(result2.error?.message ?: "")
        return
    }
    val d = result2.body ?: return
    // The result goes to showTopic, not to a user list.
    view?.showTopic(d)
}
