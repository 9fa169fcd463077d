/*
 * Loads one page of the stone claim log, 20 entries per page. It hands the log list to the
 * presenter's view, or passes an error message on failure.
 */
package app.telnovio.receive

import app.rpc.ext.PrivilegeExtRequest
import app.proto.PageRequest

class StoneLogLoadCoroutine(
    private val presenter: ReceiveStonePresenter,
    private val page: Int
) {
    suspend operator fun invoke() {
        val data = PageRequest().apply {
            page = this@StoneLogLoadCoroutine.page
            size = 20
        }

        val result = PrivilegeExtRequest.FetchReceiveStoneLog(data)
            .requestNetOnly()
        if (result.hasBody()) {
            result.body?.let {
                // A body without a log calls neither showStones nor showError, and a null
                // presenter view drops the result.
                it.log?.let { log ->
                    presenter.view?.showStones(log)
                }
            }
        } else {
            presenter.view?.showError(result.error?.message ?: "")
        }
    }
}
