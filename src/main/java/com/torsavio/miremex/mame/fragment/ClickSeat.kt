/*
 * Checks the friend relation for a clicked seat, then opens the user options dialog with that flag
 * and the presenter's role; a failed check shows a toast with the error message instead.
 */
package com.torsavio.miremex.mame.fragment

import android.view.View

import app.proto.CheckUserRequest
import app.proto.SeatMessage
import app.rpc.ext.UserRequest

suspend fun EmulatorPresenter.clickSeat(
    checkRequest: CheckUserRequest,
    item: SeatMessage,
    seatView: View,
) {
    val result = UserRequest.CheckUserFriendRelRequest(checkRequest).requestNetOnly()
    if (result.hasBody()) {
        result.body?.let {
            val isFriend = it.rel.type == 1
            view?.emulatorDialogHelper?.showUserOptDialog(seatView, item, isMasterRole, isFriend)
        }
    } else {
        toast(result.error?.message ?: "")
    }
}
