/*
 * Fetches concern notifications over the network for the presenter's view: a body fills the
 * history page, otherwise the error message is toasted and shown.
 */
package app.chat.history

import app.proto.FetchNotifyConcernRequest
import app.rpc.ext.SystemExtApi

class FollowGetData(private val presenter: HistoryPresenter, private val request: FetchNotifyConcernRequest) {
    suspend fun getData() {
        val response = SystemExtApi.FetchNotifyConcern(request).requestNetOnly()
        if (response.hasBody()) {
            val data = response.body
            if (data != null) {
                // A present but null body leaves the view untouched.
                presenter.getView()?.showHistoryPage(data.newConcerns, data.concerns, data.total)
            }
        } else {
            val error = response.error
            presenter.toast(error?.message.toString())
            presenter.getView()?.showError(error?.message.toString())
        }
    }

}
