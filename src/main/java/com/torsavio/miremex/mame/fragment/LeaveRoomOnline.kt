/*
 * Sends an online leave request for the given room and ignores the response.
 */
package com.torsavio.miremex.mame.fragment

import app.net.api.LeaveRoomRequest
import app.proto.OnlineLeaveRequest

/**
 * 在线离开房间
 */
suspend fun leaveRoomOnline(roomId :Long){
    val request = OnlineLeaveRequest().apply {
        this.roomId = roomId
    }
    LeaveRoomRequest(request).requestNetOnly()
}
