/*
 * Sends a typed square message to the server and passes the reply to the view; failures toast the
 * error message.
 */
package app.room.mars

import app.proto.TypedInfo
import app.rpc.ext.SystemExtApi

suspend fun MarsSquarePresenter.sendSquareMessage(message: TypedInfo) {
    val result = SystemExtApi.SendSquareMessage(message).requestNetOnly()
    if (!result.hasBody()) {
        toast(result.error?.message ?: "")
        return
    }
    val body = result.body ?: return
    view?.sendSquareMessage(body)
}
