/*
 * Requests an SMS code with the given request and reports the result through the presenter: a
 * response body shows a toast built from the phone, anything else shows the error.
 */
package app.agreement

import app.proto.SmsCodeRequest
import app.rpc.ext.AuthExtApi

class GetSmsCodeAction(
    private val presenter: LoginPresenter,
    private val request: SmsCodeRequest,
    private val phone: String
) {

    suspend fun run() {
        val requestResult = AuthExtApi.GetSmsCode(request)
            .requestNetOnly()
        if (requestResult.hasBody()) {
            presenter.view?.showToast(phone)
        } else {
            // A missing error falls back to an empty string, so a toast is still requested.
            presenter.toast(requestResult.error?.message ?: "")
        }
    }
}
