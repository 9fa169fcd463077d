/*
 * Base fragment for paged lists. A subclass implements loadData(page, pageSize) and calls
 * initListItemHelper with its refresh layout, RecyclerView and adapter. That call sets ListPage up
 * as the pull-to-refresh and load-more listener and makes this fragment its data loader.
 * firstLoadData starts loading through the helper, and the subclass reports each page through
 * updateData, or through setErrorState on failure.
 */
package com.sd.modules.common.base.fragment

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util.AppUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sd.modules.common.base.SelfBasePresenter
import app.list.ListPage
import com.dalvenix.core.app.BaseApp

abstract class BaseListFragment<UIInterface, Presenter : SelfBasePresenter<UIInterface>, T> :
    BaseFragment<UIInterface, Presenter>(), ListPage.DataLoader, OnItemClickListener {

    /**
     * The shared paging helper; every load, refresh and result goes through it.
     */
    val listItemHelper = ListPage<T>()

    //加载数据
    abstract override fun loadData(mPage: Int, pageSize: Int)

    /**
     * 设置加载更多和下拉刷新
     */
    open fun initListItemHelper(
        srf: SmartRefreshLayout,
        rcv: RecyclerView,
        adapter: BaseQuickAdapter<T, BaseViewHolder>,
        pageSize: Int = 15
    ) {
        //设置条目布局
        rcv.layoutManager = getLayoutManager(context)
        //设置适配器
        rcv.adapter = adapter
        itemDivider()?.let {
            rcv.addItemDecoration(it)
        }
        // Clears any earlier no-more-data state, so load-more works again when the list is set up
        // anew.
        srf.setNoMoreData(false)
        listItemHelper.apply {
            // Paging restarts at page 1 on each setup.
            page = 1//设置页码
            val config = fragmentConfig
            this.refreshLayout = srf
            this.adapter = adapter
            // The fragment config decides which gestures are wired; a disabled flag simply leaves
            // that listener unset.
            if (config.isOpenRefresh) {
                //启用下拉刷新
                srf.setOnRefreshListener(this)
            }
            if (config.isOpenLoadMore) {
                srf.setOnLoadMoreListener(this)
            }
            // The helper calls back into this fragment's loadData for each page.
            loader = this@BaseListFragment
            this.pageSize = pageSize
            adapter.setOnItemClickListener(this@BaseListFragment)
            adapter.setEmptyView(mEmptyView)
        }

    }

    /**
     * 获取列表布局   使用者可重写此方法
     */
    open fun getLayoutManager(context: Context?): RecyclerView.LayoutManager? {
        return LinearLayoutManager(context)
    }

    /**
     * 列表的分割线，默认没有
     * 使用者可重写此方法
     */
    open fun itemDivider(): RecyclerView.ItemDecoration? {
        return null
    }

    open override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }

    open override fun setListener() {


    }

    /**
     * Final, so the first load always goes through the helper's reload and uses the setup made in
     * initListItemHelper.
     */
    final override fun firstLoadData() {
        listItemHelper.reload()
    }

    /**
     * 加载完成返回数据更新
     @param data 列表的集合数据
     */
    fun updateData(data: List<T>) {
        listItemHelper.applyData(data)
    }

    /**
     * Arrays are turned into a list so both overloads share the same helper path.
     */
    fun updateData(data: Array<T>) {
        listItemHelper.applyData(data.toList())
    }

    /**
     * 加载失败时设置错误状态
     */
    fun setErrorState() {
        // Only ends the loading state; the data already shown stays as it was.
        listItemHelper.finishLoading()
    }

    fun bindNotNetClickListener() {
        mRefreshTv?.setOnClickListener {
            // The retry tap reloads only when a network is available; otherwise it does nothing.
            if (AppUtils.isNetworkAvailable(BaseApp.getContext())) {
                firstLoadData()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
