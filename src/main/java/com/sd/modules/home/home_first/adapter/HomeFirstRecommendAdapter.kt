/*
 * Binds the home recommend feed: each ContentItem's type selects one of nine registered item
 * providers, and each provider fills its own row layout. The single and cover rows bind straight
 * from the item. The album, multi-game, game-order, simulator, banner and recommend rows each host
 * a nested RecyclerView. Its inner adapter is created on the first bind and reused afterwards, and
 * later binds only replace its list. Clicks navigate through ARouter to the game detail or web
 * routes, or are handed to listener classes, and several click paths also call reportBannerClick
 * with the module id. Listeners set once per holder get the currently bound item from view tags
 * that convert writes.
 */
package com.sd.modules.home.home_first.adapter

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sd.modules.common.adapter.CommonItemDecoration
import com.sd.modules.common.widget.LaunchButton
import com.sd.modules.common.widget.MarsVideoPlayer
import com.sd.modules.home.R
import app.common.util.StatisticsManager
import app.image.ProxyImageLoader
import app.util.AppUtils
import app.proto.ContentItem
import app.home.first.recommend.click.BannerClickListener
import app.home.first.recommend.click.GameOrderClickListener
import app.home.first.recommend.click.SimulatorClickListener
import kotlin.jvm.internal.Ref
import app.proto.GameInfo2

/**
 * 首页推荐适配器
 */
class HomeFirstRecommendAdapter : BaseProviderMultiAdapter<ContentItem>() {

    /**
     * Registers one provider per item type from 1 to 9. The first constructor argument is the type
     * that getItemType must return for that row. CoverProvider serves both types 4 and 5 with
     * different layouts, so both layouts need an ivBackground view.
     */
    init {
        addItemProvider(SingleModuleProvider(1, R.layout.home_item_first_module_single))
        addItemProvider(AlbumProvider(3, R.layout.home_item_first_module_album))
        addItemProvider(MultiGameProvider(2, R.layout.home_item_first_module_multi))
        addItemProvider(
            CoverProvider(
                4, R.layout.home_item_first_module_lottery
            )
        )
        addItemProvider(CoverProvider(5, R.layout.home_item_first_module_app))

        addItemProvider(
            GameOrderProvider(6, R.layout.home_item_first_module_game_order)
        )

        addItemProvider(
            BannerProvider(7, R.layout.home_item_first_module_banner)
        )

        addItemProvider(
            SimulatorProvider(8, R.layout.home_item_first_module_simulator)
        )

        addItemProvider(
            RecommendProvider(9, R.layout.home_item_first_module_recommend)
        )

    }

    //通过这种方式来根据数据确认 itemType
    override fun getItemType(data: List<ContentItem>, position: Int): Int {
        // The item's own type field selects the provider directly, and no provider is registered
        // for a value outside 1 to 9.
        return data.get(position).type
    }

    //item 适配器提供的模板
    //单栏视图模板
    inner class SingleModuleProvider(override val itemViewType: Int, override val layoutId: Int) :
        BaseItemProvider<ContentItem>() {

        /**
         * Opens the detail page only when gameInfos has a first entry. The click is reported with
         * the module id even when that list is empty or null.
         */
        override fun onChildClick(holder: BaseViewHolder, view: View, data: ContentItem, position: Int) {
            data.gameInfos?.getOrNull(0)?.let { openGameDetail(it) }
            reportBannerClick(this@HomeFirstRecommendAdapter, data.id)
        }


        override fun onViewHolderCreated(holder: BaseViewHolder, viewType: Int) {

            // This listener is registered once per holder, so it cannot capture an item. It reads
            // the item that convert stored in itemView.tag and does nothing while the tag is null.
            holder.getView<MarsVideoPlayer>(R.id.vHomeItemSingleVideo)
                .setContainerClickListener {
                    (holder.itemView.tag as ContentItem?)?.let { data: ContentItem ->
                        data.gameInfos?.getOrNull(0)?.let { openGameDetail(it) }
                    }

                }

        }

        override fun convert(holder: BaseViewHolder, item: ContentItem) {
            val loader = ProxyImageLoader.INSTANCE
            val data = item
            // Read back by the video container click listener set up in onViewHolderCreated.
            holder.itemView.tag = data

            holder.setText(R.id.vHomeItemModuleName, data.name)
            // desc may be null and is then shown as empty text.
            holder.setText(R.id.vHomeItemGameName, data.desc ?: "")
            val view = holder.getView<MarsVideoPlayer>(R.id.vHomeItemSingleVideo)

            // Cleared first because holders are recycled. Without this, a module with no games
            // would keep the previous row's game on the launch button.
            holder.getView<LaunchButton>(R.id.vHomeItemSingleGameLaunch).gameInfo = null
            data.gameInfos?.getOrNull(0)?.let { gameInfo2 ->
                holder.getView<LaunchButton>(R.id.vHomeItemSingleGameLaunch).gameInfo = gameInfo2
                holder.getView<LaunchButton>(R.id.vHomeItemSingleGameLaunch).eventId =
                    "v030_Home_Recommend_OneGamer_click"
                holder.getView<LaunchButton>(R.id.vHomeItemSingleGameLaunch)
                    .setBackground(R.drawable.shape_btn_gradual_highlight)
                holder.getView<LaunchButton>(R.id.vHomeItemSingleGameLaunch)
                    .setTextColor(
                        ContextCompat.getColor(
                            holder.getView<LaunchButton>(R.id.vHomeItemSingleGameLaunch).context, R.color.white
                        )
                    )



                // The first game's cover doubles as the video player's thumbnail.
                loader.loadImage(view.thumbnailView, gameInfo2.gameCover)
            }

            // The player is set up only for a non-empty video URL, and its container is hidden
            // before setUp.
            if (TextUtils.isEmpty(data.video).not()) {
                view.hideContainer()
                view.setUp(data.video, 0)
            }


            // The module cover loads whether or not the item has games or a video.
            loader.loadImage(holder.getView<ImageView>(R.id.vHomeItemModuleCover), data.cover)
        }

        // 打开游戏详情页
        fun openGameDetail(gameInfo: GameInfo2) {
            // greenChannel makes ARouter skip its interceptors for this navigation. The detail
            // page receives the id as the gameId long extra.
            ARouter.getInstance().build("/game/detail")
                .greenChannel()
                .withLong("gameId", gameInfo.gameId)
                .navigation()
        }


    }

    /**
     * 封面视图模板
     * 命中:
     * 抽奖
     * 游戏
     */
    inner class CoverProvider(override val itemViewType: Int, override val layoutId: Int) :
        BaseItemProvider<ContentItem>() {

        override fun onViewHolderCreated(holder: BaseViewHolder, viewType: Int) {
            // Attached once per holder and reads the item from a keyed tag. The lottery layout id
            // serves only as a unique tag key and is used for both cover layouts.
            holder.getView<ImageView>(R.id.ivBackground).setOnClickListener {
                (it.getTag(R.layout.home_item_first_module_lottery) as ContentItem).run {


                    // The click is reported before navigating to the web route with the item's
                    // targetUrl.
                    reportBannerClick(this@HomeFirstRecommendAdapter, this.id)


                    ARouter.getInstance()
                        .build("/web/path")
                        .withString("webview_url", targetUrl)
                        .greenChannel()
                        .navigation()
                }
            }
        }

        /**
         * Each bind re-tags the view with the current item, so the shared click listener always
         * sees the row currently shown.
         */
        override fun convert(holder: BaseViewHolder, item: ContentItem) {
            val data = item

            ProxyImageLoader.INSTANCE.run {

                val view = holder.getView<ImageView>(R.id.ivBackground)
                view.setTag(R.layout.home_item_first_module_lottery, data)

                // Any cover URL containing ".gif" anywhere goes to loadUrl, for example a path
                // ending in banner.gif?v=2. Every other URL goes to loadImage.
                if (data.cover.contains(".gif")) {
                    loadUrl(view, data.cover)
                } else {


                    loadImage(view, data.cover)
                }
            }
        }


    }

    /**
     * 多样视图模板
     */
    inner class MultiGameProvider(override val itemViewType: Int, override val layoutId: Int) :
        BaseItemProvider<ContentItem>() {
        override fun convert(holder: BaseViewHolder, data: ContentItem) {

            holder.setText(R.id.vHomeItemModuleName, data.name)

            // The inner adapter is looked up on the RecyclerView itself. On the first bind it is
            // null, so a new one is created and the layout manager, decoration and click listener
            // are set once. Later binds reuse it and only call setList, which keeps item
            // decorations from stacking up.
            holder.getView<RecyclerView>(R.id.vHomeItemRcv).run {

                (adapter as HomeFirstAlbumGameAdapter? ?: HomeFirstAlbumGameAdapter().also { adapter ->
                    layoutManager =
                        GridLayoutManager(context, 2)
                    // Both spacing arguments are 15dp converted to pixels by dp2px, around the
                    // cells of the two-column grid.
                    addItemDecoration(
                        CommonItemDecoration(
                            AppUtils.dp2px(context, 15f), AppUtils.dp2px(context, 15f)
                        )
                    )

                    this.adapter = adapter
                    // Set when the inner adapter is created. It navigates using the gameId of the
                    // tapped inner game, not the module.
                    adapter.setOnItemClickListener { _, _, position ->
                        reportBannerClick(this@HomeFirstRecommendAdapter, data.id)
                        ARouter.getInstance().build("/game/detail")
                            .greenChannel()
                            .withLong("gameId", adapter.getItem(position).gameId)
                            .navigation()
                    }
                }).setList(
                    data.gameInfos.toList()
                )

            }
        }

    }

    /**
     * 专辑视图模板
     */
    inner class AlbumProvider(override val itemViewType: Int, override val layoutId: Int) :
        BaseItemProvider<ContentItem>() {
        /**
         * Uses the same create-once pattern as the multi-game row, but with
         * HomeFirstMultiGameAdapter in a vertical list.
         */
        override fun convert(holder: BaseViewHolder, data: ContentItem) {

            holder.setText(R.id.vHomeItemModuleName, data.name)

            ProxyImageLoader.INSTANCE.loadImage(holder.getView(R.id.vHomeItemModuleCover), data.cover)

            holder.getView<RecyclerView>(R.id.vHomeItemRcv).run {

                (adapter as HomeFirstMultiGameAdapter? ?: HomeFirstMultiGameAdapter().also { adapter ->

                    adapter.setOnItemClickListener { _, _, position ->
                        reportBannerClick(this@HomeFirstRecommendAdapter, data.id)
                        ARouter.getInstance().build("/game/detail")
                            .greenChannel()
                            .withLong("gameId", adapter.getItem(position).gameId)
                            .navigation()
                    }
                    layoutManager = LinearLayoutManager(context)
                    // The first spacing argument is 0 and the second is 24dp.
                    addItemDecoration(
                        CommonItemDecoration(
                            0, AppUtils.dp2px(context, 24f)
                        )
                    )
                    this.adapter = adapter

                }).setList(data.gameInfos.toList())

            }


        }


    }

    /**
     * 游戏预约视图模板
     */
    inner class GameOrderProvider(override val itemViewType: Int, override val layoutId: Int) :
        BaseItemProvider<ContentItem>() {

        override fun convert(holder: BaseViewHolder, data: ContentItem) {

            // The provider's own context drives the dp conversions and the layout manager here,
            // rather than the RecyclerView's context.
            val providerContext = this.context

            holder.getView<RecyclerView>(R.id.recyclerView).run {


                (adapter as HomeGameOrderAdapter? ?: HomeGameOrderAdapter().also { adapter ->
                    layoutManager = LinearLayoutManager(providerContext, RecyclerView.HORIZONTAL, false)
                    this.adapter = adapter
                    addItemDecoration(
                        CommonItemDecoration(
                            AppUtils.dp2px(providerContext, 10f),
                            0,
                            AppUtils.dp2px(providerContext, 15f),
                            AppUtils.dp2px(providerContext, 10f),
                            AppUtils.dp2px(providerContext, 15f),
                            AppUtils.dp2px(providerContext, 0f)
                        )
                    )
                    // The listener receives the provider, the inner adapter and the row item that
                    // was bound when the adapter was created.
                    adapter.setOnItemClickListener(GameOrderClickListener(this@GameOrderProvider, adapter, data))

                }).setList(data.collections.toList())
            }
        }


    }

    /**
     * 模拟器视图模板
     */
    inner class SimulatorProvider(override val itemViewType: Int, override val layoutId: Int) :
        BaseItemProvider<ContentItem>() {

        override fun convert(holder: BaseViewHolder, data: ContentItem) {


            // The inner adapter is passed to SimulatorClickListener wrapped in a Ref.ObjectRef,
            // the holder Kotlin uses for captured variables. The list comes from simulatorInfos.
            holder.getView<RecyclerView>(R.id.vGameSimulatorRcy).run {

                (adapter as HomeFirstSimulatorAdapter? ?: HomeFirstSimulatorAdapter().also { adapter ->

                    adapter.setOnItemClickListener(SimulatorClickListener(Ref.ObjectRef<Any>().also { it.element = adapter }))
                    // Horizontal, so simulator entries scroll sideways in a single line.
                    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

                    this.adapter = adapter
                    // applyDimension returns a float pixel value that toInt truncates. At density
                    // 3, 20dp gives 60 px and 18dp gives 54 px.
                    addItemDecoration(
                        CommonItemDecoration(
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 20f, holder.itemView.resources.displayMetrics
                            ).toInt(), 0, TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 18f, holder.itemView.resources.displayMetrics
                            ).toInt(), 0, TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 18f, holder.itemView.resources.displayMetrics
                            ).toInt(), 0
                        )
                    )
                }).setList(data.simulatorInfos.toList())

            }


        }
    }


    /**
     * 横幅视图模板
     */
    inner class BannerProvider(override val itemViewType: Int, override val layoutId: Int) :
        BaseItemProvider<ContentItem>() {

        override fun convert(holder: BaseViewHolder, data: ContentItem) {


            // BannerClickListener receives the provider, the inner adapter wrapped in
            // Ref.ObjectRef and the row item. The list comes from banners.
            holder.getView<RecyclerView>(R.id.vGameBannerRcy).run {

                (adapter as HomeFirstBannerAdapter? ?: HomeFirstBannerAdapter().also { adapter ->
                    adapter.setOnItemClickListener(BannerClickListener(this@BannerProvider, Ref.ObjectRef<Any>().also { it.element = adapter }, data))
                    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

                    // At density 2.75, 8dp gives 22 px, and 15dp gives 41.25, which is truncated
                    // to 41.
                    addItemDecoration(
                        CommonItemDecoration(
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 8f, holder.itemView.resources.displayMetrics
                            ).toInt(), 0, TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 15f, holder.itemView.resources.displayMetrics
                            ).toInt(), 0, TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 15f, holder.itemView.resources.displayMetrics
                            ).toInt(), 0
                        )
                    )

                    this.adapter = adapter
                }).setList(data.banners.toList())

            }

        }


    }

    /**
     * 推荐游戏视图模板
     */
    inner class RecommendProvider(override val itemViewType: Int, override val layoutId: Int) :
        BaseItemProvider<ContentItem>() {

        override fun convert(holder: BaseViewHolder, data: ContentItem) {


            holder.getView<RecyclerView>(R.id.vItemHomeFirstRecommendRcv).run {

                // Sets the module title on every bind. This row's item click navigates but does
                // not call reportBannerClick.
                holder.setText(R.id.vHomeItemModuleName, data.name)

                (adapter as HomeFirstRecommendGameAdapter? ?: HomeFirstRecommendGameAdapter().also { adapter ->
                    adapter.setOnItemClickListener { _, _, position ->
                        ARouter.getInstance().build("/game/detail")
                            .greenChannel()
                            .withLong("gameId", adapter.getItem(position).gameId)
                            .navigation()
                    }
                    // Three spans in a horizontal grid lay the games out in three rows that scroll
                    // sideways, filled column by column.
                    layoutManager = GridLayoutManager(context, 3, RecyclerView.HORIZONTAL, false)

                    // The second value is 15dp scaled by 14/15 with two truncations. At density 3,
                    // 45 px becomes exactly 42. At density 2.75, 41.25 truncates to 41, and 41 ×
                    // 14 / 15 = 38.27 truncates to 38.
                    addItemDecoration(
                        CommonItemDecoration(
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 10f, holder.itemView.resources.displayMetrics
                            ).toInt(),
                            (TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 15f, holder.itemView.resources.displayMetrics
                            ).toInt() * 14f / 15).toInt(),
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 15f, holder.itemView.resources.displayMetrics
                            ).toInt(),
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 10f, holder.itemView.resources.displayMetrics
                            ).toInt(),
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 15f, holder.itemView.resources.displayMetrics
                            ).toInt(), 0
                        )
                    )


                    this.adapter = adapter
                }).setList(data.gameInfos.toList())

            }

        }
    }

    companion object {
        /**
         * Records the given id under the banner_click event with the value 2. When getInstance
         * returns null, the safe call skips recording.
         */
        @JvmStatic
        fun reportBannerClick(adapter: HomeFirstRecommendAdapter, id: Long) {
            StatisticsManager.getInstance()?.recordStatistic(id, "banner_click", 2)
        }

    }
}
