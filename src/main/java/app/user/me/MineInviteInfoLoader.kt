/*
 * Fetches the user's invite info and shows it as the balance, or toasts the error message (empty
 * if none) on failure.
 */
package app.user.me

import app.proto.EmptyNanoMessageC
import app.rpc.ext.ActivityExtCall

class MineInviteInfoLoader(private val presenter: UserPresenter) {
    suspend fun load() {
        val httpResult = ActivityExtCall.FetchMineInviteInfoCall(EmptyNanoMessageC()).requestNetOnly()
        if (httpResult.hasBody())
            httpResult.body?.let { presenter.view?.showBalance(it) }
        else presenter.toast(httpResult.error?.message.orEmpty())
    }
}
