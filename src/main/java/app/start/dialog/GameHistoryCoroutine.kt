/*
 * Fetches one page of game history over the network and passes its game list to the view, or
 * reports the error.
 */
package app.start.dialog

import app.proto.PageRequest
import app.rpc.ext.GameExtRequest
import kotlinx.coroutines.launch

fun StartGamePresenter.getHistory(size: Int, page: Int) {
    mainScope.launch {

        val data = GameExtRequest.FetchGameHistory(
            PageRequest().also {
                it.size = size
                it.page = page
            }).requestNetOnly()

        when {
            data.hasBody() -> data.body?.let { view?.showGameList(it.gameInfos) }

            else -> {
            // A null error gives the text "null" for both the toast and the view.
            toast(data.error?.message.toString())
            view?.showError(data.error?.message.toString())

            }
        }
    }
}
