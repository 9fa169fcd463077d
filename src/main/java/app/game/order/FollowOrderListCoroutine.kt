/*
 * Loads one page of a user's game collections and hands the view both that page and the rooms the
 * user follows. Two requests run one after the other. The first builds the followed list, and the
 * second fetches the page that decides what the view shows.
 */
package app.game.order

import app.proto.EmptyRequest10
import app.proto.GameRoomInfo
import app.proto.UserGameRequest
import app.rpc.ext.GameExtRequest

class FollowOrderListCoroutine(
    private val presenter: GameOrderListPresenter,
    private val gameId: Long,
    private val page: Int,
    private val size: Int,
    private val type: Int,
    private val userId: Long
) {
    suspend fun loadList() {
        try {
            val follow =
                GameExtRequest.GetInterestedCollection(EmptyRequest10()).requestNetOnly()
            val followList = arrayListOf<GameRoomInfo>()

            if (follow.hasBody()) {
                follow.body?.items?.let {
                    it.forEach {
                        // Each followed room is rebuilt with only its base and creatorName copied,
                        // so any other fields stay at their defaults.
                        val item = GameRoomInfo()
                        item.base = it.base
                        item.creatorName = it.creatorName
                        followList.add(item)
                    }
                }
            }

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
                            // A page shorter than size is treated as the last one. With size 20,
                            // 12 items turns loading off and 20 items keeps it on.
                            if(it.items.size < size){
                                presenter.getView()?.setLoading(false)
                            }else{
                                presenter.getView()?.setLoading(true)
                            }
                            presenter.getView()?.showItems(it.items,followList.toTypedArray())
                        }
                    }
                    else -> {
                        // A failed page request shows the empty state instead of a toast, even
                        // when the followed rooms loaded.
                        presenter.getView()?.showEmpty()
                    }
                }
            }
        } catch (e: Exception) {
            // An exception from either request is only printed, and the view is left as it was.
            e.printStackTrace()
        }
    }
}
