/*
 * Fetches one page of the article list using the given size and page number. On success a non-null
 * body goes to the view's showBanner; on error the loading indicator is hidden and the error
 * message is toasted.
 */
package app.home.message

import app.proto.PageRequest
import app.rpc.ext.LiteExtRequest

class MessageListCoroutine(
    private val presenter: HomeFeedPresenter,
    private val size: Int,
    private val page: Int,
) {
    suspend fun run() {
        val request = PageRequest()
        request.size = size
        request.page = page
        val result = LiteExtRequest.GetArticleList(request).requestNetOnly()
        if (result.error == null) {
            val body = result.body
            if (body != null) {
                val view = presenter.getView()
                view?.showBanner(body)
            }
        } else {
            val view = presenter.getView()
            view?.hideLoading()
            presenter.toast(result.error?.message.toString())
        }
    }

}
