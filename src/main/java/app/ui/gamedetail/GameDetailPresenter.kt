/*
 * Drives the game detail screen. Each public call launches one coroutine on mainScope that makes a
 * single network request. It does so either inline or through a short-lived fetcher or loader
 * object that writes the result back into this presenter's view. Every view call is null-safe, so
 * a missing view turns results into no-ops. Calls that show loading rely on the request path to
 * hide it again. Main-thread EventBus handlers react to placeholder, empty and update events, and
 * the update event re-runs the detail fetch.
 */
package app.ui.gamedetail

import app.service.ServiceLocator
import app.proto.CommentRequest
import app.proto.EmptyRequest
import app.proto.GameCommentMessage
import app.proto.GameUserInfo
import net.soltetix.GameId
import app.rpc.ext.GameExtRequest
import game.live.view.empty.LiveEmpty
import app.user.UserService
import com.sd.modules.common.base.SelfBasePresenter
import com.sd.service.api.game.event.UpdateGameDetailEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GameDetailPresenter : SelfBasePresenter<GameDetailActivityView>() {

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    fun getGameDetail(gameId: Long) {
        view?.showLoading()
        val request = GameUserInfo().apply {
            this.gameId = gameId
            // When there is no user session, the request still goes out, with uid 0.
            userId =  ServiceLocator.getService(UserService::class.java).userSession?.uid ?: 0
        }
        // hideLoading runs before the body check, so the indicator clears even when the request
        // fails.
        mainScope.launch {
            val res = GameExtRequest.GetGameDetailInfo(request).requestNetOnly()
            view?.hideLoading()
            if (res.hasBody()) {
                res.body?.let { view?.showHeader(it) }
            }
        }
    }

    fun getHotComments(gameId: Long) {
        view?.showLoading()
        val request = GameUserInfo().apply {
            this.gameId = gameId
            userId =ServiceLocator.getService(UserService::class.java).userSession?.uid ?: 0
        }
        mainScope.launch {
            val res = GameExtRequest.GetHotComments(request).requestNetOnly()
            view?.hideLoading()
            if (res.hasBody()) {
                // The hot comments result reaches the view through showPriceInfo.
                res.body?.let { view?.showPriceInfo(it) }
            }
        }
    }


    /** Related games of the detail page (the request carries no game). */
    fun game(gameId: Long) {
        mainScope.launch { RelatedGamesLambda(this@GameDetailPresenter, EmptyRequest()).load() }
    }

    fun getTopPushGame(gameId: Long) {
        mainScope.launch { TopPushGameLambda(this@GameDetailPresenter, EmptyRequest()).load() }
    }

    fun getActivityRewardCount(gameId: Long) {
        // The id is wrapped in a GameId message, which is the type ActivityRewardCountFetcher
        // sends.
        val request = GameId().apply { this.gameId = gameId }
        mainScope.launch { ActivityRewardCountFetcher(this@GameDetailPresenter, request).fetch() }
    }

    fun comment(content: String, gameId: Long) {
        view?.showLoading()
        val request = GameCommentMessage().apply {
            this.gameId = gameId
            this.content = content
        }
        // PostCommentFetcher hides the loading shown above once the reply arrives, whether it
        // succeeded or failed.
        mainScope.launch { PostCommentFetcher(this@GameDetailPresenter, request).fetch() }
    }

    fun setFavorite(favorite: Boolean, gameId: Long) {
        mainScope.launch { FavoriteOperationFetcher(this@GameDetailPresenter, favorite, gameId).fetch() }
    }

    /** like: true likes the comment (type 1), false takes the like back (type 0). */
    fun toggleCommentPraise(like: Boolean, commentId: Long, position: Int) {
        // CommentLikeFetcher hides this indicator as soon as the request returns.
        view?.showLoading()
        val request = CommentRequest().apply {
            this.commentId = commentId
            type = if (like) 1 else 0
        }
        // The list position, not the comment id, is what the fetcher later passes to showTab on
        // success.
        mainScope.launch { CommentLikeFetcher(this@GameDetailPresenter, request, position).fetch() }
    }

    /**
     * These handlers run on the main thread, so they can touch the view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishEvent(event:DetailPlaceholder){
        view?.showEmpty()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentClick(event:LiveEmpty){
        view?.updateReplyLike()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDetail(event: UpdateGameDetailEvent) {
        // This shows loading again and reloads the header for the game named in the event.
        getGameDetail(event.gameId)
    }
}
