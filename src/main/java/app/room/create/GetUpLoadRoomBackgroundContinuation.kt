/*
 * Uploads a room background through the room API and passes the returned body to the view's
 * game-list method, toasting the error message otherwise.
 */
package app.room.create

import app.proto.UrlInfo2
import app.rpc.ext.RoomExtApi

suspend fun RoomCreatePresenter.getUpLoadRoomBackground(request: UrlInfo2) {
    val checkGetAppApi = RoomExtApi.UpLoadRoomBackground(request).requestNetOnly()
    if (checkGetAppApi.hasBody()) {
        val bean = checkGetAppApi.body
        if (bean != null) {
            view?.showGameList(bean)
        }
    } else {
        toast(checkGetAppApi.error?.message ?: "")
    }
}
