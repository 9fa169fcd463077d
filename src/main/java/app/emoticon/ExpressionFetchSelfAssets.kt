/*
 * Sends an empty request through FetchSelfAssetsCall over the network only, then shows the body in
 * the view's feed or toasts the error.
 */
package app.emoticon

import app.proto.EmptyRequest2
import app.rpc.ext.AssetsExtCall

class ExpressionFetchSelfAssets(private val presenter: ExpressionPresenter) {

    suspend fun fetchSelfAssets() {
        val req = EmptyRequest2()
        val call = AssetsExtCall.FetchSelfAssetsCall(req)
        val result = call.requestNetOnly()
        if (result.hasBody()){
            result.body?.let { presenter.view?.showFeed(it) }
        }else{
            // If error is null, toString turns it into the text "null", and that text is toasted.
            presenter.toast(result.error?.message.toString())
        }
    }
}
