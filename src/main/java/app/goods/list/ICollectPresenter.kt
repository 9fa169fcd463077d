package app.goods.list

import android.view.View
import app.proto.PageRequest
import app.rpc.ext.GameExtRequest
import com.sd.modules.common.base.SelfBasePresenter
import kotlinx.coroutines.launch

class ICollectPresenter : SelfBasePresenter<GoodsListView>() {

    fun getData(page: Int) {
        mainScope.launch {
            val pageRequest = PageRequest()
            pageRequest.page = page
            // Pages hold 20 games; page 3 asks for items 41 to 60.
            pageRequest.size = 20
            val response = GameExtRequest.FetchFavoriteGames(pageRequest).requestNetOnly()
            if (response.hasBody()) {
                response.body?.also {
                    // a missing game list counts as empty
                    if (it.gameInfos?.isEmpty() != false) {
                        // The page number goes along so the view can tell an empty first page from
                        // running out on a later one.
                        view?.showEmpty(page)
                    } else {
                        view?.showList(it.gameInfos)
                    }
                }
            } else {
                toast(response.error?.message ?: "")
            }
        }
    }

    /** Takes the game at position out of the favorites (CollectActivity's start button). */
    fun removeCollected(gameId: Long, view: View, position: Int) {
        mainScope.launch { removeCollectCoroutine(gameId, view, position) }
    }

    /** Puts the game at position back into the favorites. */
    fun collected(gameId: Long, view: View, position: Int) {
        mainScope.launch { addCollectCoroutine(gameId, view, position) }
    }

    override fun onCreate() {
        super.onCreate()
        // Pages start at 1, so the first load asks for page 1.
        getData(1)
    }
}
