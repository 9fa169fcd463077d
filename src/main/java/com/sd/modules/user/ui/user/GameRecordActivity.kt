/*
 * Shows a paged list of game records for the user whose id arrives in the USER_ID extra, with
 * pull-to-refresh and load-more. Initial load, refresh and load-more all call the presenter's
 * loadRecords(userId, page), and the presenter answers through the HistoryView callbacks. The
 * shared fields isRefresh and page tell those callbacks which indicator to stop and whether to
 * replace or append rows. doPresenterInit depends on setView having already read userId; otherwise
 * the request goes out for user 0.
 */
package com.sd.modules.user.ui.user

import com.alibaba.android.arouter.facade.annotation.Route

import androidx.recyclerview.widget.LinearLayoutManager
import app.proto.GameInfo2
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.sd.modules.common.base.BaseMvpActivity
import com.sd.modules.user.R
import kotlinx.android.synthetic.main.user_common_list_activity.*
import app.user.history.GameRecordPresenter
import app.user.history.HistoryView

@Route(path = "/user/record")
class GameRecordActivity : BaseMvpActivity<HistoryView, GameRecordPresenter>(), HistoryView {
    private var userId: Long = 0
    /**
     * True only after a pull-to-refresh; the first load leaves it false, so its result ends the
     * load-more indicator.
     */
    private var isRefresh = false
    /**
     * One-based; page 1 replaces the list, and any higher page appends to it.
     */
    private var page = 1
    private var adapter = GameRecordAdapter()

    /**
     * Stops only the indicator that isRefresh says is running.
     */
    fun finishLoading() {
        if (isRefresh) {
            refreshLayout.finishRefresh()
        } else {
            refreshLayout.finishLoadMore()
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.user_common_list_activity
    }

    override fun setView() {
        userId = intent.getLongExtra("USER_ID", 0)
        vTitle.titleView.text = getString(R.string.user_game_record)

        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                isRefresh = false
                // The page is advanced before the request; showError steps it back if the load
                // fails, so the same page is asked for again.
                page++
                (mPresenter as GameRecordPresenter?)?.loadRecords(userId, page)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                isRefresh = true
                page = 1
                (mPresenter as GameRecordPresenter?)?.loadRecords(userId, page)
            }
        })
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // Tapping a row opens the detail route for that row's gameId; greenChannel skips ARouter
        // interceptors.
        adapter.setOnItemClickListener { ad, _, position ->
            val u = ad.getItem(position) as GameInfo2
            ARouter.getInstance()
                .build("/game/detail")
                .withLong("gameId", u.gameId)
                .greenChannel()
                .navigation()
        }
    }

    override fun doPresenterInit() {
        (mPresenter as GameRecordPresenter?)?.loadRecords(userId, page)
    }

    override fun createPresenter(): GameRecordPresenter {
        return GameRecordPresenter()
    }

    override fun showItems(us: Array<GameInfo2>) {
        finishLoading()
        mEmptyView?.let { adapter.setEmptyView(it) }
        // Turns load-more back on after onNoMoreData had turned it off.
        refreshLayout.setEnableLoadMore(true)
        // For example, a refresh resets page to 1 and swaps in the new rows, while page 3 adds its
        // rows after pages 1 and 2.
        if (page == 1) adapter.setList(us.toList()) else adapter.addData(us.toList())
    }

    override fun hideLoading() {
        // Ends only the refresh indicator, whatever isRefresh holds.
        refreshLayout.finishRefresh()
        mEmptyView?.let { adapter.setEmptyView(it) }
    }

    override fun onNoMoreData() {
        // Load-more stays off until a later showItems turns it back on.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.finishLoadMore()
    }

    override fun showError(msg: String) {
        finishLoading()
        // A failed load of page 3 drops page back to 2; a failed refresh leaves page at 1.
        if (!isRefresh && page > 1) page--

    }
}
