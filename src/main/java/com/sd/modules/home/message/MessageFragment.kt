/*
 * Shows a paged list of message items and opens a tapped item in a web page. The base list
 * fragment drives paging: loadData starts a MessageListCoroutine in the presenter's scope. Items
 * that reach the view through showBanner go to updateData, and onLoadFinished reloads the list
 * helper. setView must run before paging, because it is where the refresh layout, RecyclerView and
 * adapter are handed to the helper.
 */
package com.sd.modules.home.message

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sd.modules.common.base.fragment.BaseListFragment
import com.sd.modules.common.widget.ItemDivider
import com.sd.modules.home.R
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.common.util.StatusBarUtil
import app.home.message.MessageListCoroutine
import app.home.message.HomeFeedPresenter
import app.home.message.HomeFeedView
import app.proto.ItemListResponse2
import app.proto.MessageItem
import app.route.RouteUrls
import kotlinx.coroutines.launch

class MessageFragment : BaseListFragment<HomeFeedView, HomeFeedPresenter, MessageItem>(), HomeFeedView {

    /**
     * One adapter instance is used both by the list helper set up in setView and by the click
     * listener attached in setListener.
     */
    private val adapter = MessageAdapter()

    override fun getContentViewId(): Int {
        return R.layout.message_fragment
    }

    override fun createPresenter(): HomeFeedPresenter {
        return HomeFeedPresenter()
    }

    override fun showBanner(response: ItemListResponse2) {
        updateData(response.items)
    }

    /**
     * The presenter itself is passed into the coroutine together with size and page; when
     * mPresenter is null, nothing is requested.
     */
    override fun loadData(page: Int, size: Int) {
        mPresenter?.run {
            mainScope.launch { MessageListCoroutine(this@run, size, page).run() }
        }
    }

    override fun onLoadFinished() {
        listItemHelper.reload()
    }

    /**
     * Returns null while the fragment has no context; otherwise it returns a divider in color_ee
     * with the arguments 1 and .5f as given.
     */
    override fun itemDivider(): RecyclerView.ItemDecoration? {
        context?.run {
            return ItemDivider(this, ContextCompat.getColor(this, R.color.color_ee), 1, .5f)
        }
        return null
    }

    override fun setView() {
        StatusBarUtil.setTranslucentStatus(activity?.window, false)
        val srl = requireView().findViewById<SmartRefreshLayout>(R.id.rlMessage)
        val mList = requireView().findViewById<RecyclerView>(R.id.rvMessage)

        // Connects the refresh layout and the RecyclerView to the shared adapter, with 20 as the
        // last argument to the helper.
        initListItemHelper(srl, mList, adapter, 20)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun setListener() {
        adapter.setOnItemClickListener(ArticleClickListener)
    }

    object ArticleClickListener :
        OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // A contentType of 1 builds an in-app article route, so id 42 gives liteArticle +
            // "42?onlyPage=1"; any other type uses the item's h5Url directly.
            val uri = (adapter.getItem(position) as MessageItem).run {
                if (contentType == 1) {
                    RouteUrls.liteArticle.plus(id).plus("?onlyPage=1")
                } else {
                    h5Url
                }
            }
            // Both kinds of item open the same "/web/path" route, with the URL in extras and an
            // empty title; greenChannel makes ARouter skip its interceptors for this navigation.
            com.alibaba.android.arouter.launcher.ARouter
                .getInstance()
                .build("/web/path")
                .apply {
                    extras.putString("webview_url", uri)
                    extras.putString("webview_title", "")
                    greenChannel()
                    navigation()
                }
        }
    }
}
