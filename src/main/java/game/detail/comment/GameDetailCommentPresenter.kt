/*
 * Drives a game's comment list. loadComments builds a paged request tagged with the current user
 * and shows the returned page, while like hands the vote to CommentClickLikeLambda. Both show
 * loading before launching on mainScope, and the indicator is hidden only after the network call
 * finishes.
 */
package game.detail.comment

import app.service.ServiceLocator
import app.proto.CommentPage
import app.proto.CommentRequest
import app.proto.GameListRequest2
import app.rpc.ext.GameExtRequest
import app.user.UserService
import com.sd.modules.common.base.SelfBasePresenter
import kotlinx.coroutines.launch

class GameDetailCommentPresenter : SelfBasePresenter<LiveView>() {
    fun loadComments(gameId: Long, orderType: Int, page: Int, size: Int) {
        view?.showLoading()
        val request = GameListRequest2()
        request.gameId = gameId
        request.page = page
        request.size = size
        request.orderType = orderType
        val userSession =
            ServiceLocator.getService(UserService::class.java).userSession
        // Without a signed-in session, the request still goes out with user id 0.
        request.userId = userSession?.uid ?: 0L
        mainScope.launch {
            val b = GameExtRequest.GetComments(request).requestNetOnly()
            view?.hideLoading()
            // A response with no body is dropped silently, and loading has already been hidden.
            if (b.hasBody()) {
                val response = b.body as CommentPage?
                response?.let { view?.showDetail(it) }
            }
        }
    }

    /** type 1 likes the comment, 0 takes the like back; position comes back to selectItem. */
    fun like(commentId: Long, type: Int, position: Int) {
        view?.showLoading()
        val request = CommentRequest()
        request.commentId = commentId
        request.type = type
        // The lambda reports back through this presenter's view and toast, so the presenter must
        // outlive the call.
        mainScope.launch { CommentClickLikeLambda(this@GameDetailCommentPresenter, request, position).like() }
    }
}
