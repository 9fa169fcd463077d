/*
 * Fetches info for the room being entered and passes it, with the caller's verified user, to the
 * view; failures toast the error.
 */
package app.room.mars

import app.proto.RoomIdRequest
import app.rpc.ext.RoomExtApi
import com.sd.modules.common.base.bean.UserVerifiedInfoBean

suspend fun MarsSquarePresenter.enterRoom(request: RoomIdRequest, user: UserVerifiedInfoBean) {
    val result = RoomExtApi.GetRoomInfo(request).requestNetOnly()
    if (!result.hasBody()) {
        toast(result.error?.message ?: "")
        return
    }
    val body = result.body ?: return
    view?.showVerified(body, user)
}
