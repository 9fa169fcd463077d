/*
 * Looks up one redemption code and shows the response body in the view; on failure it toasts the
 * error message, or an empty string when there is no error.
 */
package app.redemption

import app.proto.CodeInfo
import app.rpc.ext.ActivityExtCall

class RedemptionCodeCoroutine(
    private val presenter: RecordDetailPresenter,
    private val code: String
) {
    suspend fun run() {
        val request = CodeInfo()
        request.code = code
        val resp = ActivityExtCall.FetchExchangeCodeInfoCall(request).requestNetOnly()
        if (resp.hasBody()) {
            resp.body?.apply {
                presenter.view?.showRecordDetail(this)
            }
        } else {
            presenter.toast(resp.error?.message ?: "")
        }
    }
}
