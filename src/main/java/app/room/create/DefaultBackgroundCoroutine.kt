/*
 * Loads the default room background and shows it as room detail on the view, or toasts the
 * server's error message, which is empty if there is none.
 */
package app.room.create

import app.proto.EmptyMessage as EmptyMessageTwo
import app.rpc.ext.RoomExtApi

suspend fun DefaultBackgroundCoroutine(
    p: RoomCreatePresenter,
    request: EmptyMessageTwo
) {
    val result = RoomExtApi.FetchDefaultRoomBackground(request).requestNetOnly()
    if (result.hasBody()) {
        result.body?.let { p.getView()?.showRoomDetail(it) }
    } else {
        p.toast(result.error?.message ?: "")
    }
}
