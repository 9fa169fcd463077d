/*
 * Shows a two-tab leaderboard, games or users, picked by a radio group. Both tabs share one
 * RecyclerView, one dataList and one CatalogLoginPresenter, each with its own adapter. Switching
 * tabs clears the list, rebinds the list helper to the matching adapter and reloads page 1.
 * loadData starts a game or user load on the presenter's main scope, and results return through
 * showCatalog or onLoadRank, each ignoring data for the tab not checked. On the user tab a card
 * shows the signed-in user's own rank; it slides down while the list scrolls and back when
 * scrolling stops.
 */
package com.sd.modules.home.home_first

import app.service.ServiceLocator
import android.animation.ObjectAnimator
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sd.modules.common.base.LoginNavigationCallbackImpl
import com.sd.modules.common.base.fragment.BaseListFragment
import com.sd.modules.home.R
import com.sd.modules.home.home_first.adapter.GameBoardAdapter
import com.sd.modules.home.home_first.adapter.UserBoardAdapter
import app.util.AppUtils
import app.user.UserService
import app.image.ProxyImageLoader
import app.common.util.MedalViewUtils
import app.common.util.ScoreFormatter
import app.route.RouteUrls
import app.home.first.recommend.CatalogBase
import app.home.first.recommend.CatalogHeaderView
import app.home.first.recommend.CatalogItem
import app.home.first.recommend.CatalogLoginPresenter
import app.home.first.recommend.CatalogTagItem
import app.home.first.recommend.LeaderBoardGameListLoad
import app.home.first.recommend.LeaderBoardUserListLoad
import app.logging.Logger
import com.dalvenix.core.ui.mvp.BasePresenter
import app.proto.GameRankInfo
import app.proto.UserRank
import kotlinx.android.synthetic.main.home_leader_board_fragment.*

class LeaderBoardFragment : BaseListFragment(), CatalogHeaderView {

    // Built in setView on cvRank's translationY; animateRank reuses this one animator and only
    // swaps its start and end values, so it must exist before any scroll callback runs.
    lateinit var rankAnim: ObjectAnimator
    // Read from UserService in setView and replaced in setLoginState; the rank card is only slid
    // back in or shown while this is true.
    var isLogin = false
    // Ensures the hide animation starts once per scroll rather than on every onScrolled; cleared
    // when the scroll goes idle.
    var isRankMoved: Boolean = false
    // Only replaced by a rank whose user is non-null, so a later response without a user keeps the
    // previous card data; nulled on logout.
    var myRank: UserRank? = null

    override fun getContentViewId(): Int = R.layout.home_leader_board_fragment

    override fun createPresenter(): BasePresenter = CatalogLoginPresenter()

    override fun setView() {
        // 1080 is a downward pixel offset; the initial 0 to 1080 matches the hide direction.
        rankAnim = ObjectAnimator.ofFloat(cvRank, "translationY", 0f, 1080f)
        isLogin = ServiceLocator.getService(UserService::class.java).isLogin
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            rvBoard.removeAllViews()
            rvBoard.adapter = null
            gameAdapter.removeEmptyView()
            userAdapter.removeEmptyView()
            dataList.clear()
            // Must be set before loadData below, which picks the game or user load from it.
            isPlayMode = checkedId == rbPlay.id
            if (isPlayMode) {
                initListItemHelper(rlBoard, rvBoard, gameAdapter, PAGE_SIZE)
            } else {
                initListItemHelper(rlBoard, rvBoard, userAdapter, PAGE_SIZE)
            }
            loadData(1, PAGE_SIZE)
        }
        // The game tab is bound at start, matching isPlayMode's initial true.
        initListItemHelper(rlBoard, rvBoard, gameAdapter, PAGE_SIZE)
    }

    override fun setListener() {
        cvRank.setOnClickListener {
            val userId = myRank?.user?.userId
            // No id or an id of 0 leaves nothing to open, so the tap is ignored.
            if (userId == null || userId == 0L) {
                return@setOnClickListener
            }
            // Opens the web page at RouteUrls.mine plus the user id, passing a login navigation
            // callback.
            context?.also {
                ARouter
                    .getInstance()
                    .build("/web/path")
                    .withString("webview_url", RouteUrls.mine + userId)
                    .navigation(it, LoginNavigationCallbackImpl(it as FragmentActivity))
            }
        }
        rvBoard.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // Re-arms the hide for the next scroll, then brings the card back only
                        // when a user rank is known and the user is logged in.
                        isRankMoved = false
                        if (myRank?.user != null && isLogin) {
                            Logger.debugGlobal("滚动结束：显示")
                            animateRank(true)
                        }
                    }

                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        Logger.debugGlobal("滚动结束：SCROLL_STATE_SETTLING")
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // RecyclerView can report onScrolled while idle, for example after a layout pass;
                // that must not hide the card.
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    rankAnim.cancel()
                } else if (!isRankMoved) {
                    animateRank(false)
                    isRankMoved = true
                }
            }
        })
    }

    /**
     * @param isAppearAnim 是否出现的动画 ture -> 出现 , false -> 隐藏
     */
    fun animateRank(isAppearAnim: Boolean) {
        if (isAppearAnim) {
            // Appearing runs from 1080 back to the resting 0; hiding runs the reverse.
            rankAnim.setFloatValues(1080f, 0f)
        } else {
            rankAnim.setFloatValues(0f, 1080f)
        }

        rankAnim.duration = 500
        // With auto-cancel, starting this animator cancels any other ObjectAnimator on the same
        // target and property.
        rankAnim.setAutoCancel(true)
        rankAnim.start()
    }

    // Used for ranks 1 to 3: swaps the text rank for a drawable.
    fun setRankIcon(@DrawableRes iconRes: Int) {
        tvRank.visibility = View.GONE
        ivRank.visibility = View.VISIBLE
        ivRank.setImageResource(iconRes)
    }

    override fun showError(message: String) {
        // A failed load only ends the loading state; the items already shown are kept.
        listItemHelper.finishLoading()
    }

    override fun showCatalog(catalogs: List<GameRankInfo>) {
        // A late game response arriving after the user switched tabs is dropped.
        if (radioGroup.checkedRadioButtonId != R.id.rbPlay) {
            return
        }
        dataList.clear()
        // The rank card belongs to the user tab only.
        cvRank.visibility = View.GONE
        for (item in catalogs) {
            val newItem = CatalogTagItem()
            newItem.catalog = item
            dataList.add(newItem)
        }
        // dataList was cleared above, so each response replaces the list with just its own items.
        updateData(dataList)
    }

    override fun onLoadRank(rank: UserRank, selections: List<UserRank>) {
        if (radioGroup.checkedRadioButtonId != R.id.rbMan) {
            return
        }

        // A rank without a user does not overwrite the stored one.
        if (rank.user != null) {
            myRank = rank
        }
        dataList.clear()
        myRank?.run {
            // Here the card stays shown only if it was filled earlier and the user is logged in.
            if (!isLogin || user == null) {
                if (tvRankName.text.isNullOrEmpty()) {
                    cvRank.visibility = View.GONE
                } else {
                    cvRank.visibility = if (isLogin) View.VISIBLE else View.GONE
                }
            } else {
                // Removing first keeps repeated responses from stacking several footers.
                userAdapter.removeAllFooterView()
                // Empty footer view below the list, LINE_HEIGHT dp high
                val view = View(context).apply {
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        AppUtils.dp2px(context, LINE_HEIGHT)
                    )
                }
                userAdapter.addFooterView(view)
                userAdapter.notifyDataSetChanged()
                cvRank.visibility = View.VISIBLE
                tvRankName.text = user.nickname
                ProxyImageLoader.INSTANCE.loadAvatar(ivAvatar, user.avatar)
                tvRankTime.text = ScoreFormatter.formatScore(value)

                // 0 shows a text label instead of a number, 1 to 3 show medal drawables, any other
                // value shows the number, e.g. 7 shows "7".
                when (this.rank) {
                    0 -> {
                        ivRank.visibility = View.GONE
                        tvRank.visibility = View.VISIBLE
                        tvRank.text = "未上榜"
                    }
                    1 -> {
                        setRankIcon(R.drawable.home_ic_board_first)
                    }
                    2 -> {
                        setRankIcon(R.drawable.home_ic_board_second)
                    }
                    3 -> {
                        setRankIcon(R.drawable.home_ic_board_third)
                    }
                    else -> {
                        ivRank.visibility = View.GONE
                        tvRank.visibility = View.VISIBLE
                        tvRank.text = this.rank.toString()
                    }
                }
                MedalViewUtils.showMedal(ivMedal, user.medalIcon)
            }
        }
        // Appended after the clear above, so the list holds only this response's selections.
        for (item in selections) {
            val newItem = CatalogItem()
            newItem.selection = item
            dataList.add(newItem)
        }
        updateData(dataList)
    }

    override fun setLoginState(isLogin: Boolean) {
        // On logout the stored rank, its footer and the card are all dropped.
        if (!isLogin) {
            myRank = null
            userAdapter.removeAllFooterView()
            cvRank.visibility = View.GONE
        }
        this.isLogin = isLogin
        // Then everything reloads from the start through firstLoadData.
        dataList.clear()
        firstLoadData()
    }

    override fun loadData(currentPage: Int, pageSize: Int) {
        // Page 1 starts a fresh list; later pages keep dataList here.
        if (currentPage == 1) {
            dataList.clear()
        }
        // If mPresenter is null nothing is launched; otherwise the load gets the presenter and the
        // page number.
        if (isPlayMode) {
            (mPresenter as CatalogLoginPresenter?)?.also { presenter ->
                AppUtils.ServiceLocator
                    .launch(
                        presenter.getMainScope(),
                        block = LeaderBoardGameListLoad(
                            presenter,
                            currentPage,
                            null
                        )
                    )
            }
        } else {
            (mPresenter as CatalogLoginPresenter?)?.also { presenter ->
                AppUtils.ServiceLocator
                    .launch(
                        presenter.getMainScope(),
                        block = LeaderBoardUserListLoad(
                            presenter,
                            currentPage,
                            null
                        )
                    )
            }
        }
    }

    // Game tab adapter, holding CatalogTagItem rows.
    var gameAdapter: GameBoardAdapter = GameBoardAdapter()
    // User tab adapter, holding CatalogItem rows, plus the footer added in onLoadRank.
    var userAdapter: UserBoardAdapter = UserBoardAdapter()
    var isPlayMode = true
    // Shared by both tabs; cleared on every tab switch and response.
    val dataList = ArrayList<CatalogBase>()

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        // The adapter tells which tab was tapped, so the cast below matches its row type.
        if (adapter is UserBoardAdapter) {
            val selection = (adapter.getItem(position) as CatalogItem).selection
            // A row without a user id is ignored.
            val userId = selection?.user?.userId ?: return
            context?.also {
                ARouter
                    .getInstance()
                    .build("/web/path")
                    .withString("webview_url", RouteUrls.mine + userId)
                    .navigation(it, LoginNavigationCallbackImpl(it as FragmentActivity))
            }
        } else {
            // A missing catalog or game id ends the click with no navigation.
            val catalog = (adapter.getItem(position) as CatalogTagItem).catalog ?: return
            val gameId = catalog.game?.gameId ?: return
            // greenChannel skips ARouter interceptors for this route.
            ARouter.getInstance().build("/game/detail")
                .greenChannel()
                .withLong("gameId", gameId)
                .navigation()
        }
    }

    companion object {
        /**
         * Height in dp of the empty footer under the user list.
         */
        private const val LINE_HEIGHT = 95f //dp
        /**
         * Page size handed to the list helper and to the first loadData call.
         */
        private const val PAGE_SIZE = 20
    }
}
