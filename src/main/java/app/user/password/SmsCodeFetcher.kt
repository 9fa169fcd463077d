/*
 * Requests an SMS code for a phone number with country code 86. On success it calls the view's
 * hideLoading8; otherwise it toasts the server's error message.
 */
package app.user.password

import app.proto.SmsCodeRequest
import app.rpc.ext.AuthExtApi

class SmsCodeFetcher(
    private val presenter: LoadingPresenter,
    private val phoneNo: String
) {
    suspend fun fetch() {
        val smsCodeRequest = SmsCodeRequest()
        smsCodeRequest.apply {
            country = 86
            phoneNo = this@SmsCodeFetcher.phoneNo
        }
        val response = AuthExtApi.GetSmsCode(smsCodeRequest).requestNetOnly()
        if (response.hasBody()) {
            presenter.view?.hideLoading8()
        } else {
            presenter.toast(response.error?.message.orEmpty())
        }
    }
}
