/*
 * Requests online-user data and shows it through the view's topic display, toasting the error when
 * no body arrives.
 */
package app.room.mars

import app.proto.EmptyNotice
import app.rpc.ext.SystemExtApi

suspend fun MarsSquarePresenter.getOnlineUser(request: EmptyNotice) {
    val result = SystemExtApi.GetOnlineUser(request).requestNetOnly()
    if (!result.hasBody()) {
        toast(result.error?.message ?: "")
        return
    }
    val body = result.body ?: return
    view?.showTopic(body)
}
