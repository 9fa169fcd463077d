package app.ui.gamedetail

import app.service.ServiceLocator
import app.proto.GameUserInfo
import app.rpc.ext.GameExtRequest
import game.live.view.empty.LiveEmpty
import app.user.UserService
import com.sd.modules.common.base.SelfBasePresenter
import com.sd.service.api.game.event.UpdateGameDetailEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GameDetailPresenter : SelfBasePresenter<GameDetailActivityView>() {

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    fun loadGameDetail(gameId: Long) {
        view?.showLoading()
        val request = GameUserInfo().apply {
            this.gameId = gameId
            // With no signed-in session the request is sent with user id 0.
            userId =  ServiceLocator.getService(UserService::class.java).userSession?.uid ?: 0
        }
        mainScope.launch {
            val res = GameExtRequest.GetGameDetailInfo(request).requestNetOnly()
            // Loading is hidden whether or not the request succeeded.
            view?.hideLoading()
            if (res.hasBody) {
                res.body?.let { view?.showHeader(it) }
            }
        }
    }

    fun loadHotComments(gameId: Long) {
        view?.showLoading()
        val request = GameUserInfo().apply {
            this.gameId = gameId
            // Falls back to user id 0 when there is no session.
            userId =ServiceLocator.getService(UserService::class.java).userSession?.uid ?: 0
        }
        mainScope.launch {
            val res = GameExtRequest.GetHotComments(request).requestNetOnly()
            view?.hideLoading()
            if (res.hasBody) {
                // Hot comments are shown through showPriceInfo.
                res.body?.let { view?.showPriceInfo(it) }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishEvent(event:DetailPlaceholder){
        view?.showEmpty()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentClick(event:LiveEmpty){
        view?.hideLoading3()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDetail(event: UpdateGameDetailEvent) {
        loadGameDetail(event.gameId)
    }
}
