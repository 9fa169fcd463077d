/*
 * Suspending job that requests one page of pass-time ranks for a date type and hands the body to
 * the delete-order presenter's view as orders.
 */
package game.order.delete

import app.proto.PagedQuery
import app.rpc.ext.GameExtRequest

class SpeedPassTimeRanksJob(
    private val presenter: DeleteGameOrderPresenter,
    private val dateType: Int,
    private val size: Int,
    private val page: Int,
) {
    suspend fun run() {
        val request = PagedQuery()
        request.dateType = dateType
        request.size = size
        request.page = page
        val result = GameExtRequest.GetPassTimeRanks(request).requestNetOnly()
        if (result.hasBody()) {
            result.body?.let {
                presenter.view?.showOrders(it)
            }
        } else {
            // The view gets an error only when a message exists, but the toast always fires and
            // reads "null" when the message is missing.
            result.error?.message?.let {
                presenter.view?.showError(it)
            }
            presenter.toast("${result.error?.message}")
        }
    }
}
