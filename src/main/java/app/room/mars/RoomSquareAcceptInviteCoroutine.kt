/*
 * Accepts an invite, and on success launches a separate room-info fetch that shows the verified
 * view. On failure it either opens the room detail page or toasts the error.
 */
package app.room.mars

import app.proto.RoomIdRequest
import app.proto.RoomRequest4
import app.rpc.ext.RoomExtApi
import com.sd.modules.common.base.bean.UserVerifiedInfoBean
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.launcher.ARouter

suspend fun MarsSquarePresenter.acceptInvite(request: RoomRequest4,roomId:Long,user: UserVerifiedInfoBean) {
    val result = RoomExtApi.AcceptInvite(request).requestNetOnly()
    if(result.hasBody()) {
        result.body?: return
        //房间信息
        RoomIdRequest().apply {
            this.roomId = roomId
        }.also {
            // Launched on mainScope, so enterRoom runs as its own coroutine instead of inside this
            // call.
            mainScope.launch {
                enterRoom(it, user)
            }
        }
    }else {
        // Only this error code opens the detail page; any other failure shows the message, or an
        // empty toast if there is none.
        if (result.error?.errorCode==20011){
            // open the room detail page for this room
            ARouter.getInstance().build("/room/detail").apply {
                greenChannel()
                extras.putLong("room_id",roomId)
                greenChannel()
            }.navigation()
        }else{
            toast(result.error?.message ?: "")
        }
        return
    }

}
