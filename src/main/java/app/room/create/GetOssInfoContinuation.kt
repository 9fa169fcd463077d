/*
 * Requests public OSS credentials for the signed-in user and passes them with the room code to the
 * view; a response without a body becomes a toast of its error message.
 */
package app.room.create

import app.service.ServiceLocator
import app.rpc.ext.OssExtRequest
import app.user.UserService
import net.soltetix.UserTokenInfo

suspend fun RoomCreatePresenter.getOssInfo(roomCode: String) {
    var userId = ServiceLocator.get(UserService::class.java).getUserSession()?.uid
    // With no user session the request still goes out with user id 0.
    if (userId == null) userId = 0
    val userTokenInfo = UserTokenInfo()
    userTokenInfo.userId = userId!!
    val checkGetAppApi = OssExtRequest.FetchPublicOssSts(userTokenInfo).requestNetOnly()
    if (checkGetAppApi.hasBody()) {
        val bean = checkGetAppApi.body
        if (bean != null) {
            view?.showMemberInfo(bean, roomCode)
        }
    } else {
        toast(checkGetAppApi.error?.message.toString())
    }
}
