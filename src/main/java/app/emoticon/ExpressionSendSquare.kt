/*
 * Packs the square info and its type into a TypedInfo, sends it over the network only, and passes
 * the reply to the view's sendSquareMessage or toasts the error.
 */
package app.emoticon

import app.proto.SquareInfo
import app.proto.TypedInfo
import app.rpc.ext.SystemExtApi

class ExpressionSendSquare(private val presenter: ExpressionPresenter , private val info :SquareInfo , private val type :Int) {

    suspend fun sendSquareMessage() {
        val req = TypedInfo().apply {
            info = this@ExpressionSendSquare.info
            type = this@ExpressionSendSquare.type
        }

        val result = SystemExtApi.SendSquareMessage(req).requestNetOnly()
        if (result.hasBody()){
            // When the view is null, the reply is dropped.
            result.body?.let { presenter.view?.sendSquareMessage(it) }
        }else{
            presenter.toast(result.error?.message ?: "")
        }
    }
}
