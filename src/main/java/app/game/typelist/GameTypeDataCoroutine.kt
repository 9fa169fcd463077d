/*
 * Fetches the lobby categories for the presenter's current position and passes them to the view. A
 * failure is shown as a toast.
 */
package app.game.typelist

import app.proto.GameInfo4
import app.rpc.ext.GameExtRequest

class GameTypeDataCoroutine(private val presenter: OrderPresenter) {
    suspend fun loadData() {
        val body = GameInfo4()
        // Only the type is set on the request, taken from presenter.position when loadData runs.
        body.type = presenter.position
        GameExtRequest.GetLobbyCategories(body)
            .requestNetOnly().let { result ->
                when {
                    result.hasBody() -> {
                        result.body?.let {
                            presenter.getView()?.showOrders(it.cats)
                        }
                    }
                    else -> {
                        presenter.toast(result.error?.message.orEmpty())
                    }
                }
            }
    }
}
