/*
 * Asks the server about room background permission and shows the returned status on the view, or
 * toasts the error message, which is empty if there is none.
 */
package app.room.create

import app.proto.EmptyMessage4
import app.rpc.ext.RoomExtApi

suspend fun CheckBackgroundAuthCoroutine(
    p: RoomCreatePresenter,
    request: EmptyMessage4
) {
    val result = RoomExtApi.CheckRoomBackgroundAuth(request).requestNetOnly()
    if (result.hasBody()) {
        result.body?.let { p.getView()?.showRoomStatus(it) }
    } else {
        p.toast(result.error?.message ?: "")
    }
}
