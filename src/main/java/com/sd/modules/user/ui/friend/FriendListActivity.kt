/*
 * Shows the user's friends in a paged pull-to-refresh list, filled by the presenter through the
 * OrderListView callbacks. pageNum is shared by the refresh and load-more listeners and by the
 * callbacks. Refresh resets it to 1, and the reply replaces the list. Load-more raises it, and the
 * reply is appended. showError undoes a failed raise. finishLoadMore turns loading off until the
 * next showOrders turns it back on. Tapping a row opens the friend's web profile, the title icon
 * opens search, and clTitle opens the friend request list.
 */
package com.sd.modules.user.ui.friend

import app.service.ServiceLocator
import com.alibaba.android.arouter.facade.annotation.Route

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.sd.modules.common.base.BaseMvpActivity
import com.sd.modules.common.base.LoginNavigationCallbackImpl
import com.sd.modules.user.R

import app.user.list.FriendListPresenter
import app.user.list.OrderListView
import app.route.RouteUrls
import app.report2.ReportService2
import app.account.identity.IAppService

import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import kotlinx.android.synthetic.main.user_friend_list_activity.*

@Route(path = "/user/friend")
class FriendListActivity : BaseMvpActivity<OrderListView, FriendListPresenter>(), OrderListView {
    // Starts at 1, so the first showOrders replaces the list instead of appending to it.
    private var pageNum = 1L;
    private var adapter = FriendListAdapter()
    // Shows the count in tvNum and hides it when zero; for example, 3 shows "3", while 0 hides the
    // view.
    override fun updateTime(time: Long) {
        this.tvNum.text = "$time"
        this.tvNum.visibility = if (time == 0L) View.GONE else View.VISIBLE
    }

    override fun createPresenter(): FriendListPresenter {
        return FriendListPresenter();
    }

    override fun showPage(page: Int) {
    }


    // The empty view is attached here as well, so an empty result still shows the empty state once
    // loading ends.
    override fun hideLoading5() {
        mEmptyView?.let { adapter.setEmptyView(it) }
        this.refreshLayout.finishRefresh()
    }

    // Undoes the increment from onLoadMore, so the next load-more asks for the same page again;
    // for example, if page 3 fails, pageNum returns to 2, and the next load-more requests 3. The
    // counter never drops below 1.
    override fun showError(msg: String) {
        if (pageNum > 1L) {
            pageNum--
        }
        // Both indicators are finished, because the failed request may have come from either
        // refresh or load-more.
        this.refreshLayout.finishRefresh()
        this.refreshLayout.finishLoadMore()
    }

    override fun showPlayers(players: Array<app.proto.UserInfo>) {

    }

    override fun showOrders(orders: Array<app.proto.FriendInfo>) {
        this.refreshLayout.finishRefresh()
        // Load-more is turned back on here, since finishLoadMore turns it off when a page comes
        // back empty or is the last one.
        this.refreshLayout.setEnableLoadMore(true)
        mEmptyView?.let { adapter.setEmptyView(it) }
        if (pageNum == 1L) {
            adapter.setList(orders.asList())
        } else {
            adapter.addData(orders.asList());
        }
        // Only updated when the app config is available; otherwise the previous value is kept
        ServiceLocator.get(IAppService::class.java).appBasicMgr?.hideInfo?.let {
            adapter.hideGameStatus = it.isHideFriendJoin
        }
        // A full redraw is needed so that a changed hideGameStatus also reaches rows that were
        // already bound.
        adapter.notifyDataSetChanged()
    }

    override fun finishLoadMore() {
        this.refreshLayout.setEnableLoadMore(false)
        this.refreshLayout.finishLoadMore()
    }

    override fun getContentViewId(): Int {
        return R.layout.user_friend_list_activity
    }

    override fun setListener() {
        super.setListener()
        this.vTitle.rightImageView.setOnClickListener(SearchClickListener)
        // Each row holds a FriendInfo, and its userId is appended to RouteUrls.mine to build the
        // web page address. Navigation goes through LoginNavigationCallbackImpl with this
        // activity.
        adapter.setOnItemClickListener { adapter, view, position ->
            var item = adapter.getItem(position) as app.proto.FriendInfo
            var id = item.userInfo.userId
            val postcard = ARouter.getInstance().build("/web/path")
            postcard.extras.putString("webview_url", RouteUrls.mine + id)
            postcard.navigation(this@FriendListActivity, LoginNavigationCallbackImpl(
                this@FriendListActivity))
        }
        clTitle.setOnClickListener(FriendReqClickListener)
    }

    override fun setView() {
        this.vTitle.titleView.text = getString(R.string.user_friend)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        this.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The counter is incremented before the request, so loadData asks for the next
                // page. It is decremented again in showError if the request fails.
                pageNum++
                (mPresenter as FriendListPresenter?)?.loadData(pageNum)
            }

            // Resetting to 1 makes showOrders replace the list rather than append to it.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1L
                (mPresenter as FriendListPresenter?)?.loadData(1L)
            }
        })
        // The event is reported each time setView runs.
        ServiceLocator.get(ReportService2::class.java).reportEvent("v030_Mine_Friend_click")
    }

}
