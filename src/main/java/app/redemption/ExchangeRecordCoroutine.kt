/*
 * Loads one page of exchange records and shows them in the view, using an empty list when the body
 * has no records. A NetworkException calls noInternetConnection; other errors are ignored.
 */
package app.redemption

import app.net.error.NetworkException
import app.proto.FetchExchangeLogsRequest
import app.rpc.ext.ActivityExtCall

class ExchangeRecordCoroutine(
    private val presenter: RecordPresenter,
    private val page: Int
) {
    suspend fun run() {
        val request = FetchExchangeLogsRequest()
        request.page = page
        val resp = ActivityExtCall.FetchExchangeLogsCall(request)
            .requestNetOnly()
        if (resp.hasBody()) {
            presenter.view?.showRecords(resp.body?.record?.toMutableList() ?: arrayListOf())
        } else if (resp.error is NetworkException) {
            presenter.view?.noInternetConnection()
        }
    }
}
