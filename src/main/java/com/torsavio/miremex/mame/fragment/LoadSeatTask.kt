/*
 * Fetches the room's seats on the presenter's main scope, stores them on the room info, then
 * refreshes the two player seats or the non-play seat list.
 */
package com.torsavio.miremex.mame.fragment

import app.proto.RoomInfo3
import app.rpc.ext.RoomExtApi
import kotlinx.coroutines.launch

/**
 * 向服务器请求麦序信息
 */
class LoadSeatTask(private val presenter: EmulatorPresenter) :  Runnable {

    override fun run() {
        presenter.mainScope.launch {
            val request = RoomInfo3().apply {
                roomId = presenter.mRoomId
            }
            val resp = RoomExtApi.GetRoomSeatInfo(request).requestNetOnly()
            // A response without a body leaves seats and views unchanged.
            resp.body?.let { res ->
                presenter.mRoomInfo?.seats = res.seats
                if (presenter.isPvp) {
                    // In PVP mode the first two seats are taken as player 1 and player 2.
                    val p1 = res.seats[0]
                    val p2 = res.seats[1]
                    presenter.updateP1(p1)
                    presenter.updateP2(p2)
                    presenter.view?.updateScore()
                } else
                    presenter.view?.showNonPlaySeatList(res.seats.toList())

                presenter.updateHasPlayerInSeat()
            }
        }
    }
}
