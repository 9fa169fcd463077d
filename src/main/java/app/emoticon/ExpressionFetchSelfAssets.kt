package app.emoticon

import app.proto.FetchSelfAssetsRequest
import app.rpc.ext.AssetsExtCall

class ExpressionFetchSelfAssets(private val presenter: ExpressionPresenter) {

    suspend fun fetchSelfAssets() {
        val req = FetchSelfAssetsRequest()
        val call = AssetsExtCall.FetchSelfAssetsCall(req)
        val result = call.requestNetOnly()
        // With a body the feed is shown; otherwise the error message is toasted, which reads
        // "null" when no error is present.
        if (result.hasBody()){
            result.body?.let { presenter.view?.showFeed(it) }
        }else{
            presenter.toast(result.error?.message.toString())
        }
    }
}
