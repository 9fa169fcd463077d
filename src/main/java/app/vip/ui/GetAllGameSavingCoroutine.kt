/*
 * Requests the first page of up to 50 saved entries for one game id and passes a non-null response
 * body to the presenter's view through showVipInfo. When the response has no body, it shows the
 * error message as a toast, or an empty string if there is none.
 */
package app.vip.ui

import app.proto.GameListQuery

class GetAllGameSavingCoroutine(private val presenter: VipInfoPresenter, private val gameId: Long) {

    suspend fun run() {
        val request = GameListQuery()
        request.gameId = gameId
        request.page = 1
        request.size = 50

        val result = app.rpc.ext.GameExtRequest.GetAllGameSaving(request).requestNetOnly()
        if (result.hasBody()) {
            val body = result.body
            if (body != null) {
                // The view can be null, and then the body is dropped.
                val view = presenter.getView()
                view?.showVipInfo(body)
            }
        } else {
            val error = result.error
            app.util.AppUtils.showToast(error?.message ?: "")
        }
    }
}
