/*
 * Requests a twenty-item page of type-1 notifications from the network for the member view,
 * reporting failures by toast and by the view.
 */
package app.chat.member

import app.proto.FetchNotifyListRequest
import app.rpc.ext.SystemExtApi

class OfficialGetData(private val presenter: MemberPresenter, private val page: Int) {
    suspend fun getData() {
        val request = FetchNotifyListRequest()
        request.type = 1
        request.page = page
        request.size = 20
        val response = SystemExtApi.FetchNotifyList(request).requestNetOnly()
        if (response.hasBody()) {
            val data = response.body
            if (data != null) {
                // With a null body or null items the method returns and the view is left as it is.
                presenter.getView()?.showMembers(data.items ?: return)
            }
        } else {
            val error = response.error
            presenter.toast(error?.message ?: "")
            presenter.getView()?.showError((error?.message ?: ""))
        }
    }

}
