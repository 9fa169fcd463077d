/*
 * Posts a comment reply over the network and hides loading once the call returns, whatever the
 * result; a body then brings a confirmation toast and a cleared list.
 */
package app.chat.setting

import app.proto.GameCommentMessage
import app.rpc.ext.GameExtRequest

class ReplySend(private val presenter: SettingPresenter, private val request:GameCommentMessage) {
    suspend fun send() {
        val response = GameExtRequest.PostComment(request).requestNetOnly()
        presenter.getView()?.hideLoading()
        if (response.hasBody()) {
            if (response.body != null) {
                presenter.toast("回复已发送")
                presenter.getView()?.clearList()
            }
        } else {
            val error = response.error
            // Code 1001 gets a fixed toast; other errors toast their message only when one exists.
            if (error?.errorCode == 1001) {
                presenter.toast("等级不够，无法回复")
            } else error?.message?.let {
                presenter.toast(it)
            }
        }
    }
}
