/*
 * Sends the given room request for the start-game page and passes a non-null body to the
 * presenter's view through showUserInfo. When there is no body, it shows the error message as a
 * toast, or "" if there is none.
 */
package app.vip.ui

class StartGamePageCoroutine(private val presenter: VipEventPresenter, private val request: app.proto.RoomRequest2) {

    suspend fun run() {
        val result = app.rpc.ext.GameExtRequest.GetStartGamePage(request).requestNetOnly()
        if (result.hasBody()) {
            val body = result.body
            if (body != null) {
                val view = presenter.getView()
                view?.showUserInfo(body)
            }
        } else {
            val error = result.error
            app.util.AppUtils.showToast(error?.message ?: "")
        }
    }
}
