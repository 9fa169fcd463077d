/*
 * Drives one comment's detail screen: toggling likes, paging through replies and posting a reply.
 * Each action shows loading on the view, launches a network call on mainScope and hides loading
 * once it returns. Likes and replies are handled inline. Posting is handed to PostCommentLambda,
 * which also decides between refreshing the detail and toasting on failure.
 */
package game.detail.comment.detail

import app.service.ServiceLocator
import app.proto.CommentPage2
import app.proto.CommentRequest
import app.proto.GameCommentMessage
import app.proto.CommentListRequest
import app.rpc.ext.GameExtRequest
import app.user.UserService
import com.sd.modules.common.base.SelfBasePresenter
import kotlinx.coroutines.launch

class GameDetailCommentDetailPresenter : SelfBasePresenter<LiveDetailView>() {

    /**
     * Same flow as CommentClickLikeLambda: success selects the item at position, and failure
     * toasts the error text.
     */
    fun clickLike(commentId: Long, type: Int, position: Int) {
        view?.showLoading()
        val request = CommentRequest()
        request.commentId = commentId
        request.type = type
        mainScope.launch {
            val b = GameExtRequest.CommentClickLike(request).requestNetOnly()
            view?.hideLoading()
            if (b.hasBody()) {
                view?.selectItem(position)
            } else {
                toast(b.error?.message.toString())
            }
        }
    }


    /**
     * Returns one page of replies to commentId, sorted by orderType, for the title view.
     */
    fun loadReplies(page: Int, size: Int, commentId: Long, orderType: Int) {
        view?.showLoading()
        val request = CommentListRequest()
        request.commentId = commentId
        request.page = page
        request.size = size
        request.orderType = orderType
        val userSession =
            ServiceLocator.getService(UserService::class.java).userSession
        // A missing session sends user id 0 instead of skipping the request.
        request.userId = userSession?.uid ?: 0L
        mainScope.launch {
            val b = GameExtRequest.GetReplies(request).requestNetOnly()
            view?.hideLoading()
            if (b.hasBody()) {
                val response = b.body as CommentPage2?
                response?.let { view?.showTitle(it) }
            }
        }
    }


    /** A reply in the thread of comment replyId of game dynamicId, to repliedCommentId of repliedUserId. */
    fun postComments(content: String, dynamicId: Long, replyId: Long, repliedCommentId: Long, repliedUserId: Long) {
        view?.showLoading()
        val request = GameCommentMessage()
        request.content = content
        // The dynamicId parameter is stored in the request's gameId field.
        request.gameId = dynamicId
        request.replyId = replyId
        request.repliedCommentId = repliedCommentId
        request.repliedUserId = repliedUserId
        // Loading stays visible until PostCommentLambda hides it after the post returns.
        mainScope.launch { PostCommentLambda(this@GameDetailCommentDetailPresenter, request).post() }
    }
}
