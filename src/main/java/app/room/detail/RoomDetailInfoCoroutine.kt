/*
 * Fetches room info over the network and passes the body to the view, or toasts the error message
 * when no body returns.
 */
package app.room.detail

import app.proto.RoomIdRequest
import app.rpc.ext.RoomExtApi

suspend fun RoomSquarePresenter.getRoomInfo(request: RoomIdRequest){
    val result = RoomExtApi.GetRoomInfo(request).requestNetOnly()
    if (!result.hasBody()) {
        toast(result.error?.message ?: "")
        return
    }
    val body = result.body ?: return
    view?.showSquareData(body)
}
