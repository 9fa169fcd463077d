/*
 * Each load launches on mainScope and delegates to a coroutine class that receives this presenter.
 * onCreate starts the first category load, so the list fills without the screen asking for it.
 */
package app.game.typelist

import com.sd.modules.common.base.SelfBasePresenter
import com.sd.modules.game.widget.GameTypeItem
import kotlinx.coroutines.launch

/** Game picker by lobby category; position is the picker's select_type, sent as the request type. */
class OrderPresenter(val position: Int) : SelfBasePresenter<OrderView>() {
    override fun onCreate() {
        super.onCreate()
        loadMore()
    }

    /** (Re)loads the lobby categories. */
    fun loadMore() {
        mainScope.launch { GameTypeDataCoroutine(this@OrderPresenter).loadData() }
    }

    /** Loads the games of category catId into the expanded row view. */
    fun catNodeSubList(catId: Long, view: GameTypeItem) {
        // The tapped row view travels with the request, so its games come back to that row through
        // showGames even when other rows were expanded meanwhile.
        mainScope.launch { GameSubListCoroutine(this@OrderPresenter, catId, view).loadSubList() }
    }
}
