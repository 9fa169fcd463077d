package app.room.detail

import app.proto.RoomIdRequest
import app.rpc.ext.RoomExtApi

/**
 * Loads room info without cache; a failed response toasts the error message and stops.
 */
suspend fun RoomSquarePresenter.getRoomInfo(request: RoomIdRequest){
    val result2 = RoomExtApi.GetRoomInfo(request).requestNetOnly()
    if (!result2.hasBody()) {
        toast(result2.error?.message ?: "")
        return
    }
    val d = result2.body ?: return
    // Nothing is shown if the view is already detached.
    view?.showSquareData(d)
}
