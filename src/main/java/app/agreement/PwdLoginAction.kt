package app.agreement

import app.proto.IdOrPhoneLoginRequest
import app.rpc.ext.AuthExtApi
import app.user.UserService
import app.service.ServiceLocator

class PwdLoginAction(
    private val presenter: LoginPresenter,
    private val password: String,
    private val account: String
) {

    suspend fun run() {
        val request = IdOrPhoneLoginRequest()
        // The plain password is never put on the request; only the encrypted form (note) and its
        // signature (label) go out, and nothing goes out without the server's key.
        val rsa = ServiceLocator.encryptPasswordAndSign(password) ?: return presenter.toast("未设置服务器公钥")
        request.value = account
        request.password = rsa.note
        request.sign = rsa.label
        // Country calling code
        request.country = 86
        val requestResult = AuthExtApi.GetIdOrPhoneLogin(request).requestNetOnly()
        if (requestResult.hasBody()) {
            requestResult.body?.let {
                // onError is called with the account before onLoginResult, even on success; keep
                // this order.
                ServiceLocator.getService(UserService::class.java).loginManager?.onError(account)
                ServiceLocator.getService(UserService::class.java).loginManager?.onLoginResult(
                    it.loginType,
                    it.loginToken,
                    it.userId,
                    it.isNew
                )
            }
            // Runs whenever hasBody is true, even if the body itself is null and no login result
            // was passed on.
            presenter.view?.refreshProfile()
        } else {
            presenter.toast(requestResult.error?.message ?: "")
        }
    }
}
