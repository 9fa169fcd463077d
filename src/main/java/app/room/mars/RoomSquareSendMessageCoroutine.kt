package app.room.mars

import app.proto.TypedInfo
import app.rpc.ext.SystemExtApi

/**
 * Sends a square message over the network; on failure the error message is toasted and the view is
 * not told.
 */
suspend fun MarsSquarePresenter.sendSquareMessage(message: TypedInfo) {
    val result2 = SystemExtApi.SendSquareMessage(message).requestNetOnly()
    if (!result2.hasBody()) {
        toast(result2.error?.message ?: "")
        return
    }
    // Returns silently if the body is null despite hasBody.
    val d = result2.body ?: return
    view?.sendSquareMessage(d)
}
