/*
 * Wraps the chat message and its type in a TypedMessage, sends it over the network only, and shows
 * the reply as a topic in the view or toasts the error.
 */
package app.emoticon

import app.proto.ChatMessage2
import app.proto.TypedMessage
import app.rpc.ext.SystemExtApi

class ExpressionSendComplaints(private val presenter: ExpressionPresenter , private val msg :ChatMessage2 , private val type :Int) {

    suspend fun sendComplaintsMessage() {
        val info = TypedMessage().apply {
            msg = this@ExpressionSendComplaints.msg
            type = this@ExpressionSendComplaints.type
        }
        val result = SystemExtApi.SendComplaintsMessage(info).requestNetOnly()
        if (result.hasBody()){
            result.body?.let { presenter.view?.showTopic(it) }
        }else{
            // A missing error or message toasts an empty string.
            presenter.toast(result.error?.message ?: "")
        }
    }
}
