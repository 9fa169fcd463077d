/*
 * Drives a user detail screen. loadDetail fetches the profile and then the game count on the IO
 * dispatcher, and reports both to an ItemActionListener view. Removing a friend and requesting a
 * friend are handed to the action classes, which call back into this presenter's toast and view.
 * An EventBus subscription reloads the details of the session user.
 */
package app.user.history

import app.service.ServiceLocator
import app.proto.UserId
import app.proto.UserPairRequest
import app.rpc.ext.GameExtRequest.GetUserGameNums
import app.rpc.ext.UserRequest.GetUserProfileRequest
import app.user.UserService
import com.sd.modules.common.base.SelfBasePresenter
import com.sd.service.api.home.event.RefreshUserEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserDetailPresenter : SelfBasePresenter<ItemActionListener>() {
    fun loadDetail(userId:Long){
        mainScope.launch {
            val userRequest = UserPairRequest()
            userRequest.userId = userId
            // Without a session, the current user id falls back to 0.
            userRequest.curUserId = ServiceLocator.getService(UserService::class.java)
                .getUserSession()?.uid?:0
            val result = withContext(Dispatchers.IO){
                GetUserProfileRequest(userRequest).requestNetOnly()
            }
            val gameRequest = UserId()
            gameRequest.userId = userId
            // This request starts only after the profile request returns. Both results are checked
            // afterwards, so a failure of one does not keep the other from reaching the view.
            val pageInfo = withContext(Dispatchers.IO){
                GetUserGameNums(gameRequest).requestNetOnly()
            }
            if (result.hasBody()){
                result.body?.also {
                    if (it.info != null){
                        view?.onItemAction(it.info,it.friendType)
                    }else{
                        toast("用户信息异常")
                        view?.onEmpty()
                    }
                }
            }else{
                toast(result.error?.message.toString())
            }
            if (pageInfo.hasBody()){
                pageInfo.body?.also {
                    view?.onPageSelected(it.nums)
                }
            }else{
                toast(pageInfo.error?.message.toString())
            }
        }
    }

    fun delFriend(friendId: Long) {
        mainScope.launch { DelFriendAction(this@UserDetailPresenter, friendId).delFriend() }
    }

    fun reqAddFriend(applyUserId: Long) {
        mainScope.launch { ReqAddFriendAction(this@UserDetailPresenter, applyUserId).reqAddFriend() }
    }

    /**
     * 用户数据变化时重新加载当前用户详情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUser(event:RefreshUserEvent){
        // Reloads the signed-in user's own details, not the user that was last loaded. Nothing
        // happens when there is no session.
        ServiceLocator.getService(UserService::class.java).getUserSession()?.also {
            loadDetail(it.uid)
        }
    }
}
