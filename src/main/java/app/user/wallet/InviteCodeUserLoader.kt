/*
 * Looks up the user behind an invite code and shows the result in the wallet view; any failure
 * shows one fixed toast, not the server's message.
 */
package app.user.wallet

import app.proto.CodeRequest
import app.rpc.ext.ActivityExtCall

class InviteCodeUserLoader(private val presenter: WalletPresenter, private val code: String) {
    suspend fun load() {
        val request = CodeRequest().apply { this.code = this@InviteCodeUserLoader.code }
        val httpResult = ActivityExtCall.GetInviteCodeUserCall(request).requestNetOnly()
        if (httpResult.hasBody())
            httpResult.body?.let { presenter.view?.showWallet(it) }
        else presenter.toast("邀请码错误")
    }
}
