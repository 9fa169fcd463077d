/*
 * Fetches the games in one lobby category and hands them to the view. The category id and the row
 * item go along with the games, so the result stays tied to the row that asked for it.
 */
package app.game.typelist

import app.proto.CategoryRequest
import app.rpc.ext.GameExtRequest
import com.sd.modules.game.widget.GameTypeItem

class GameSubListCoroutine(
    private val presenter: OrderPresenter,
    private val catId: Long,
    private val item: GameTypeItem
) {
    suspend fun loadSubList() {
        val body = CategoryRequest()
        // The type is read from presenter.position each time loadSubList runs, so it follows the
        // presenter's current position.
        body.type = presenter.position
        body.catId = catId
        GameExtRequest.GetGamesByLobbyCategory(body)
            .requestNetOnly().let { result ->
                when {
                    result.hasBody() -> {
                        result.body?.let {
                            presenter.getView()?.showGames(it.gameInfos, catId, item)
                        }
                    }
                    else -> {
                        // orEmpty turns a null message into an empty toast instead of "null".
                        presenter.toast(result.error?.message.orEmpty())
                    }
                }
            }
    }
}
