/*
 * Shows a paged list of game lists, either the user's own or the followed ones, and lets the owner
 * edit or delete an entry. newInstance stores the list type, user id and a hint text in the
 * arguments, and onAttach copies them into fields. setView wires the empty view and list helper
 * and works out isSelf. loadData asks GameDetailPresenter for a page, and results come back
 * through showItems, which also pushes isSelf into the adapter. Tapping an item's edit icon opens
 * a two-button dialog: one button leads to an edit dialog that reloads the list on success, the
 * other to a delete confirmation.
 */
package com.sd.modules.game.ui.gameorder

import app.service.ServiceLocator
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sd.modules.common.base.dialog.TwoBtnNormalDialog
import com.sd.modules.common.base.fragment.BaseListFragment
import com.sd.modules.common.widget.ItemDivider
import com.sd.modules.game.R
import com.sd.modules.game.ui.gameorder.dialog.GameOrderHandleDialog
import com.sd.modules.game.ui.gameorder.dialog.GameOrderHandleHintDialog
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import app.game.order.GameDetailPresenter
import app.game.order.DetailListView
import com.dalvenix.core.ui.mvp.BasePresenter
import app.proto.CollectionInfo
import app.proto.GameRoomInfo
import app.user.UserService

class GameOrderFragment : BaseListFragment<DetailListView, GameDetailPresenter, GameRoomInfo>(), DetailListView{
       var isSelf = false
       var showOwnList = false
       var userId = 0L
       val adapter = GameOrderAdapter()
       var failFixHint = ""
    /**
     * Keeps a reference to the fragment so nested dialog listeners can reach its presenter and
     * refresh. Only clicks on ivEdit are handled; other child views fall through the when and do
     * nothing.
     */
    private class ItemChildClickListener(val fragment: GameOrderFragment) : OnItemChildClickListener {
        override fun onItemChildClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            when (view.id){
                R.id.ivEdit -> {
                    // The cast relies on the adapter's rows being GameRoomInfo, the item type
                    // given to BaseListFragment.
                    val item = adapter.getItem(position) as app.proto.GameRoomInfo
                    // If the fragment is no longer attached to an activity, activity is null and
                    // no dialog is shown.
                    fragment.activity?.let {
                        val listener = GameOrderHandleHintListener(it,this,item)
                        val dialog = GameOrderHandleHintDialog()
                        dialog.listener = listener
                        dialog.arguments = Bundle().apply {
                            putString("firstBtnTxt","编辑")
                            putString("secondBtnTxt","删除")
                        }
                        dialog.show( it.supportFragmentManager, GameOrderHandleHintDialog::class.java.simpleName)
                    }
                }
            }
        }

        /**
         * Captures the tapped row's item together with the activity and the outer listener, so the
         * dialog callbacks act on that exact row even after the list changes.
         */
        private class GameOrderHandleHintListener(
            private val activity: FragmentActivity,
            val itemListener :ItemChildClickListener,
            private val item: app.proto.GameRoomInfo
        ): GameOrderHandleHintDialog.ActionListener {
            /**
             * The second button does not delete at once; it opens a confirmation whose left button
             * only dismisses.
             */
            override fun onSecondButtonClick(dialog: GameOrderHandleHintDialog) {
                TwoBtnNormalDialog.Builder.buildByParams(
                    activity,
                    "删除游戏单",
                    "是否确定删除该游戏单",
                    "取消",
                    "确定",
                    true,
                    object : TwoBtnNormalDialog.OnBtnClickListener() {
                        override fun clickLeftBtn(dialog: TwoBtnNormalDialog, v: View): Boolean {
                            dialog.dismiss()
                            return super.clickLeftBtn(dialog, v)
                        }

                        // Deletion goes through the presenter by the row's collectionId. If
                        // mPresenter is null, the safe call skips the delete but the dialog still
                        // closes.
                        override fun clickRightBtn(dialog: TwoBtnNormalDialog, v: View): Boolean {
                            (itemListener.fragment.mPresenter as GameDetailPresenter?)?.delGameOrderList(item.base.collectionId)
                            dialog.dismiss()
                            return super.clickRightBtn(dialog, v)
                        }
                    })
            }

            /**
             * Opens the edit dialog with the row's current name and collection id. Only onEdited
             * has an effect, and it reloads the whole list rather than patching the single row.
             */
            override fun onFirstButtonClick(dialog: GameOrderHandleHintDialog) {
                val listener = object : GameOrderHandleDialog.GameOrderHandleListener{
                    override fun onCreated(view: View, collectionInfo: CollectionInfo) {
                       return
                    }

                    override fun onEdited(view: View) {
                        itemListener.fragment.refresh()
                    }
                }
                GameOrderHandleDialog(listener,item.base.collectionName,item.base.collectionId).show(itemListener.fragment.parentFragmentManager,"")
            }
        }

    }



    companion object{
        /**
         * param: showOwnList 是否展示自己的游戏单
         * param: userId 要查询的userID
         * */
        fun newInstance(showOwnList: Boolean, userId: Long, gameOrderListFailFix: String): GameOrderFragment {
            // These argument keys must match the ones read back in onAttach; a mismatch leaves the
            // fields at their defaults.
            return GameOrderFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("TYPE", showOwnList)
                    putLong("USER_ID",userId)
                    putString("GAME_ORDER_LIST_FAIL_FIX",gameOrderListFailFix)
                }
            }
        }

        const val DEFAULT_VALUE = 0
    }




    override fun createPresenter(): GameDetailPresenter {
        return GameDetailPresenter()
    }

    override fun getContentViewId(): Int = R.layout.game_fragment_game_order

    override fun itemDivider(): RecyclerView.ItemDecoration? {
        return context?.let { ItemDivider(context, ContextCompat.getColor(it, R.color.color_f0f2f2),1,0.5f) }?.apply {
            setStartOffset(20)
        }
    }

    /**
     * The paging values come straight from the list helper. userId and showOwnList were set from
     * the arguments in onAttach.
     */
    override fun loadData(page: Int, size: Int) {
        /**type
        1 自己的游戏单
        2 关注游戏单
        */
        val type = if(showOwnList) 1 else 2
        (mPresenter as GameDetailPresenter?)?.getGameOrderList(page, size,type,userId)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With no arguments bundle, the fields keep their defaults of 0, false and an empty hint.
        arguments?.apply { 
            userId = getLong("USER_ID")
            showOwnList = getBoolean("TYPE")
            failFixHint = getString("GAME_ORDER_LIST_FAIL_FIX")!!
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun hideLoading() {
    }
    override fun setListener() {
        adapter.setOnItemChildClickListener(ItemChildClickListener(this))
    }

    override fun showLoading() {
    }

    override fun noInternetConnection() {

    }

    override fun setView() {
        mEmptyView.findViewById<ImageView>(R.id.vContentImg).setImageResource(R.drawable.common_ic_empty)
        // An empty own list shows the hint passed in newInstance below the message. An empty
        // followed list shows a fixed message without the hint.
        mVContentTv.text = if(showOwnList) "暂无游戏单\n\n $failFixHint" else "还没有关注游戏单哦"
        initListItemHelper(
            requireView().findViewById<SmartRefreshLayout>(R.id.rlGameOrder),
            requireView().findViewById<RecyclerView>(R.id.rvGameOrder),
            adapter,
            20
        )
        // Computed for the userId from the arguments. It only takes effect on rows when showItems
        // copies it into adapter.canEdit.
        isSelf = ServiceLocator.getService(UserService::class.java).isSelf(userId)
    }

    /**
     * Used after a successful edit and after a failed load; both reload the list through the
     * helper.
     */
    override fun refresh() {
            listItemHelper.reload()
    }

    override fun onLoadFailed() {
            refresh()
    }

    /**
     * The data is replaced first, then canEdit is set. A full notifyDataSetChanged then rebinds
     * every row so they all use the current flag.
     */
    override fun showItems(js: Array<GameRoomInfo>) {
        updateData(js)
        adapter.canEdit = isSelf
        adapter.notifyDataSetChanged()
    }
}
