/*
 * Backs the user's own screen: onCreate and several main-thread event handlers funnel into
 * loadUserInfo. When logged in, it fetches VIP, game, daily-bonus, banner and profile data in
 * sequence on mainScope. It then feeds the combined result to MeView, copies wealth, avatar and
 * uid into the session, updates the IM self info and posts a red point event. The invite info load
 * comes last, and userId holds the last loaded profile's id.
 */
package app.user.me

import app.service.ServiceLocator
import app.account.identity.DeviceIdProvider
import app.core.CoreUtils
import app.game.load.state.LoadStateA
import app.im.IMManager
import app.logging.Logger
import app.proto.EmptyRequest8
import app.proto.EmptyRequest13
import app.proto.MemberInfo
import app.proto.UserRatio
import app.proto.RechargeRewardVip
import app.proto.EmptyAck5
import app.proto.SkipUnknownMessage
import app.rpc.ext.ActivityExtCall
import app.rpc.ext.PrivilegeExtRequest
import app.rpc.ext.UserRequest
import app.service.impl.app.AppBasicMgr
import app.storage.MmkvStore
import app.user.UserService
import app.user.me.share.ShareData
import app.user.model.FlagText
import app.user.model.FriendRefreshEvent
import app.user.model.GetTelnoVioEvent
import app.user.model.SignInSuccessEvent
import com.torsavio.miremex.mame.dialog.event.LoginSuccessEvent as LoginEvent
import com.sd.modules.common.base.SelfBasePresenter
import com.sd.service.api.home.event.RefreshUserEvent
import com.sd.service.api.home.event.ShowRedPointEvent
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserPresenter : SelfBasePresenter<MeView>() {

    /**
     * Each refresh-style handler just reruns loadUserInfo; every call starts its own coroutine, so
     * events arriving close together cause repeated full fetch rounds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUser(event: app.game.load.state.LoadStateA) {
        loadUserInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignInSuccess(event: SignInSuccessEvent) {
        loadUserInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetTelnoVio(successEvent: GetTelnoVioEvent) {

        view?.refreshList()
    }

    /**
     * Stays 0 until a profile response arrives, then is copied into the session uid.
     */
    var userId: Long = 0

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun fetchInviteCode(event: ShareData) {
        view?.onRetry()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUser(event: RefreshUserEvent) {
        loadUserInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateRatio(data: UserRatio) {
        Logger.debugGlobal("收到推送：星石矿产量${data.ratio}")
        loadUserInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogout(event: FlagText) {
        toast(event.text.orEmpty())
        // The toast shows either way; only a set flag shows the tips and clears the cached items
        // of the AppBasicMgr reached through DeviceIdProvider.
        if (event.flag) {
            view?.showTips()
            (ServiceLocator.getService(DeviceIdProvider::class.java)?.getAppBasicMgr() as AppBasicMgr?)?.cachedItems?.clear();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFriendRefresh(event: FriendRefreshEvent) {
        loadUserInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: LoginEvent) {
        loadUserInfo()
    }


    override fun onCreate() {
        super.onCreate()
        loadUserInfo()
    }


    fun loadUserInfo() {
        // Logged-out users trigger no requests and no view updates.
        if (!ServiceLocator.getService(UserService::class.java).isLogin) return
        mainScope.launch {
            var airship: MemberInfo? = null
            // Requests run one after another; a failed VIP fetch silently leaves airship null,
            // while a failed game-info fetch leaves vipInfo null and toasts.
            val vipInfoOne = PrivilegeExtRequest.FetchVipInfo(EmptyRequest8()).requestNetOnly()
            if (vipInfoOne.hasBody())
                vipInfoOne.body?.let { airship = it }

            var vipInfo: RechargeRewardVip? = null
            val profile = UserRequest.FetchUserJOGameInfoRequest(EmptyRequest13()).requestNetOnly()
            if (profile.hasBody())
                profile.body?.let { vipInfo = it }
            else toast(profile.error?.message.orEmpty())

            val daily = PrivilegeExtRequest.CheckBonusReceive(EmptyRequest8()).requestNetOnly()
            val banner = ActivityExtCall.GetProfileActivityPageCall(SkipUnknownMessage()).requestNetOnly()
            val assets = UserRequest.FetchSelfProfileRequest(EmptyAck5()).requestNetOnly()
            // Only the daily-bonus result gates the screen: banner and assets are fetched
            // regardless and their failures are not reported. With no assets body, nothing is
            // shown, but invite info still loads.
            if (daily.hasBody()) {
                val isToday = daily.body?.isReceive == true
                assets.body?.let { response ->
                    userId = response.info.userId
                    view?.showProfile(airship, response, isToday, vipInfo, banner.body)
                    // The red point shows unless disabled, or when nothing is pending
                    CoreUtils.post(ShowRedPointEvent(!(!MmkvStore.INSTANCE.getBoolean("show_me_read", true) || (!isToday && response.isOpenMine && response.mineRatio != 100 && response.mineNewsCount <= 0))))

                    ServiceLocator.getService(UserService::class.java).getUserSession()?.getSessionUser()?.setWealth(response.wealth)
                    ServiceLocator.getService(UserService::class.java).getUserSession()?.getSessionUser()?.setIcon(response.info.avatar)
                    ServiceLocator.getService(UserService::class.java).getUserSession()?.uid=userId

                    val userInfo = V2TIMUserFullInfo()
                    userInfo.faceUrl = response.info.avatar
                    userInfo.setNickname(response.info.nickname)
                    // The IM self info is set only while IMManager has a listener; success is only
                    // logged and errors are ignored.
                    if (IMManager.INSTANCE.listener != null) {
                        V2TIMManager.getInstance().setSelfInfo(userInfo, object : V2TIMCallback {
                            override fun onSuccess() {
                                Logger.debug("IMSDK", "设置个人IM信息成功")
                            }

                            override fun onError(code: Int, desc: String) {}
                        })
                    }
                }
                // Launched as its own coroutine and reached only on daily-bonus success.
                mainScope.launch { MineInviteInfoLoader(this@UserPresenter).load() }
            } else {
                // A failed daily check shows the error view and a toast and skips the profile and
                // invite info.
                view?.showError(daily.error?.message.orEmpty())
                toast(daily.error?.message.orEmpty())
            }
        }
    }
}
