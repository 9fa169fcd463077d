/*
 * Resets a password in two steps. First it exchanges the phone number and SMS code for an SMS
 * token. Then, in a new coroutine on the presenter's mainScope, it sends that token together with
 * the encrypted and signed password. Any failed request toasts the server's error message. Only a
 * successful reset toasts success and finishes the activity.
 */
package app.user.password

import app.proto.ResetPasswordRequest
import app.proto.SmsTokenRequest
import app.proto.SmsTokenResponse
import app.rpc.ext.AuthExtApi
import app.service.ServiceLocator
import kotlinx.coroutines.launch

class SmsTokenVerifier(
    private val presenter: LoadingPresenter,
    private val phoneNo: String,
    private val smsCode: String,
    private val password: String
) {
    suspend fun verify() {
        val smsTokenRequest = SmsTokenRequest()
        smsTokenRequest.apply {
            country = 86
            phoneNo = this@SmsTokenVerifier.phoneNo
            smsCode = this@SmsTokenVerifier.smsCode
        }
        val response = AuthExtApi.GetSmsToken(smsTokenRequest).requestNetOnly()
        if (response.hasBody()) {
            val body: SmsTokenResponse? = response.body
            val smsToken = body?.smsToken.orEmpty()
            // The reset runs in a separate coroutine, so verify() returns as soon as it is
            // launched rather than when the reset completes.
            presenter.mainScope.launch {
                // The password is sent encrypted, with a signature; note and label carry those two
                // values. Without the server's key nothing is sent.
                val encrypted = ServiceLocator.encryptPasswordAndSign(password)
                    ?: return@launch presenter.toast("未设置服务器公钥")
                val resetPasswordRequest = ResetPasswordRequest()
                resetPasswordRequest.apply {
                    country = 86
                    phoneNo = this@SmsTokenVerifier.phoneNo
                    this.smsToken = smsToken
                    this.password = encrypted.note
                    this.sign = encrypted.label
                }
                val rsp = AuthExtApi.GetResetPassword(resetPasswordRequest).requestNetOnly()
                if (rsp.hasBody()) {
                    presenter.toast("修改密码成功")
                    presenter.activity?.finish()
                } else {
                    presenter.toast(rsp.error?.message.orEmpty())
                }
            }
        } else {
            // This branch runs when the token request has no body, and no reset request is sent.
            presenter.toast(response.error?.message.orEmpty())
        }
    }
}
