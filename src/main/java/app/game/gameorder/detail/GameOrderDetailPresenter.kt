/*
 * Presenter for one game collection. It loads the collection's games page by page, and hands
 * follow-state changes and game removal to suspend helpers in this package. Each request is
 * launched on mainScope. Results go to the view, and failures toast the error message. The
 * presenter also refreshes the view when an UpdateGameDetailEvent arrives.
 */
package app.game.gameorder.detail

import app.proto.CollectionQuery
import com.sd.modules.common.base.SelfBasePresenter
import app.rpc.ext.GameExtRequest
import com.sd.service.api.game.event.UpdateGameDetailEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GameOrderDetailPresenter : SelfBasePresenter<DetailSection>() {
    fun getList(collectionId: Long, page: Int, size: Int) {
        mainScope.launch {
            val query = CollectionQuery().apply {
                this.collectionId = collectionId
                this.page = page
                this.size = size
            }
            val response = GameExtRequest.GetUserCollectionDetail(query).requestNetOnly()
            if (response.hasBody()) {
                // showList gets games and header only when a body exists, and a null view drops
                // the result.
                response.body?.run { view?.showList(games,header) }
            }else{
                // A null message still prints, because toString on a null String? gives the text
                // "null".
                toast(response.error?.message.toString())
            }
        }
    }

    /** type 1 follows the list, 2 unfollows it. */
    fun updateFollowCollection(collectionId: Long, type: Int) {
        mainScope.launch { unFollowGameOrderCoroutine(type, collectionId) }
    }

    /** Takes game gameId out of list collectionId. */
    fun favorGame(gameId: Long, collectionId: Long) {
        mainScope.launch { unfavorGameCoroutine(gameId, collectionId) }
    }

    /**
     * Delivery on the main thread lets the handler call the view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: UpdateGameDetailEvent){
        view?.refresh()
    }
}
