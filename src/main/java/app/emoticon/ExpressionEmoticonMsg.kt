/*
 * Fetches emoticon messages for the given version over the network only, and shows any returned
 * body as the view's status.
 */
package app.emoticon

import app.proto.EmoticonMsgReq
import app.rpc.ext.SystemExtApi

class ExpressionEmoticonMsg(private val presenter: ExpressionPresenter , private val version: Long) {

    suspend fun getEmoticonMsg() {
        val req = EmoticonMsgReq().apply {
            version = this@ExpressionEmoticonMsg.version
        }

        val result = SystemExtApi.GetEmoticonMsg(req).requestNetOnly()
        // A failed call is dropped here with no toast.
        if (result.hasBody()){
            result.body?.let { presenter.view?.showStatus(it) }
        }
    }
}
