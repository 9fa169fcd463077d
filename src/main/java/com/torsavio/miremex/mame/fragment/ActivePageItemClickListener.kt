/*
 * Turns a tap on the user area of a chat row into a seat click. It reads the sender's id and
 * nickname from the ChatMessage at that position, wraps them as a PlayerInfo in a new SeatMessage,
 * and passes it with the tapped view to the presenter.
 */
package com.torsavio.miremex.mame.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torsavio.miremex.mame.R
import com.torsavio.miremex.mame.dialog.adpater.GameImAdapter
import app.proto.ChatMessage
import app.proto.PlayerInfo
import app.proto.SeatMessage

class ActivePageItemClickListener(
    private val imAdapter: GameImAdapter, private val fragment: EmulatorUIFragment
) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.vInteractiveItemUser) {
            val seatMessage = SeatMessage()
            val playerInfo = PlayerInfo()
            // Assumes every item in imAdapter is a ChatMessage; position indexes imAdapter, not
            // the adapter argument.
            playerInfo.accountId = (imAdapter.getItem(position) as ChatMessage).userInfo.userId
            playerInfo.playerName = (imAdapter.getItem(position) as ChatMessage).userInfo.nickname
            seatMessage.player = playerInfo
            fragment.mPresenter?.clickSeatView(seatMessage, view)
        }
    }
}
