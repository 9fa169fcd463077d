/*
 * Asks the server to remove a game from a collection; success clears the presenter's view, failure
 * toasts the error message.
 */
package app.game.gameorder.detail

import app.proto.GameCollection
import app.rpc.ext.GameExtRequest

internal suspend fun GameOrderDetailPresenter.unfavorGameCoroutine(gameId: Long, collectionId: Long){
    val request = GameCollection().apply {
        this.gameId = gameId
        this.collectionId = collectionId
    }
    val response = GameExtRequest.RemoveCollectionGame(request).requestNetOnly()
    if (response.hasBody()) {
        view?.clear()
    }else{
        toast(response.error?.message.toString())
    }
}
