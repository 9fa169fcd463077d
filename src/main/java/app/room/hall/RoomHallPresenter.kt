/*
 * Presenter for the room hall that loads pages of home-page rooms and requests quick joins, each
 * in a mainScope coroutine that reports to the attached view. Room-list failures with error code
 * -1 show a no-connection state, and other failures show an empty state plus a toast. A LoadStateB
 * event reloads the first page of 20 rooms.
 */
package app.room.hall

import app.game.load.state.LoadStateB
import app.proto.GameIdsByCat
import app.proto.GetHomePageRoomListV2Request
import app.rpc.ext.RoomExtApi
import com.sd.modules.common.base.SelfBasePresenter
import com.sd.modules.common.base.bean.UserVerifiedInfoBean
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoomHallPresenter : SelfBasePresenter<RoomHallView>() {

    /**
     * Category filter kept across calls; when set it is copied into every home-page request, apart
     * from the catId parameter.
     */
    var catId: Long? = null

    /**
     * 加载首页房间列表
     */
    fun getHomePageRoomListV2(
        page: Int,
        pageSize: Int,
        catId: Long? = null,
        time: String? = null
    ) {
        val getHomePageRoomListV2Request = GetHomePageRoomListV2Request()
        getHomePageRoomListV2Request.page = page
        getHomePageRoomListV2Request.pageSize = pageSize
        this.catId?.let {
            getHomePageRoomListV2Request.catId = it
        }
        // The catId parameter is sent as the single entry of gameIds, not as the request's catId.
        catId?.let {
            getHomePageRoomListV2Request.gameIds = longArrayOf(it)
        }

        mainScope.launch {
            val roomList = RoomExtApi.GetHomePageRoomListV2(getHomePageRoomListV2Request)
                .requestNetOnly()
            // Loading is hidden before the result is checked, so it ends on success and on failure
            // alike.
            view?.hideLoading()
            if (roomList.hasBody()) {
                val bean = roomList.body
                if (bean != null) {
                    view?.showRoomResult(bean)
                }
            } else {
                if (roomList.error?.errorCode == -1) {
                    view?.noInternetConnection()
                } else {
                    view?.showEmptyState()
                    toast(roomList.error?.message ?: "")
                }
            }
        }
    }

    /**
     * 快速加入房间
     */
    fun getQuickJoin(bean: UserVerifiedInfoBean, gameId: Long?, catId: Long?) {
        mainScope.launch {
            val getAppApi = GameIdsByCat()
            // A null gameId or catId leaves that request field at its default.
            if (gameId != null) {
                getAppApi.gameIds = longArrayOf(gameId)
            }
            if (catId != null) {
                getAppApi.catId = catId
            }

            val checkGetAppApi = RoomExtApi.QuickJoin(getAppApi).requestNetOnly()
            if (checkGetAppApi.hasBody()) {
                val response = checkGetAppApi.body
                if (response != null) {
                    view?.showRoomInfo(response, bean)
                }
            } else {
                // error code 30051 is handed to the view instead of being toasted
                if (checkGetAppApi.error?.errorCode == 30051) {
                    view?.hideLoading2()
                } else {
                    toast(checkGetAppApi.error?.message ?: "")
                }
            }
        }
    }

    /**
     * Delivered on the main thread by EventBus, and only while this presenter is registered with
     * the bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUser(event: LoadStateB) {
        getHomePageRoomListV2(1, 20)
    }
}
