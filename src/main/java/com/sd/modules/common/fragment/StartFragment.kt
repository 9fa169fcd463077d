/*
 * Shows four start buttons that all report to one callback, plus a join button labelled with the
 * room count. setView asks StartGamePageCoroutine for the page of the game in the arguments, and
 * showUserInfo is the callback that writes the count.
 */
package com.sd.modules.common.fragment

import android.view.View
import android.widget.TextView
import app.proto.GbaFileItem
import app.proto.RoomInfoResponse
import app.proto.RoomRequest2
import app.vip.ui.ItemClickListener
import app.vip.ui.StartGamePageCoroutine
import app.vip.ui.VipEventPresenter
import app.vip.ui.VipEventView
import com.sd.modules.common.R
import com.sd.modules.common.base.BaseMvpFragment
import com.sd.modules.common.base.bean.VipEvent
import kotlinx.coroutines.launch

/**
 * First page of StartGameDialog: start alone, create a room, join a room or open the save list.
 * Every button is handed to roomClickCallback; the dialog decides what each one does. The start
 * page info (GetStartGamePage) gives the join button its room count.
 */
class StartFragment : BaseMvpFragment<VipEventView, VipEventPresenter>(), VipEventView {

    var roomClickCallback: ItemClickListener<GbaFileItem>? = null

    override fun createPresenter(): VipEventPresenter = VipEventPresenter()

    override fun getContainerViewId(): Int = 0

    override fun getContentViewId(): Int = R.layout.common_fragment_start

    override fun initBefore() {
    }

    override fun findView() {
    }

    override fun setView() {
        val request = RoomRequest2()
        // Without a gameId argument the request sends 0.
        request.gameId = arguments?.getLong("gameId") ?: 0
        mPresenter.mainScope.launch { StartGamePageCoroutine(mPresenter, request).run() }
    }

    override fun setListener() {
        // All four buttons share this listener and pass no item, so the receiver tells them apart
        // by the clicked view's id.
        val click = View.OnClickListener { v -> roomClickCallback?.clickBtn(v, null) }
        for (id in intArrayOf(R.id.vImgStartGame, R.id.vImgCreate, R.id.vImgJoin, R.id.vImgLoadGame)) {
            // A button missing from the layout is skipped rather than failing.
            findViewById(id)?.setOnClickListener(click)
        }
    }

    /**
     * A roomCount of 4 makes the button read 加入房间(4); if the view is absent, nothing is written.
     */
    override fun showUserInfo(record: RoomInfoResponse) {
        (findViewById(R.id.vImgJoin) as TextView?)?.text = "加入房间(${record.roomCount})"
    }

    /** The start page shows nothing that depends on VIP; the dialog hands VIP to the save page. */
    override fun showVipEvent(evevt: VipEvent) {
    }

    override fun needCacheInMemory(): Boolean = false

    override fun onBackPressed(): Boolean = false
}
