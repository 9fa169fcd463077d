/*
 * Follows the same flow as getHistory but sends a GetGameHistory request with a PageRequest4 page.
 * The body's game list goes to showGameList, and any failure goes to a toast and to showError.
 */
package app.start.dialog

import app.proto.PageRequest4
import app.rpc.ext.GameExtRequest
import kotlinx.coroutines.launch

fun StartGamePresenter.getHistoryList(size: Int, page: Int) {
    mainScope.launch {
        val data = GameExtRequest.GetGameHistory(
            PageRequest4().apply {
                this.size = size
                this.page = page
            }).requestNetOnly()

        when {
            // If the body is null, nothing is shown.
            data.hasBody() -> data.body?.let { view?.showGameList(it.gameInfos) }

            else -> {
                toast(data.error?.message.toString())
                view?.showError(data.error?.message.toString())
            }
        }
    }
}
