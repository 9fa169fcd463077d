/*
 * Lists incoming friend requests, which the presenter delivers through showPlayers as UserInfo
 * rows rather than through showOrders. There is no paging: refresh reloads the whole list and
 * load-more stays off. Agree and Ignore taps pass the user id, an action code and the row position
 * to the presenter. showPage then receives that position and removes the row.
 */
package com.sd.modules.user.ui.friend

import com.alibaba.android.arouter.facade.annotation.Route

import androidx.recyclerview.widget.LinearLayoutManager

import com.sd.modules.common.base.BaseMvpActivity
import com.sd.modules.common.base.LoginNavigationCallbackImpl
import com.sd.modules.user.R

import app.user.list.FriendReqListPresenter
import app.user.list.OrderListView
import app.route.RouteUrls

import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import kotlinx.android.synthetic.main.user_common_list_activity.*

@Route(path = "/user/friend/req")
class FriendReqListActivity : BaseMvpActivity<OrderListView, FriendReqListPresenter>(), OrderListView {

    override fun createPresenter(): FriendReqListPresenter {
        return FriendReqListPresenter()
    }

    // Here page is used as a row index into the adapter. When the adapter is already empty,
    // hideLoading5 runs first to show the empty state, and then removeAt is called with the
    // position.
    override fun showPage(page: Int) {
        if (adapter.itemCount == 0){
            hideLoading5()
        }
        adapter.removeAt(page)
    }

    override fun finishLoadMore() {
        refreshLayout.finishLoadMore()
    }

    // Rows are UserInfo objects, as the click handlers cast them.
    private var adapter = FriendReqListAdapter()

    override fun getContentViewId(): Int {
        return R.layout.user_common_list_activity
    }

    override fun showOrders(orders: Array<app.proto.FriendInfo>) {

    }

    override fun updateTime(time: Long) {
    }

    // Clears all rows and attaches the empty view, so the list shows the empty state.
    override fun hideLoading5() {
        refreshLayout.finishRefresh()
        mEmptyView?.let { adapter.setEmptyView(it) }
        adapter?.data!!.clear()
        adapter.notifyDataSetChanged()
    }

    // Only the refresh indicator needs finishing, since load-more is turned off in setView.
    override fun showError(msg: String) {
        refreshLayout.finishRefresh()
    }

    // Replaces the whole list, because requests are not paged.
    override fun showPlayers(players: Array<app.proto.UserInfo>) {
        refreshLayout.finishRefresh()
        mEmptyView?.let { adapter.setEmptyView(it) }
        adapter.setList(players.asList())
    }

    override fun setListener() {
        super.setListener()
        // The add-friend icon opens the friend search screen.
        vTitle.setRightIv(R.drawable.user_ic_add_friend)
        vTitle.rightImageView.setOnClickListener(ReqSearchClickListener)
        adapter.setOnItemClickListener { adapter, view, position ->
            var item = adapter.getItem(position) as app.proto.UserInfo
            var id = item.userId
            val postcard = ARouter.getInstance().build("/web/path")
            postcard.extras.putString("webview_url", RouteUrls.mine + id)
            postcard.navigation(this@FriendReqListActivity, LoginNavigationCallbackImpl(
                this@FriendReqListActivity))
        }
        // tvAgree sends action 1 and tvIgnore sends action 3. Clicks on any other child view are
        // ignored. The position is passed along so the handled row can be removed later through
        // showPage.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            var item = adapter.getItem(position) as app.proto.UserInfo
            when(view.id){
                R.id.tvAgree -> {
                    (mPresenter as FriendReqListPresenter?)?.handleRequest(item.userId, 1, position)
                }
                R.id.tvIgnore -> {
                    (mPresenter as FriendReqListPresenter?)?.handleRequest(item.userId, 3, position)
                }
            }
        }
    }
    companion object{
        const val DEFAULT_TYPE = 0;
    }

    override fun setView() {
        this.vTitle.titleView.text = getString(R.string.user_friend_req)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        this.refreshLayout.setEnableLoadMore(false)
        // Only onRefresh is set. It reloads every request without a page number.
        this.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                (mPresenter as FriendReqListPresenter?)?.loadData()
            }
        })
    }
}
