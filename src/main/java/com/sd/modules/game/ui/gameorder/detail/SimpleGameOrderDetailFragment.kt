/*
 * Shows a game order as a paged list of games under a plain header with a rounded cover, the
 * collection name and counts. As in GameOrderDetailFragment, onAttach reads the id from the
 * arguments, loadData sends it to GameOrderDetailPresenter, and showList fills the header before
 * updateData takes the items. Tapping a row opens the game's detail route. The edit icon opens a
 * hint dialog whose first button opens GameOrderDialog for the game and order, and whose second
 * button calls the presenter's favorGame. The empty view's button posts GoToMainEvent and closes
 * the activity.
 */
package com.sd.modules.game.ui.gameorder.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sd.modules.common.base.fragment.BaseListFragment
import com.sd.modules.common.widget.CommonTitleBar
import com.sd.modules.game.R
import com.sd.modules.game.ui.gameorder.dialog.GameOrderDialog
import com.sd.modules.game.ui.gameorder.dialog.GameOrderHandleHintDialog
import com.sd.service.api.game.event.GoToMainEvent
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.alibaba.android.arouter.launcher.ARouter
import app.core.CoreUtils
import app.game.gameorder.detail.DetailSection
import app.game.gameorder.detail.GameOrderDetailPresenter
import app.image.ProxyImageLoader
import app.proto.GameOrderItem
import app.proto.UserProfile

class SimpleGameOrderDetailFragment: BaseListFragment<DetailSection, GameOrderDetailPresenter, GameOrderItem>(), DetailSection {
    /**
     * Id of the order being shown. It is 0 when no arguments were given, and every presenter call
     * uses it.
     */
    private var gameOrderId: Long = 0


    companion object {
        const val DEFAULT_FLAG = 0
    }

    private val adapter by lazy {
        SimpleGameOrderDetailAdapter()
    }

    override fun createPresenter() = GameOrderDetailPresenter()

    override fun getContentViewId() = R.layout.game_simple_game_order_detail_fragment

    override fun clear() {
        refresh()
    }

    /**
     * The base list calls this per page, and the stored order id is added so the presenter loads
     * this order's games.
     */
    override fun loadData(pageSize: Int, pageIndex: Int) {
        mPresenter?.getList(gameOrderId, pageSize, pageIndex)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            // A missing key leaves the id at 0.
            gameOrderId = it.getLong("GAME_ORDER_ID")
        }
    }

    override fun showList(gameOrderInfo: Array<GameOrderItem>, userProfile: UserProfile) {
        userProfile?.apply {
            base?.apply {
                // Loads the cover into the header image with a corner radius of 8.
                ProxyImageLoader.INSTANCE.loadRounded(requireView().findViewById<ImageView>(R.id.ivImage), collectionIcon, 8)
                requireView().findViewById<TextView>(R.id.tvName).text = collectionName
                // Counts are shown in full here, so 12345 stays 12345, unlike the 万 abbreviation
                // in GameOrderDetailFragment.
                requireView().findViewById<TextView>(R.id.tvSimpleDesc).text = relatedGames.toString() + "个游戏 · " + followedCount.toString() + "人关注"
            }
        }
        updateData(gameOrderInfo)
    }

    override fun refresh() {
        listItemHelper.reload()
    }

    override fun setListener() {
        // Only taps on the edit icon do anything; other child views are ignored.
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Looks up the row in this fragment's own adapter by position, not in the
                // listener's adapter parameter.
                val info = this@SimpleGameOrderDetailFragment.adapter.getItem(position) as GameOrderItem
                when(view.id) {
                    R.id.ivEdit -> activity?.also { ctx ->
                        GameOrderHandleHintDialog().apply {
                            listener = object : GameOrderHandleHintDialog.ActionListener {
                                override fun onFirstButtonClick(dialog: GameOrderHandleHintDialog) {
                                    // Sends the row's game id and the current order id to
                                    // GameOrderDialog, which is shown on the parent fragment
                                    // manager.
                                    GameOrderDialog(info.base!!.gameId, this@SimpleGameOrderDetailFragment.gameOrderId)
                                        .show(this@SimpleGameOrderDetailFragment.parentFragmentManager, "")
                                }

                                override fun onSecondButtonClick(dialog: GameOrderHandleHintDialog) {
                                    // Sends the same game and order id pair to the presenter's
                                    // favorGame.
                                    mPresenter?.favorGame(info.base!!.gameId, this@SimpleGameOrderDetailFragment.gameOrderId)
                                }
                            }
                            // The two button labels are passed as arguments under the keys
                            // firstBtnTxt and secondBtnTxt.
                            arguments = Bundle().apply {
                                putString("firstBtnTxt", "移动到其他游戏单")
                                putString("secondBtnTxt", "取消收藏")
                            }
                        }.show(ctx.supportFragmentManager, GameOrderHandleHintDialog::class.java.simpleName)
                    }
                }
            }

        })
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val info = this@SimpleGameOrderDetailFragment.adapter.getItem(position) as GameOrderItem
                // Rows without base do nothing; otherwise the /game/detail route opens with gameId
                // as a long extra.
                info.base?.apply {
                    // Open the game detail page
                    ARouter.getInstance().build("/game/detail").apply {
                        // greenChannel makes ARouter skip its interceptors for this navigation.
                        greenChannel()
                        extras.putLong("gameId", gameId)
                    }.navigation()
                }
            }

        })
    }

    override fun setView() {
        // Sets the title bar's text to "我的游戏单".
        requireView().findViewById<CommonTitleBar>(R.id.tvGameOrder).titleView.text = "我的游戏单"
        // Inflated without a parent and handed to the base list as mEmptyView. Its button is made
        // visible because the layout starts with it hidden or in an unknown state.
        mEmptyView = LayoutInflater.from(activity).inflate(R.layout.follow_game_order_empty_view, null)?.apply {
            findViewById<TextView>(R.id.tvContent).text = "还没收藏游戏\n 去找点游戏玩玩吧"
            findViewById<TextView>(R.id.tvGoToSee).apply {
                visibility = View.VISIBLE
            }.apply {
                setOnClickListener {
                    // Posts GoToMainEvent on the app's event channel and then closes this
                    // activity.
                    CoreUtils.post(GoToMainEvent())
                    activity?.finish()
                }
            }

        }
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Connects the refresh layout, list and adapter to the base list helper, with 20 passed as
        // well, so paging through loadData can start.
        initListItemHelper(refreshLayout, recyclerView, adapter, 20)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
