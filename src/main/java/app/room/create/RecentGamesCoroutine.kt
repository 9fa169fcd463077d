/*
 * Loads recent games and hands the body to the view's showCreateRoomError, or toasts the error. A
 * result that has a body flag but a null body shows nothing at all.
 */
package app.room.create

import app.proto.GameListRequest
import app.rpc.ext.GameExtRequest

suspend fun RecentGamesCoroutine(
    p: RoomCreatePresenter,
    request: GameListRequest
) {
    val result = GameExtRequest.FetchRecentGames(request).requestNetOnly()
    if (result.hasBody()) {
        result.body?.let { p.getView()?.showCreateRoomError(it) }
    } else {
        p.toast(result.error?.message ?: "")
    }
}
