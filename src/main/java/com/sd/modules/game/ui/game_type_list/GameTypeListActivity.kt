/*
 * Shows a list of game categories for picking a game filter, and opens a category's games inside
 * its row. OrderPresenter, built from the "select_type" intent extra, supplies the categories
 * through showOrders, and one category's games through showGames, which also gets the row view
 * they are drawn into. Row clicks either post a FilterGameEvent and close the screen, only report
 * an event, or scroll the row to the top. Expanding a row asks the presenter for that category's
 * games. Pull-to-refresh calls the presenter's loadMore, and both show methods end the refresh
 * animation.
 */
package com.sd.modules.game.ui.game_type_list

import app.service.ServiceLocator
import app.util.AppUtils
import com.alibaba.android.arouter.facade.annotation.Route

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.CoreUtils
import com.dalvenix.core.ui.mvp.BasePresenter
import app.image.ProxyImageLoader
import app.common.util.StatisticsManager
import app.common.util.StatusBarUtil
import app.game.typelist.OrderPresenter
import app.game.typelist.OrderState
import app.game.typelist.OrderView
import app.report2.ReportService2
import com.sd.modules.common.adapter.CommonItemDecoration
import com.sd.modules.common.base.BaseMvpActivity
import com.sd.modules.common.base.LoginNavigationCallbackImpl
import com.sd.modules.game.R
import com.sd.modules.game.widget.GameTypeItem
import com.sd.service.api.game.event.FilterGameEvent
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.game_type_activity.*
import app.proto.CategoryInfo
import app.proto.GameBrief

@Route(path = "/game/type/list")
class GameTypeListActivity : BaseMvpActivity<OrderView, OrderPresenter>(), OrderView {
    private val gameTypes = ArrayList<OrderState>()
    private val gameTypeAdapter: GameTypeAdapter = GameTypeAdapter()
    /**
     * Reads the base class's presenter with a nullable cast, so every call through it is skipped
     * while there is no presenter.
     */
    private val orderPresenter: OrderPresenter?
        get() = mPresenter as OrderPresenter?

    override fun getContentViewId(): Int = R.layout.game_type_activity

    /**
     * The title bar's right icon opens the search screen through the login-aware navigation
     * callback, reports the click and closes this screen.
     */
    override fun setListener() {
        vGameTypeTitle.rightImageView.let {
            it.setOnClickListener {
                val postcard = ARouter.getInstance().build("/game/type/search")
                postcard.greenChannel()
                postcard.navigation(this, LoginNavigationCallbackImpl(this@GameTypeListActivity))
                ServiceLocator.getService(ReportService2::class.java).reportEvent("v030_GameRoom_SelectGame_Search_click")
                finish()
            }
        }
    }

    override fun setView() {
        StatusBarUtil.setTranslucentStatus(window, false)

        rvGameType.setHasFixedSize(true)

        rvGameType.layoutManager = LinearLayoutManager(this)
        rvGameType.adapter = gameTypeAdapter
        rvGameType.addItemDecoration(CommonItemDecoration(0, AppUtils.dp2px(this, 10f)))
        gameTypeAdapter.listener = object : GameTypeAdapter.ItemActionListener {
            // The catId picks the action: 0 means "all games", -1 means recent games, which are
            // only reported, and any other id scrolls its row.
            override fun onItemClicked(order: CategoryInfo, view: GameTypeItem, pos: Int) {
                val catId = order.catId
                if (catId == 0L) {
                    //点击了全部游戏
                    CoreUtils.post(FilterGameEvent(order))
                    ServiceLocator.getService(ReportService2::class.java).reportEvent("v030_GameRoom_SelectGame_AllGame_click")
                    finish()
                } else if (catId == -1L) {
                    //点击了最近游戏
                    ServiceLocator.getService(ReportService2::class.java).reportEvent("v030_GameRoom_SelectGame_RecentelyPlay_click")

                } else {
                    // Runs 300 ms after the click. If the row is on screen, its child index is pos
                    // minus the first visible position, and scrolling by that child's top puts it
                    // at the top. Example: first visible 4 and pos 6 use child 2. Rows off screen
                    // are only scrolled into view.
                    view.postDelayed({
                        // scroll the clicked category to the top of the list
                        val layoutManager = rvGameType.layoutManager
                        if (layoutManager is LinearLayoutManager) {
                            val firstVisible = layoutManager.findFirstVisibleItemPosition()
                            val lastVisible = layoutManager.findLastVisibleItemPosition()
                            if (pos >= firstVisible && pos <= lastVisible) {
                                rvGameType.smoothScrollBy(0, rvGameType.getChildAt(pos - firstVisible).top)
                            } else {
                                rvGameType.smoothScrollToPosition(pos)
                            }
                        }
                    }, 300)
                }
            }

            // getOrNull skips a position that no longer exists in the adapter data. Otherwise the
            // presenter gets the category id and the expanded item view.
            override fun onItemExpanded(pos: Int, view: GameTypeItem) {
                gameTypeAdapter.data.getOrNull(pos)?.order?.catId?.let {
                    orderPresenter?.catNodeSubList(it, view)
                }
            }

            // Picking a game inside an opened category posts both the category and the game, then
            // closes the screen.
            override fun onFilterSelected(order: CategoryInfo, game: GameBrief) {
                CoreUtils.post(FilterGameEvent(order, game))
                finish()
            }
        }
        // Load-more is switched off before the refresh listener is attached.
        rlGameType.setEnableLoadMore(false)
        rlGameType.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                orderPresenter?.loadMore()
            }
        })
    }

    /**
     * Without the extra, the presenter gets select type 0.
     */
    override fun createPresenter(): OrderPresenter = OrderPresenter(intent.getIntExtra("select_type", 0))

    override fun showGames(games: Array<GameBrief>, catId: Long, view: GameTypeItem) {
        rlGameType.finishRefresh()
        // toMutableList always gives an ArrayList, whatever the number of games.
        val gameBriefs = games.toMutableList() as ArrayList<GameBrief>
        // Marks the row as opened and replaces anything drawn into its root layout before.
        view.selected = true
        val layout = view.rootView //NodeLayout
        if (layout != null) {
            layout.removeAllViews()
            // Each game cell has weight 1 out of a row weightSum of itemSpacing. Each row is
            // dp2px(itemWidth) tall.
            val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.weight = 1f
            val spacingHeight = AppUtils.dp2px(this, view.itemWidth.toFloat())
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, spacingHeight)
            // games are laid out three per row
            for (index in gameBriefs.indices) {
                val gameBrief = gameBriefs[index]
                val itemView = LayoutInflater.from(this)
                    .inflate(R.layout.game_item_img_title, null)
                val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
                tvTitle.text = gameBrief.gameName
                val ivIcon = itemView.findViewById<ImageView>(R.id.ivIcon)
                ProxyImageLoader.INSTANCE.loadImage(ivIcon, gameBrief.gameIcon)
                itemView.layoutParams = params
                itemView.setOnClickListener(view.ItemClickListener(gameBrief))
                // Cells are placed in rows. Index 0 opens the first row, and every other index
                // goes into the last row. After each third cell (index % 3 == 2), an empty row is
                // added for the next cells, unless that cell was the last one. Example with 5
                // games: rows [0,1,2] and [3,4]. With exactly 3 games the loop returns after the
                // first row, so no empty row is left.
                if (index != 0 && index % 3 != 2) {
                    (layout.getChildAt(layout.childCount - 1) as LinearLayout).addView(itemView)
                } else if (index == 0) {
                    val lineLayout = LinearLayout(this)
                    lineLayout.weightSum = view.itemSpacing.toFloat()
                    lineLayout.layoutParams = layoutParams
                    lineLayout.setBackgroundResource(R.drawable.game_view_shape)
                    lineLayout.addView(itemView)
                    layout.addView(lineLayout)
                } else if (index % 3 == 2) {
                    (layout.getChildAt(layout.childCount - 1) as LinearLayout).addView(itemView)
                    if (index == gameBriefs.size - 1) {
                        return
                    }
                    val lineLayout = LinearLayout(this)
                    lineLayout.weightSum = view.itemSpacing.toFloat()
                    lineLayout.layoutParams = layoutParams
                    lineLayout.setBackgroundResource(R.drawable.game_view_shape)
                    layout.addView(lineLayout)
                } else {
                    val lineLayout = layout.getChildAt(layout.childCount - 1) as LinearLayout
                    lineLayout.addView(itemView)
                    layout.addView(lineLayout)
                }
            }
        }
    }

    /**
     * Rebuilds the category list from scratch with every row collapsed, and records a "banner_uv"
     * statistic for each category id before handing the list to the adapter.
     */
    override fun showOrders(games: Array<CategoryInfo>) {
        rlGameType.finishRefresh()
        gameTypes.clear()
        for (i in games.indices) {
            gameTypes.add(OrderState(order = games[i], isExpand = false))
            StatisticsManager.getInstance()?.recordStatistic(games[i].catId, "banner_uv", 3)
        }
        gameTypeAdapter.setList(gameTypes)
    }

    override fun needSetStatusBarDark(): Boolean = false
}
