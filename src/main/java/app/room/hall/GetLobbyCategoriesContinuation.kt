/*
 * Loads lobby categories with a request of type 1 and shows the result through the view's
 * room-list method, toasting any error message otherwise.
 */
package app.room.hall

import app.proto.GameInfo4
import app.rpc.ext.GameExtRequest

suspend fun RoomHallPresenter.getLobbyCategories() {
    val getAppApi = GameInfo4()
    getAppApi.type = 1
    val checkGetAppApi = GameExtRequest.GetLobbyCategories(getAppApi).requestNetOnly()
    if (checkGetAppApi.hasBody()) {
        val bean = checkGetAppApi.body
        if (bean != null) {
            view?.showRoomList(bean)
        }
    } else {
        toast(checkGetAppApi.error?.message ?: "")
    }
}
