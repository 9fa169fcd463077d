package app.room.mars

import app.proto.RoomIdRequest
import app.rpc.ext.RoomExtApi
import com.sd.modules.common.base.bean.UserVerifiedInfoBean

/**
 * Fetches room info for the given request, then passes it with the user to showVerified.
 */
suspend fun MarsSquarePresenter.enterRoom(request: RoomIdRequest, user: UserVerifiedInfoBean) {
    val result2 = RoomExtApi.GetRoomInfo(request).requestNetOnly()
    if (!result2.hasBody()) {
        toast(result2.error?.message ?: "")
        return
    }
    // A null body exits without a toast.
    val d = result2.body ?: return
    view?.showVerified(d, user)
}
