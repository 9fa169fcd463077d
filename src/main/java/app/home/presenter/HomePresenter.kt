/*
 * Drives the home screen. On creation it asks the view for phone permissions, then either loads
 * marquee data for a logged-in user with no cached items or runs the logout path. Every EventBus
 * subscriber here runs on the main thread and turns an app-wide event into a view call,
 * navigation, a broadcast or a network request launched in mainScope. The shared MainHandler goes
 * to the popup task chain started after login. onDestroy cancels the ad scope, resets the app
 * basic manager's common info and retry count, clears the shown flags and drops pending handler
 * messages before the base teardown.
 */
package app.home.presenter

import app.service.ServiceLocator
import android.content.Intent
import android.os.Looper
import advertise.popup.AdRequests
import app.account.identity.DeviceIdProvider
import app.common.util.PrefsHelper2
import app.core.CoreUtils
import app.core.CoreValue
import app.download.core.AppInstallManager
import app.download.core.NetworkStateEvent
import app.lifecycle3.ForegroundState
import app.lifecycle3.ForegroundState.ForegroundToken
import app.logging.Logger
import app.proto.GameBrief
import app.proto.GameInfo4
import app.proto.InfoResponse
import app.proto.StatusResponse
import app.rpc.ext.GameExtRequest
import app.service.impl.app.AppBasicMgr
import app.user.UserService
import app.user.model.IdHolder
import com.torsavio.miremex.mame.dialog.event.LoginSuccessEvent
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.sd.modules.common.base.LoginNavigationCallbackImpl
import com.sd.modules.common.base.SelfBasePresenter
import com.sd.modules.common.base.dialog.ClickOnlineGameEvent
import com.sd.modules.common.base.dialog.ClickToCreateRoomEvent
import com.sd.modules.home.ui.HomeActivity
import com.sd.service.api.game.event.FilterGameEvent
import com.sd.service.api.game.event.GoToMainEvent
import com.sd.service.api.game.event.ShowMarqueeEvent
import com.sd.service.api.game.event.UpdateMarqueeEvent
import com.sd.service.api.home.event.LockTabEvent
import com.sd.service.api.home.event.ShowRedPointEvent
import com.dalvenix.core.app.BaseApp
import home.task.popup.AdTask
import home.task.popup.MemberTask
import home.task.popup.VersionTask
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomePresenter : SelfBasePresenter<HomeView>() {

    /**
     * Handed to the popup tasks built in startTimedTask. onDestroy removes every pending callback
     * and message on it.
     */
    val handler = MainHandler(Looper.getMainLooper())

    override fun onCreate() {
        super.onCreate()
        view?.also {
            it.requestPhonePermissions()
        }
        val rm = ServiceLocator.getService(UserService::class.java)
        // Only a logged-in user whose cached items are null or empty triggers a marquee load. A
        // logged-out user instead has onLogout run on the login manager, if one exists.
        if (rm.isLogin()) {
            val appBasicMgr = ServiceLocator.getService(DeviceIdProvider::class.java)?.appBasicMgr
            // The nullable cast turns a missing service or manager into null cachedItems, which
            // counts as empty and so triggers the load.
            val cachedItems = (appBasicMgr as AppBasicMgr?)?.cachedItems
            if (cachedItems == null || cachedItems.isEmpty()) {
                mainScope.launch { MarqueeDataLoader(this@HomePresenter).loadMarqueeData() }
            }
        } else {
            rm.loginManager?.also {
                it.onLogout()
            }
        }
    }

    override fun onDestroy() {
        // Cancels the shared AdRequests scope, so its running coroutines stop, and any launched in
        // it afterwards are cancelled at once.
        AdRequests.scope.cancel()
        ServiceLocator.getService(DeviceIdProvider::class.java)?.also {
            val appBasicMgr = it.appBasicMgr
            if (appBasicMgr != null) {
                (appBasicMgr as AppBasicMgr).let {
                    it.commonInfo = null
                    it.retryCount = 0
                }
            }
        }
        // Stores false under both keys, so readers of these flags see them as not shown after this
        // presenter is destroyed.
        PrefsHelper2.putBoolean2("isVersionShowed", false)
        PrefsHelper2.putBoolean2("isAdShowed", false)


        // A null token makes removeCallbacksAndMessages drop every pending callback and message on
        // this handler.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun clickToCreateRoom(clickToCreateRoomEvent: ClickToCreateRoomEvent) {
        // Routes to /room/create with the clicked game's id, name and icon. Navigation gets a
        // LoginNavigationCallbackImpl built on the same activity.
        val routeRequest: Postcard = ARouter.getInstance().build("/room/create")
        routeRequest.withLong("gameId", clickToCreateRoomEvent.gameInfo.gameId)
        routeRequest.withString("game_name", clickToCreateRoomEvent.gameInfo.gameName)
        routeRequest.withString("game_icon", clickToCreateRoomEvent.gameInfo.gameIcon)
        routeRequest.navigation(activity, LoginNavigationCallbackImpl(activity))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun banPush(value: StatusResponse) {
        // Only a status of 2 shows the banned-account dialog. Any other status is ignored.
        if (value.status == 2) {
            view?.also {
                it.showAccountBannedDialog()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun clickOnlineGame(event: ClickOnlineGameEvent) {
        mainScope.launch {
            val request = GameInfo4()
            request.gameId = event.gameInfo.gameId
            // Asks the server for the clicked game's lobby categories. Only the first category is
            // used, paired with a GameBrief copied from the clicked game.
            val result = GameExtRequest.GetLobbyCategories(request).requestNetOnly()
            // A failed call, a null body, a null list or an empty list ends here with no event and
            // no navigation.
            if (result.hasBody()) {
                val body = result.body
                body?.also {
                    it.cats?.also {
                        it.getOrNull(0)?.also {
                            val gameBrief = GameBrief()
                            gameBrief.gameId = event.gameInfo.gameId
                            gameBrief.gameIcon = event.gameInfo.gameIcon
                            gameBrief.gameName = event.gameInfo.gameName
                            // The filter event is posted before switching. Tab 1 is then selected
                            // directly when HomeActivity is on top, or otherwise HomeActivity is
                            // started with home_tab_switch set to 1.
                            CoreUtils.post(FilterGameEvent(it, gameBrief))
                            val simpleName = BaseApp.gStack.topActivity?.javaClass?.simpleName
                            // The check compares simple class names only, so any top activity
                            // whose class is named HomeActivity counts as a match.
                            if (
                                simpleName == HomeActivity::class.java.simpleName
                            ) {
                                view?.also {
                                    it.selectTab(1)
                                }
                            } else {
                                activity?.also {
                                    val intent = Intent(it, HomeActivity::class.java)
                                    intent.putExtra("home_tab_switch", 1)
                                    it.startActivity(intent)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun lockTab(event: LockTabEvent) {
        view?.also {
            it.flashCover()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(event: LoginSuccessEvent) {
        val intent = Intent()
        // The broadcast carries cmd_id 99 and is limited by setPackage to this app's own package.
        intent.action = "com.torsavio.miremex.mars.push.BROADCAST"
        intent.putExtra("cmd_id", 99)
        intent.setPackage(CoreValue.app.packageName)
        CoreValue.app.sendBroadcast(intent)
        PrefsHelper2.putBoolean2("PROLICY_READ", true)
        //登录成功触发跑马灯
        mainScope.launch { MarqueeDataLoader(this@HomePresenter).loadMarqueeData() }
        // The marquee load runs in its own coroutine, so the popup chain starts without waiting
        // for it.
        startTimedTask()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginIntercepted(payload: IdHolder) {
        // An id of 0 shows the banned dialog. Any other id is passed to the account-cancel dialog.
        if (payload.id == 0L) {
            view?.also {
                it.showAccountBannedDialog()
            }
        } else {
            view?.also {
                it.showAccountCancelDialog(payload.id)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppVisibleChange(event: ForegroundToken) {
        // Clears the download manager only when the app is reported in the foreground. Events that
        // arrive while it is in the background do nothing.
        if (!ForegroundState.inBackground) {
            AppInstallManager.instance.downloadManager.clear()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadStateEvent(wifi: NetworkStateEvent) {
        view?.also {
            it.setDownloadAnimation(wifi.connected)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeenPush(response: InfoResponse) {
        Logger.debugGlobal("收到青少年推送:")
        // A null info skips everything. Otherwise the message is saved under home_limit_message
        // and the limit flag is passed to setYangTimeState before any dialog decision.
        response.info?.also {
            Logger.debugGlobal("青少年内容:message:${it.message} litmit激活:${it.isLimitTime}")
            PrefsHelper2.putString2("home_limit_message", it.message)
            ServiceLocator.getService(UserService::class.java).setYangTimeState(it.isLimitTime)
            // The minor dialog needs three things at once: an active limit, a top activity on the
            // stack and an attached view.
            if (it.isLimitTime) {
                BaseApp.gStack.topActivity?.also {
                    view?.also {
                        it.showMinorDialog(response.info)
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showRedPoint(event: ShowRedPointEvent) {
        view?.also {
            it.setRedPointVisible(event.showOrHide)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showmarquee(event: ShowMarqueeEvent) {
        // A null reward is ignored, and the view receives only non-null rewards.
        event.reward?.also { reward ->
            view?.also {
                it.onMarqueeMessages(reward)
            }
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun switchTab(goto: GoToMainEvent) {
        view?.also {
            it.selectTab(goto.index)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateMarquee(event: UpdateMarqueeEvent) {
        view?.also {
            it.onInitFinished()
        }
    }

    /**
     * Builds the popup chain from the inside out. AdTask, whose first argument is null, is wrapped
     * by MemberTask, which is wrapped by VersionTask, and only the outer VersionTask is executed,
     * with 2000 as its last argument. Without an activity nothing is built or run.
     */
    fun startTimedTask() {
        activity?.also {
            VersionTask(
                MemberTask(AdTask(null, handler, 0, it), handler = handler, activity = it),
                handler,
                0,
                it,
                2000
            ).executeTask()
        }
    }
}
