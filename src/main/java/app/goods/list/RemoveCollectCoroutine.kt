/*
 * Removes one game from the favorites through FavoriteOperation; success goes to the view's
 * onItemClick with the same view and position.
 */
package app.goods.list

import android.view.View
import app.proto.GameInfo4
import app.rpc.ext.GameExtRequest

suspend fun ICollectPresenter.removeCollectCoroutine(gameId: Long, view: View, position: Int) {
    val request = GameInfo4()
    // type 2 removes the game from the collection
    request.type = 2
    request.gameId = gameId
    val response = GameExtRequest.FavoriteOperation(request).requestNetOnly()
    if (response.hasBody()) {
        this.view?.onItemClick(view, position)
    } else {
        // Without an error object the toast text is empty.
        toast(response.error?.message ?: "")
    }
}
