/*
 * Loads the recent collection once from the network and shows its items as tags. On failure only a
 * toast appears, and the view gets no error call.
 */
package app.start.dialog

import app.proto.RecentCollectionRequest
import app.rpc.ext.GameExtRequest
import kotlinx.coroutines.launch

fun StartGamePresenter.fetchRecentCollection() {

    mainScope.launch {
        val data = GameExtRequest.FetchRecentCollection(RecentCollectionRequest())
                .requestNetOnly()

        when {

            data.hasBody() -> data.body?.let {
                view?.showTags(it.items)
            }

            else -> toast(data.error?.message.toString())
        }
    }
}
