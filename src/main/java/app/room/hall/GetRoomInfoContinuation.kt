/*
 * Fetches room info for the given room id and passes it to the view's square-data method; without
 * a body the error message is toasted.
 */
package app.room.hall

import app.proto.RoomIdRequest
import app.rpc.ext.RoomExtApi

suspend fun RoomHallPresenter.getRoomInfo(roomIdRequest: RoomIdRequest) {
    val checkGetAppApi = RoomExtApi.GetRoomInfo(roomIdRequest).requestNetOnly()
    if (checkGetAppApi.hasBody()) {
        val bean = checkGetAppApi.body
        if (bean != null) {
            view?.showSquareData(bean)
        }
    } else {
        toast(checkGetAppApi.error?.message ?: "")
    }
}
