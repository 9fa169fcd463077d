/*
 * Shows a screen for finding friends by keyword, backed by FriendSearchPresenter, which answers
 * through the GameListView callbacks below. Typing or pressing Enter starts a search at page 1;
 * pulling up loads the next page; pulling down refreshes page 1. keyword and pageNumber are shared
 * by every listener and callback. A response for page 1 replaces the list and a later page appends
 * to it. An empty keyword clears the list and shows the user's own copyable ID instead.
 */
package com.sd.modules.user.ui.friend

import app.service.ServiceLocator
import app.util.AppUtils
import com.alibaba.android.arouter.facade.annotation.Route

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import app.user.UserService
import app.route.RouteUrls
import app.user.list.FriendSearchPresenter
import app.user.list.GameListView
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.sd.modules.common.base.BaseMvpActivity
import com.sd.modules.common.base.LoginNavigationCallbackImpl
import com.sd.modules.user.R
import kotlinx.android.synthetic.main.user_friend_search_activity.*

/**
 * 增加好友页面
 */
@Route(path = "/user/friend/search")
class FriendSearchActivity : BaseMvpActivity<GameListView, FriendSearchPresenter>(), GameListView {

    override fun createPresenter(): FriendSearchPresenter = FriendSearchPresenter()
    // Last non-empty search text; an empty value means no search is active, so refresh sends
    // nothing.
    private var keyword=""
    // Page currently requested; reset to 1 for each new search and raised by one on each
    // load-more.
    private var pageNumber=1L
    val adapter= FriendSearchAdapter()
    // Clears all results and stops the refresh spinner; runs at startup and whenever the search
    // box is emptied.
    override fun hideLoading6() {
            mEmptyView?.let {   // 设置空视图
                adapter.setEmptyView(it)
            }
            adapter.data.clear()
            adapter.notifyDataSetChanged()
            refreshLayout.finishRefresh()
    }
    override fun showError(errorMessage: String) {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        // Undoes the increment made in onLoadMore, so the next pull asks for the same page again:
        // a failed page 2 sets pageNumber back to 1, and the next load-more requests 2 again.
        if (pageNumber>1L) pageNumber--
    }
    override fun doPresenterInit() {
        super.doPresenterInit()
        hideLoading6()
    }
    override fun showGameList(games: Array<app.proto.UserOnlineInfo>) {
        refreshLayout.finishLoadMore()
        // Turns load-more off until showMoreGames turns it back on.
        refreshLayout.setEnableLoadMore(false)
    }
    override fun showMoreGames(games: Array<app.proto.UserOnlineInfo>) {
        refreshLayout.setEnableLoadMore(true)
        // Page 1 replaces the whole list, so results from an older keyword disappear; any later
        // page appends below the current rows.
        if (pageNumber==1L){
            refreshLayout.finishRefresh()
            adapter.setList(games.toMutableList())
        }else{
            refreshLayout.finishLoadMore()
            adapter.addData(games.toMutableList())
        }
    }

    override fun setListener() {
        super.setListener()
        tvID.setOnClickListener {
            // Drops the first three characters of the label, the prefix setView puts before the
            // uid, and copies only the rest.
            val id=tvID.text.toString().substring(3,tvID.text.toString().length)
            val cmb: ClipboardManager = getSystemService(android.content.Context.CLIPBOARD_SERVICE) as ClipboardManager
            cmb.setPrimaryClip(ClipData.newPlainText("ID", id))
            AppUtils.showToast(getString(com.sd.modules.common.R.string.user_copy_id_success))
        }
        // Opens the tapped user's page through the web route; LoginNavigationCallbackImpl is
        // handed the navigation.
        adapter.setOnItemClickListener { adapter, view, position ->
            val id=(adapter.getItem(position) as app.proto.UserOnlineInfo).userId
            //跳转个人主页
            ARouter.getInstance().build("/web/path")
                    .withString("webview_url",RouteUrls.mine+id)
                    .navigation(this,LoginNavigationCallbackImpl(this))
        }
        etSearch.addTextChangedListener(object : TextWatcher{
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Runs after every edit, so each keystroke sends a new page-1 search.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()){
                    keyword=""
                    tvID.visibility=View.VISIBLE
                    // Also clears results left by the previous keyword.
                    hideLoading6()
                }else{
                    tvID.visibility=View.GONE
                    keyword=s.toString()
                    // a new keyword starts again from the first page
                    pageNumber=1
                    (mPresenter as FriendSearchPresenter?)?.search(pageNumber,keyword)
                }
            }

        })
        etSearch.setOnKeyListener { v, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER ->{
                    KeyboardUtils.hideSoftInput(etSearch)
                    // Enter repeats the page-1 search only when the box holds text; the keyboard
                    // is hidden either way.
                    if (keyword.isNotEmpty()){
                        pageNumber=1
                        (mPresenter as FriendSearchPresenter?)?.search(pageNumber,keyword)
                    }
                }
            }
            // Returning false leaves the key event unconsumed, so the edit box still handles it
            // too.
            false
        }
    }

    override fun getContentViewId(): Int = R.layout.user_friend_search_activity

    @SuppressLint("SetTextI18n")
    override fun setView() {
        // The label is the format string followed by the session uid; tvID's click handler strips
        // this prefix off again.
        tvID.text=getString(R.string.user_format_id)+ ServiceLocator.getService(UserService::class.java).getUserSession()?.getUid().toString()
        vTitle.titleView.text=getString(R.string.user_friend)
        recyclerView.adapter=adapter
        recyclerView.layoutManager=LinearLayoutManager(this@FriendSearchActivity)
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Raised before the request; showError lowers it again if the request fails.
                pageNumber++
                (mPresenter as FriendSearchPresenter?)?.search(pageNumber,keyword)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNumber=1
                // An empty keyword only resets the page and sends no request, so the refresh
                // spinner is stopped right here.
                if (keyword.isEmpty()){
                    refreshLayout.finishRefresh()
                    return
                }
                (mPresenter as FriendSearchPresenter?)?.search(pageNumber,keyword)
            }

        })
    }


}
