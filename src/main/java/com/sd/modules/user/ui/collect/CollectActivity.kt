/*
 * Shows the user's collected games as a paged list with pull-to-refresh and load-more. Both
 * gestures ask the presenter for page pageIndex through getData, and the rows come back through
 * showList, which replaces the list for page 1 and appends for later pages. isRefreshing remembers
 * which gesture started the request, so finishRefreshLayout stops the matching indicator on
 * success, empty or error. The adapter's collectedPositions set decides whether a tvStart tap
 * re-collects or removes a game, and onItemClick and onItemLongClick add or drop positions in it.
 * A tap elsewhere on a row opens the game detail route.
 */
package com.sd.modules.user.ui.collect

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalvenix.core.ui.mvp.BasePresenter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.sd.modules.common.base.BaseMvpActivity
import com.sd.modules.common.base.IBaseListView
import com.sd.modules.user.R
import app.goods.list.GoodsListView
import app.goods.list.ICollectPresenter as CollectPresenter
import kotlinx.android.synthetic.main.user_common_list_activity.*
import app.proto.GameInfo2 as GameInfo

/**
 * 我的收藏
 */
class CollectActivity : BaseMvpActivity<GoodsListView, CollectPresenter>(), GoodsListView {

    /**
     * True while a pull-to-refresh is pending and false for load-more; finishRefreshLayout reads
     * it to choose finishRefresh or finishLoadMore.
     */
    private var isRefreshing = false

    //适配器
    var adapter = CollectAdapter()
    /**
     * 1-based page of the latest request; showList compares it with 1 to choose between replacing
     * and appending.
     */
    var pageIndex = 1

    override fun createPresenter(): CollectPresenter {
        return CollectPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.user_common_list_activity
    }

    override fun setView() {
        vTitle.titleView.text = getString(R.string.user_collect)
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                isRefreshing = false
                // With pages 1 and 2 already loaded, pageIndex becomes 3 and page 3 is requested.
                this@CollectActivity.pageIndex += 1
                (mPresenter as CollectPresenter?)?.getData(this@CollectActivity.pageIndex)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                isRefreshing = true
                this@CollectActivity.pageIndex = 1
                (mPresenter as CollectPresenter?)?.getData(this@CollectActivity.pageIndex)
                // Positions are row indexes of the list being reloaded, so they are cleared when
                // page 1 is fetched again.
                adapter?.let {
                    it.collectedPositions.clear()
                    it.notifyDataSetChanged()
                }
            }
        })
        var layoutManager = LinearLayoutManager(this)
        recyclerView?.run {
            this.layoutManager = layoutManager
            this.adapter = this@CollectActivity.adapter
        }
    }

    override fun setListener() {
        adapter?.run {
            setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // The adapter here is the listener's parameter, not the activity field; the
                    // row is cast to GameInfo to read gameId.
                    var entity: GameInfo = adapter.getItem(position) as GameInfo
                    when (view.id) {
                        R.id.tvStart -> {
                            // Membership of the position in collectedPositions decides whether the
                            // tap adds the game back or removes it from the collection.
                            if (this@CollectActivity.adapter.collectedPositions.contains(position)) {
                                (mPresenter as CollectPresenter?)?.collected(
                                    entity.gameId,
                                    view,
                                    position
                                )
                            } else {
                                (mPresenter as CollectPresenter?)?.removeCollected(
                                    entity.gameId,
                                    view,
                                    position
                                )
                            }
                        }
                    }
                }
            })
            // One shared listener is enough because GameDetailClickListener keeps no state.
            setOnItemClickListener(GameDetailClickListener.instance)
        }
    }

    /**
     * Callback after a successful removal; the whole list is redrawn so the item at this position
     * shows its new state.
     */
    override fun onItemClick(view: View, position: Int) {
        this@CollectActivity.adapter.run {
            this!!.collectedPositions.add(position)
            notifyDataSetChanged()
        }
    }

    /**
     * Reverses onItemClick: once the position is dropped, the next tvStart tap on that row calls
     * removeCollected again.
     */
    override fun onItemLongClick(view: View, position: Int) {
        this@CollectActivity.adapter.run {
            this!!.collectedPositions.remove(position)
            notifyDataSetChanged()
        }
    }

    override fun showList(obj: Array<GameInfo>) {
        finishRefreshLayout()
        // The empty view is attached on every result, so it shows whenever the adapter ends up
        // with no rows.
        mEmptyView?.run {
            this@CollectActivity.adapter.setEmptyView(this)
        }
        // With pageIndex 1, setList replaces all rows; with pageIndex 3, addData appends page 3
        // after the rows already shown.
        if (this@CollectActivity.pageIndex == 1) {
            this@CollectActivity.adapter.run {
                this.setList(obj!!.toMutableList())
            }
        } else {
            obj?.let {
                this@CollectActivity.adapter?.addData(it.toMutableList())
            }
        }
    }

    private fun finishRefreshLayout() {
        if (isRefreshing) {
            refreshLayout?.finishRefresh()
        } else {
            refreshLayout?.finishLoadMore()
        }
    }

    /**
     * Both overloads delegate to IBaseListView's default bodies through its DefaultImpls class.
     */
    override fun showEmpty(pageNum: Int, tips: String) = IBaseListView.DefaultImpls.showEmpty(this, pageNum, tips)

    override fun showEmpty(pageNum: Int) = IBaseListView.DefaultImpls.showEmpty(this, pageNum)

    /**
     * The tips text is not shown; this only stops the indicator and attaches the empty view.
     */
    override fun showEmpty(tips: String) {
        finishRefreshLayout()
        mEmptyView?.run {
            this@CollectActivity.adapter.setEmptyView(this)
        }
    }

    /**
     * An error only stops the indicator; the rows and pageIndex stay as they were.
     */
    override fun showError(error: String, errorCode: Int) {
        finishRefreshLayout()
    }

    override fun finishLoadMore() {
        finishRefreshLayout()
    }

    /**
     * Row click handler that reads the clicked GameInfo and navigates to the game detail route.
     */
    class GameDetailClickListener : OnItemClickListener {
        companion object {
            val instance = GameDetailClickListener()
        }

        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            var entity: GameInfo = adapter.getItem(position) as GameInfo
            // open the detail page of the clicked game
            val postcard = ARouter.getInstance().build("/game/detail")
            // The detail route receives the game id as a Long extra under "gameId".
            postcard.extras.putLong("gameId", entity.gameId)
            // greenChannel makes ARouter skip its interceptors for this navigation.
            postcard.greenChannel()
            postcard.navigation()
        }
    }

}
