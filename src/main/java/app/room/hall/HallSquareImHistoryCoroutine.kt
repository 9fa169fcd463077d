/*
 * Loads square chat history over the network for the hall view, toasting the error message when no
 * body returns.
 */
package app.room.hall

import app.proto.EmptyMessage9
import app.rpc.ext.SystemExtApi

suspend fun RoomHallPresenter.getSquareImHistory(request: EmptyMessage9) {
    val result = SystemExtApi.GetSquareImHistory(request).requestNetOnly()
    if (!result.hasBody()) {
        toast(result.error?.message ?: "")
        return
    }
    val body = result.body ?: return
    view?.getSquareImHistory(body)
}
