/*
 * loadCpGameData launches one network-only request on mainScope and reports the outcome to the
 * view. A missing body is treated as failure: the view shows no connection, plus any server
 * message as a toast.
 */
package app.home.first.recommend

import app.proto.ReadSkipMessage
import app.rpc.ext.GameExtRequest
import com.sd.modules.common.base.SelfBasePresenter
import kotlinx.coroutines.launch

/**
 * Home page of joint-operation (CP) games: loads the CP game list with its videos.
 */
class CatalogEmptyPresenter : SelfBasePresenter<CatalogGroupView>() {

    fun loadCpGameData() {
        mainScope.launch {
            val result = GameExtRequest.GetHomePageCPGameList(ReadSkipMessage()).requestNetOnly()
            val body = result.body
            // A missing body counts as failure whatever the cause, and the error message is
            // toasted only when one is present.
            if (body == null) {
                view?.noInternetConnection()
                result.error?.message?.let { toast(it) }
                return@launch
            }
            // A null items array becomes an empty list, so showGroups always receives a list.
            view?.showGroups(body.items?.toList() ?: emptyList())
        }
    }
}
