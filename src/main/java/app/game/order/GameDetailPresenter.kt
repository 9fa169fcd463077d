/*
 * Each request launches on mainScope and delegates to its own coroutine class, which receives this
 * presenter. Both calls return at once, so overlapping calls each run their own coroutine.
 */
package app.game.order

import com.sd.modules.common.base.SelfBasePresenter
import kotlinx.coroutines.launch

/** Presenter of a user's created (type 1) or followed (type 2) game lists. */
class GameDetailPresenter : SelfBasePresenter<DetailListView>() {
    fun getGameOrderList(page: Int, size: Int, type: Int, userId: Long) {
        mainScope.launch { GameOrderListCoroutine(this@GameDetailPresenter, 0L, page, size, type, userId).loadList() }
    }

    fun delGameOrderList(orderId: Long) {
        mainScope.launch { DelGameOrderCoroutine(this@GameDetailPresenter, orderId).delete() }
    }
}
