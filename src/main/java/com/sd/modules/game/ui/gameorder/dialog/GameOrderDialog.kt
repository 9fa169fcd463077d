/*
 * Shows a bottom dialog that lists the user's collections for one game, 20 per page, and lets the
 * user pick collections to submit through ProcessGameToCollection. The collection the dialog was
 * opened from (gameOrderId) is sent as fromId. orderItems is the list the adapter is bound to, so
 * loadOrders and the create callback change it in place and then notify the adapter. The adapter's
 * selectedItems and disabledItems decide what tvFinish sends: selected items minus disabled ones.
 * All requests run in a MainScope that onDismiss cancels, and each dismissal posts an
 * UpdateGameDetailEvent for gameId.
 */
package com.sd.modules.game.ui.gameorder.dialog

import app.service.ServiceLocator
import app.util.AppUtils
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.core.CoreUtils
import app.proto.UserGameRequest
import app.rpc.ext.GameExtRequest
import app.user.UserService
import app.proto.CollectionInfo
import app.proto.GameRoomInfo
import app.proto.GameSelection
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.sd.modules.common.base.SelfBaseDialog
import com.sd.modules.game.R
import com.sd.service.api.game.event.UpdateGameDetailEvent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class GameOrderDialog : SelfBaseDialog {
    /**
     * gameId and gameOrderId are filled from the arguments Bundle in onCreate, so the no-arg
     * constructor path gets them too.
     */
    var gameId: Long = 0
    var gameOrderId: Long = 0
    constructor() : super()

    val adapter = GameOrderItemAdapter()
    val orderItems: MutableList<GameRoomInfo> = mutableListOf()

    /**
     * Current 1-based page; onLoadMore pre-increments it, while refresh and edits reset it to 1.
     */
    var page = 1

    /**
     * Main-dispatcher coroutines let loadOrders and the submit handler touch views directly after
     * their network calls.
     */
    private val scope = MainScope()
    var userId: Long = 0

    /**
     * Values go into arguments rather than straight into fields, because onCreate reads them back
     * from there.
     */
    constructor(gameId: Long, gameOrderId: Long) : this() {
        val bundle = Bundle()
        bundle.putLong("gameId", gameId)
        bundle.putLong("gameOrderId", gameOrderId)
        arguments = bundle
    }

    override fun getContentViewId() = R.layout.game_order_dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also {
            gameId = it.getLong("gameId")
            gameOrderId = it.getLong("gameOrderId")
        }
        // Falls back to 0 when there is no user session; that 0 is then sent as userId in
        // loadOrders.
        userId = ServiceLocator.getService(UserService::class.java).userSession?.uid ?: 0L

    }

    override fun setDialogGravity()= Gravity.BOTTOM

    override fun onDismiss(di: DialogInterface) {
        // Cancels coroutines launched by loadOrders and the submit click, so they are tied to the
        // dialog's lifetime.
        scope.cancel()
        // Posted on every dismissal, whether from ivBack, a successful submit or any other close.
        CoreUtils.post(UpdateGameDetailEvent(gameId))
        super.onDismiss(di)
    }

    override fun setListener() {
        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            dismiss()
        }
        val tvNew = requireView().findViewById<TextView>(R.id.tvNew)

        tvNew.setOnClickListener {
            // Passing "" as the order name puts GameOrderHandleDialog in create mode.
            GameOrderHandleDialog(object : GameOrderHandleDialog.GameOrderHandleListener {
                override fun onCreated(view: View, collection: CollectionInfo) {
                    this@GameOrderDialog.view?.findViewById<ConstraintLayout>(R.id.clEmpty)?.visibility = View.GONE
                    // The new collection is wrapped in a GameRoomInfo, put at index 0 and marked
                    // selected but not disabled, so a following tvFinish submits it.
                    val gameRoomInfo = GameRoomInfo()
                    gameRoomInfo.base = collection
                    gameRoomInfo.isGameIn = true
                    orderItems.add(0, gameRoomInfo)
                    this@GameOrderDialog.adapter.selectedItems.add(gameRoomInfo)
                    this@GameOrderDialog.adapter.notifyDataSetChanged()
                }

                override fun onEdited(view: View) {
                    // After a rename, page 1 is reloaded; loadOrders clears orderItems for page 1,
                    // which replaces the list.
                    page = 1
                    loadOrders(page)
                }

            }, "", gameOrderId).show(parentFragmentManager, "")

        }

        val tvFinish = requireView().findViewById<TextView>(R.id.tvFinish)
        tvFinish.setOnClickListener {
            // only the items newly selected in this dialog are submitted
            val selected = adapter.selectedItems.subtract(adapter.disabledItems)
            // Example: selected items with collection ids 5, 9 and 12 and disabled id 5 give
            // selectedIds [9, 12].
            val request = GameSelection()

            val collectionIds = arrayListOf<Long>()
            selected.map {
                collectionIds.add(it.base.collectionId)
            }
            request.gameId = gameId
            request.fromId = gameOrderId
            request.selectedIds = collectionIds.toLongArray()

            // Only a response with a body counts as success, which closes the dialog; otherwise
            // the error message is toasted and the dialog stays open.
            scope.launch {
                val res = GameExtRequest.ProcessGameToCollection(request).requestNetOnly()
                if (res.hasBody()) {
                    AppUtils.showToast("操作成功")
                    dismiss()
                } else {
                    AppUtils.showToast(res.error?.message)
                }
            }
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // ++page updates the field before the call, so after page 1 the next load asks for
                // page 2.
                loadOrders(++page)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                loadOrders(page)
            }
        })
    }

    private fun loadOrders(page: Int) {
        scope.launch {
            val query = UserGameRequest().apply {
                this.gameId = this@GameOrderDialog.gameId
                this.page = page
                this.size = 20
                this.type = 1
                this.userId = this@GameOrderDialog.userId
            }
            val fullResult = GameExtRequest.GetUserCollections(query).requestNetOnly()
            // The refresh or load-more indicator is stopped before the result is checked, so it
            // ends on failure as well.
            val smartRefreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            if (page == 1) {
                smartRefreshLayout.finishRefresh()
            } else {
                smartRefreshLayout.finishLoadMore()
            }
            if (fullResult.hasBody()) {
                if (page == 1) {
                    // Page 1 replaces the list and later pages append; e.g. page 2 adds up to 20
                    // more after the first 20.
                    orderItems.clear()
                }
                orderItems.addAll(fullResult.body?.items ?: arrayOf())
                adapter.setNewInstance(this@GameOrderDialog.orderItems)

                // the order the dialog was opened from starts out selected
                if (page == 1)
                    // Matching is by collectionId and only on page 1, so an opening order that is
                    // not among the first 20 is never preselected.
                    orderItems.find { it.base.collectionId == gameOrderId }?.also {
                        this@GameOrderDialog.adapter.selectedItems.add(it)
                    }

                // Only the order the dialog was opened from becomes disabled, so items picked before
                // a reload can still be submitted.
                adapter.disabledItems.addAll(this@GameOrderDialog.adapter.selectedItems.filter { it.base.collectionId == gameOrderId })
                // Redraws rows after selectedItems and disabledItems change, because those sets
                // are not part of orderItems.
                adapter.notifyDataSetChanged()
            } else {
                AppUtils.showToast(fullResult.error?.message)
            }
        }
    }

    override fun setView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@GameOrderDialog.context)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // The empty orderItems is bound first, and the loadOrders call that follows fills it
            // in place.
            adapter = this@GameOrderDialog.adapter
        }.also { adapter.setNewInstance(orderItems) }
        loadOrders(page)
    }
}
