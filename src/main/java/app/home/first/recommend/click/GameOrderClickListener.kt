/*
 * Handles taps on items of a game order list inside a home recommend row. The tapped collection
 * opens its detail page by id, a click event is reported, and then a banner-style click is
 * reported for the recommend item given at construction. It keeps the row's provider, the game
 * order adapter and that item, so one instance belongs to one row.
 */
package app.home.first.recommend.click

import app.service.ServiceLocator
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.sd.modules.home.home_first.adapter.HomeFirstRecommendAdapter
import com.sd.modules.home.home_first.adapter.HomeGameOrderAdapter
import app.proto.CollectionInfo
import app.proto.ContentItem
import app.report2.ReportService2

class GameOrderClickListener : OnItemClickListener {

    private var item: ContentItem
    private var holder: HomeFirstRecommendAdapter.GameOrderProvider
    private var adapter: HomeGameOrderAdapter

    /**
     * Holds the provider, the inner adapter and the row's content item for use on each click.
     */
    constructor(holder: HomeFirstRecommendAdapter.GameOrderProvider, adapter: HomeGameOrderAdapter, item: ContentItem) : super() {
        this.holder = holder
        this.adapter = adapter
        this.item = item
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is read from the adapter given at construction, not the one passed in, and is
        // assumed to be a CollectionInfo; any other item type throws here.
        val gameOrder = this.adapter.getItem(position) as CollectionInfo
        // greenChannel makes ARouter skip its interceptors for this navigation.
        ARouter.getInstance().build("/game/gameorder/detail")
            .withLong("GAME_ORDER_ID", gameOrder.collectionId)
            .greenChannel()
            .navigation()
        ServiceLocator.get(ReportService2::class.java).reportEvent("v060_Home_RecommendGameList_click")

        // Reports the id of the row's content item rather than the tapped collection, and casts
        // the provider's adapter to HomeFirstRecommendAdapter.
        HomeFirstRecommendAdapter.reportBannerClick(holder.getAdapter() as HomeFirstRecommendAdapter, item.id)
    }

}
