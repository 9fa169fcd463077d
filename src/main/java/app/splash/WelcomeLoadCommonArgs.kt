/*
 * Loads common settings during splash by sending the general setting version stored in
 * ConfigStore. A reply with a body is applied through the app basic manager and the ad is shown.
 * Any other reply hides the ad.
 */
package app.splash

import app.service.ServiceLocator
import com.dalvenix.core.app.BaseApp
import app.account.identity.IAppService
import app.net.request.NetResult
import app.proto.SettingsReq
import app.proto.SettingsRsp
import app.rpc.ext.UserRequest
import app.service.impl.app.AppBasicMgr
import app.util.ConfigStore

class WelcomeLoadCommonArgs(private val presenter: SplashPresenter) {

    suspend fun loadCommonArgs() {
        val req = SettingsReq().apply {
            generalSettingVer =
                ConfigStore.getInstance(BaseApp.getContext()).getLong("generalSettingVer")
        }
        val call = UserRequest.GetCommonInfoRequest(req)
        val result: NetResult<SettingsRsp> = call.requestNetOnly()
        if (result.hasBody()) {
            // The cast below throws if appBasicMgr is some other type, and it skips applying the
            // settings when appBasicMgr is null. The ad is still shown in that case.
            val settingsRsp = result.body
            (ServiceLocator.get(IAppService::class.java).appBasicMgr as AppBasicMgr?)?.applyCommonInfo(
                settingsRsp
            )
            presenter.view?.showAd()
        } else {
            presenter.view?.hideAd()
        }
    }

}
