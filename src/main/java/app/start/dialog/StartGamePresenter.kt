/*
 * Drives a game list view in two ways: network calls launched on mainScope report their results to
 * the view, and EventBus handlers on the main thread react to uninstalls, login, logout, order
 * deletion and game launches. The extension functions getHistory, getHistoryList and
 * fetchRecentCollection use the same mainScope and view. Every view access is null-safe, so
 * results or events that arrive with no attached view are dropped.
 */
package app.start.dialog

import app.download.core.AppInstallManager
import app.proto.DelGameRequest
import app.rpc.ext.GameExtRequest
import app.user.model.FlagText
import app.user.model.Payloads.PayloadE
import com.sd.modules.common.base.SelfBasePresenter
import com.sd.modules.common.base.bean.LaunchBean
import com.sd.modules.common.base.bean.UnInstallApkEvent
import com.sd.service.api.game.event.DelGameOrderEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StartGamePresenter : SelfBasePresenter<StartGameView>() {

    /**
     * 删除游戏记录
     */
    fun delGame(gameId: Long, position: Int) {
        mainScope.launch {
            val data = GameExtRequest.GetDeleteGameHistory(
                DelGameRequest().also {
                    it.gameId = gameId
                }
            ).requestNetOnly()

            when {
                // position is not sent to the server; it only tells the view which row to update
                // once the deletion succeeds.
                data.hasBody() -> data.body?.let { view?.showStatus(position) }
                else -> toast(data.error?.message.toString())

            }
        }
    }

    /**监听已安装游戏卸载状态
     * 卸载时从已安装记录中移除该包名，并通知页面更新。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)

    fun onDeleteApkEvent(event: UnInstallApkEvent) {
        AppInstallManager.getInstance().remove(event.pkgName)
        view?.showMessage(event.pkgName)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: PayloadE) {
        view?.onLogin()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogout(text: FlagText) {
        view?.onLogout()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: DelGameOrderEvent) {
        // A DelGameOrderEvent only hides the loading indicator, and the list is not fetched again
        // here.
        view?.hideLoading()
    }

    /** 监听启动游戏事件
     * 指定游戏刷新button
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateButton(bean: LaunchBean) {
        view?.showRemainTime(bean.gameId)
    }

}
