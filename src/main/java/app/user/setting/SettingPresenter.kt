/*
 * Drives the settings screen. It loads the user's settings and passes them to the view as
 * booleans. When a user is logged in, it also requests the profile and the verified info. Each
 * request runs in its own coroutine on mainScope, so the three results can reach the view in any
 * order.
 */
package app.user.setting

import app.service.ServiceLocator
import app.proto.EmptyMessage as EmptyMessageD
import app.proto.EmptyRequest
import app.proto.UserPairRequest
import app.rpc.ext.UserRequest
import app.user.UserService
import com.sd.modules.common.base.SelfBasePresenter
import kotlinx.coroutines.launch

class SettingPresenter : SelfBasePresenter<SettingsView>() {

    fun loadSettings() {
        mainScope.launch {
            val rs = EmptyRequest()
            val b = UserRequest.FetchUserSettingsRequest(rs).requestNetOnly()
            if (b.hasBody()) {
                val body = b.body
                body?.run {
                    // The server sends each setting as an int flag. Only the value 1 counts as
                    // true, so 0 or any other value maps to false.
                    view?.setAutoPlay(setting.minimizeFloatingBallEnable == 1)
                    view?.applyPrivacySettings(
                        setting.notifyReplayEnable == 1,
                        setting.notifyLikeEnable == 1,
                        setting.notifyFollowedEnable == 1,
                        setting.notifyPrivateMsgEnable == 1,
                        setting.notifyOfficialEnable == 1,
                        setting.notifySystemEnable == 1,
                        setting.notifyMineFullEnable == 1,
                        setting.notifyMineBeStealEnable == 1
                    )
                    view?.setPushOptions(
                        setting.topPushGameEnable == 1,
                        setting.personalRecommendEnable == 1,
                        setting.notifyFloatingWindowEnable == 1
                    )
                    view?.setNotifyEnabled(setting.youngModelEnable == 1)
                }


            } else {
                // When there is no error, toString() on the null message gives the text "null"
                // rather than an empty string.
                toast(b.error?.message.toString())
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Nothing is requested when no user is logged in, so no settings reach the view.
        if (ServiceLocator.getService(UserService::class.java).isLogin()) {
            loadSettings()
            UserPairRequest().let { up ->
                up.userId = ServiceLocator.getService(UserService::class.java).userSession?.uid ?: 0L
                mainScope.launch {
                    val b = UserRequest.GetUserProfileRequest(up).requestNetOnly()
                    // The profile's content is not read; any response with a body only turns dark
                    // mode off.
                    if (b.hasBody() && b.body != null) {
                        view?.setDarkMode(false)
                    }
                }
                mainScope.launch {
                    val empty = EmptyMessageD()
                    val b = UserRequest.FetchUserVerifiedInfoRequest(empty).requestNetOnly()
                    // The response is passed on as it is, whether it has a body or an error.
                    view?.showPlans(b)
                }
            }

        }
    }
}
