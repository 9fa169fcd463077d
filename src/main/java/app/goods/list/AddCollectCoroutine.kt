/*
 * Adds one game to the favorites through FavoriteOperation and reports the outcome to the view or
 * as a toast.
 */
package app.goods.list

import android.view.View
import app.proto.GameInfo4
import app.rpc.ext.GameExtRequest

suspend fun ICollectPresenter.addCollectCoroutine(gameId: Long, view: View, position: Int) {
    val request = GameInfo4()
    // type 1 adds the game to the collection
    request.type = 1
    request.gameId = gameId
    val response = GameExtRequest.FavoriteOperation(request).requestNetOnly()
    if (response.hasBody()) {
        this.view?.onItemLongClick(view, position)
    } else {
        // A failure with no error object toasts an empty string.
        toast(response.error?.message ?: "")
    }
}
