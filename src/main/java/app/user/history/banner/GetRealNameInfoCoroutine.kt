/*
 * Requests the user's verified info from the network and passes the result to the presenter's
 * view, if a view is attached.
 */
package app.user.history.banner

import app.proto.EmptyMessage as EmptyMessageD
import app.rpc.ext.UserRequest

class GetRealNameInfoCoroutine(private val presenter: BannerPresenter) {

    suspend fun getRealNameInfo() {
        val result = UserRequest.FetchUserVerifiedInfoRequest(EmptyMessageD()).requestNetOnly()
        presenter.getView()?.showBanners(result)
    }
}
