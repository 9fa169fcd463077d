/*
 * Requests one page of a user's game collections and gives the items to the detail presenter's
 * view. A failed request is shown as a toast.
 */
package app.game.order

import app.proto.UserGameRequest
import app.rpc.ext.GameExtRequest

class GameOrderListCoroutine(
    private val presenter: GameDetailPresenter,
    private val gameId: Long,
    private val page: Int,
    private val size: Int,
    private val type: Int,
    private val userId: Long
) {
    suspend fun loadList() {
        val request = UserGameRequest()
        request.gameId = gameId
        request.page = page
        request.size = size
        request.type = type
        request.userId = userId

        GameExtRequest.GetUserCollections(request).requestNetOnly().let { result ->
            when {
                result.hasBody() -> {
                    result.body?.let {
                        // A body whose items are null leaves the view untouched, with neither
                        // items nor a toast.
                        it.items?.let { amitems ->
                            presenter.getView()?.showItems(amitems)
                        }
                    }
                }
                else -> {
                    // A null error or message reaches the toast as the text "null".
                    presenter.toast(result.error?.message.toString())
                }
            }
        }
    }
}
