package app.room.mars

import app.proto.RoomIdRequest
import app.proto.RoomRequest
import app.rpc.ext.RoomExtApi
import com.sd.modules.common.base.bean.UserVerifiedInfoBean
import kotlinx.coroutines.launch

/**
 * Accepts an invite, then enters the room by roomId; error 20011 opens the room detail page
 * instead of toasting.
 */
suspend fun RoomMarsSquarePresenter.acceptInvite(request: RoomRequest,roomId:Long,user: UserVerifiedInfoBean) {
    val result2 = RoomExtApi.AcceptInvite(request).requestNetOnly()
    if(result2.hasBody()) {
        result2.body?: return
        //房间信息
        RoomIdRequest().apply {
            this.roomId = roomId
        }.also {
            // Entering runs in a new coroutine on mainScope, so this function returns before the
            // room is entered.
            mainScope.launch {
                enterRoom(it, user)
            }
        }
    }else {
        // Any other error code toasts the message; an empty string if there is none.
        if (result2.error?.code==20011){
            // open the room detail page for this room
            d.b.a.a.e.a_2.b().a("/room/detail").apply {
                n = true
                l.putLong("room_id",roomId)
                n = true
            }.b()
        }else{
            toast(result2.error?.message ?: "")
        }
        return
    }

}
