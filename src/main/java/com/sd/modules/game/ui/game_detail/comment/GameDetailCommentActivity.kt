/*
 * Shows a paged list of comments for one game and lets the user sort, like, report and open them.
 * Every load goes through the presenter's loadComments with the game id, sortType, a page number
 * and a page size of 20, and the result comes back in showDetail. The pair page and isLoadingMore
 * decides what showDetail does: a reset to page 1 with isLoadingMore false replaces the list,
 * while the load-more listener bumps page and sets isLoadingMore so results are appended. A sort
 * panel slides in and out under a rotating arrow, and isSortPanelOpen records which way the next
 * tap must go.
 */
package com.sd.modules.game.ui.game_detail.comment

import app.service.ServiceLocator
import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.PermissionUtils
import com.sd.modules.common.base.BaseMvpActivity
import com.sd.modules.common.base.LoginNavigationCallbackImpl
import com.sd.modules.common.report.ReportDialog
import com.sd.modules.game.R
import com.sd.modules.game.ui.game_detail.comment.detail.GameDetailCommentDetailActivity

import app.common.util.StatusBarUtil
import app.common.util.LoginPermissionCallback
import app.route.RouteUrls
import common.report.ReportClickListener
import game.detail.comment.GameDetailCommentPresenter
import game.detail.comment.LiveView
import app.user.UserService

import app.proto.CommentThread
import app.proto.CommentPage

import kotlinx.android.synthetic.main.game_activity_comment.*

class GameDetailCommentActivity : BaseMvpActivity<LiveView, GameDetailCommentPresenter>(), LiveView {
    companion object {
        const val defaultPosition = 0
    }

    // Holds CommentThread rows; setView attaches it to the RecyclerView, and showDetail, the click
    // listeners and selectItem all index into its data by position.
    private val adapter = GameDetailCommentAdapter()
    //默认为最新
    private var sortType = 0
    //是否显示最新、最早tab
    private var isSortPanelOpen = false
    //第几页
    private var page = 1
    //上拉加载更多
    private var isLoadingMore = false
    // Stays 0L when the intent carries no gameId extra, and that 0 is still sent to the presenter.
    private var gameId: Long = 0L
    // Null when the extra is absent; it is also forwarded to the detail screen, so both screens
    // share the tint.
    private var gameColor: String? = null
    // Both slide animations are built on first use and reused afterwards; the isInitialized checks
    // guard the lateinit access.
    private lateinit var slideDownAnimation: TranslateAnimation
    private lateinit var slideUpAnimation: TranslateAnimation

    override fun doPresenterInit() {
        super.doPresenterInit()
        gameId = intent.getLongExtra("gameId", 0)
        // Only a present extra changes the background; Color.parseColor throws
        // IllegalArgumentException if the string is not a colour it understands.
        if (intent.getStringExtra("game_detail_color") != null) {
            gameColor = intent.getStringExtra("game_detail_color")
            vCommentLayout.setBackgroundColor(Color.parseColor(gameColor))
        }
        // Initial load of the first page, 20 comments, in the default newest-first order.
        mPresenter?.loadComments(gameId, sortType, 1, 20)
    }

    override fun createPresenter(): GameDetailCommentPresenter {
        return GameDetailCommentPresenter()
    }

    override fun needSetStatusBarDark(): Boolean {
        return false
    }

    override fun getContentViewId(): Int {
        // Lets the layout extend under the status bar; the flags are set before the layout id is
        // returned.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        return R.layout.game_activity_comment
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            //从评论中返回
            0 -> {
                // Reloads only when the detail screen hands back an Intent, whatever the
                // resultCode. Resetting page and isLoadingMore makes showDetail replace the list
                // instead of appending.
                if (data != null) {
                    page = 1
                    isLoadingMore = false
                    mPresenter?.loadComments(gameId, sortType, 1, 20)
                }
            }
        }
    }

    override fun setListener() {
        StatusBarUtil.setStatusBarDarkMode(this, false)
        // Request code 0 here is the one onActivityResult listens for.
        adapter.setOnItemClickListener { _, _, position ->
            startActivityForResult(
                Intent(this, GameDetailCommentDetailActivity::class.java)
                    .putExtra("gameId", gameId)
                    .putExtra("game_detail_color", gameColor)
                    .putExtra("comment_id", adapter.data[position].comment.commentId), 0)
        }
        // Returning true consumes the long press. Rows with null or empty content do nothing;
        // logged-out users get a phone permission request whose callback carries the login route
        // instead of the report dialog.
        adapter.setOnItemLongClickListener { adapter, _, position ->
            val comment = adapter.data[position] as CommentThread
            val commentItem = comment.comment
            if (!commentItem.content.isNullOrEmpty()) {
                if (!ServiceLocator.getService(UserService::class.java).isLogin()) {
                    PermissionUtils.permission(Manifest.permission_group.PHONE)
                        .callback(LoginPermissionCallback("/user/login_prepare"))
                        .request()
                } else {
                    ReportDialog().apply {
                        this@apply.report = commentItem
                        this@apply.listener = ReportClickListener(this@GameDetailCommentActivity,
                            commentItem, 3)
                    }.show(supportFragmentManager, ReportDialog::class.java.simpleName)
                }
            }
            true
        }
        vCommentBack.setOnClickListener { finish() }
        // The button's selected state is the current like state, so its inverse is sent as 1 to
        // like or 0 to unlike; the local row is only changed later through selectItem.
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.vItemGameDetailCommentPraiseBtn -> {
                    val isLiked = !view.isSelected
                    mPresenter?.like(adapter.data[position].comment.commentId,
                        if (isLiked) 1 else 0, position = position)
                }
                R.id.vItemGameCommentAvatar -> adapter.data[position].let {
                    // The profile page URL is RouteUrls.mine with the commenter's user id
                    // appended, opened through a login-aware navigation callback.
                    ARouter.getInstance().build("/web/path")
                        .withString("webview_url",
                            "${RouteUrls.mine}${it.comment.userId}")
                        .navigation(this, LoginNavigationCallbackImpl(this))
                }
                else -> {
                }
            }
        }
        vCommentDown.setOnClickListener {
            // The arrow is rotated using the state before the flip below, so an open panel turns
            // it from 180 back to 0.
            rotateArrow(vCommentDown, isSortPanelOpen)
            if (isSortPanelOpen) {
                hideGameView()
            } else {
                vGameViewLayout.visibility = View.VISIBLE
                if (!::slideDownAnimation.isInitialized) {
                    // Starts 30 percent of the panel's own height above its place and slides down
                    // to rest; fillAfter keeps it there.
                    slideDownAnimation = TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, -0.3f, Animation.RELATIVE_TO_SELF, 0.0f
                    )
                }
                slideDownAnimation.duration = 300
                slideDownAnimation.fillAfter = true
                vGameViewLayout.startAnimation(slideDownAnimation)
            }
            isSortPanelOpen = !isSortPanelOpen
        }
        // The panel is open when a sort item is tapped, so the arrow is rotated with the open
        // state and the flag is then cleared. Sort type 0 is newest, as the field comment says.
        vGameViewNew.setOnClickListener {
            vCommentTitle.text = getString(R.string.game_new)
            hideGameView()
            rotateArrow(vCommentDown, isSortPanelOpen)
            isSortPanelOpen = !isSortPanelOpen
            sortType = 0
            page = 1
            isLoadingMore = false
            mPresenter?.loadComments(gameId, sortType, 1, 20)
        }
        // Same reset as the newest option but with sort type 1, earliest first.
        vGameViewEarliest.setOnClickListener {
            vCommentTitle.text = getString(R.string.game_earliest)
            hideGameView()
            rotateArrow(vCommentDown, isSortPanelOpen)
            isSortPanelOpen = !isSortPanelOpen
            sortType = 1
            page = 1
            isLoadingMore = false
            mPresenter?.loadComments(gameId, sortType, 1, 20)
        }
        // Each pull asks for the next page; for example, after pages 1 and 2 have loaded, this
        // requests page 3.
        vCommentSrf.setOnLoadMoreListener {
            page++
            isLoadingMore = true
            mPresenter?.loadComments(gameId, sortType, page, 20)
        }
    }

    override fun setView() {
        vCommentRcy?.run {
            layoutManager = LinearLayoutManager(this@GameDetailCommentActivity)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(getDrawable(R.drawable.game_detail_divider))
            })
            adapter = this@GameDetailCommentActivity.adapter
        }
    }

    // An empty page while loading more ends paging with no more data, and page keeps the number
    // that came back empty. An empty result on a fresh load leaves the old list on screen.
    override fun showDetail(result: CommentPage) {
        if (isLoadingMore) {
            if (result.comments.isNotEmpty()) {
                adapter.addData(result.comments.toList())
                vCommentSrf.finishLoadMore()
            } else {
                vCommentSrf.finishLoadMoreWithNoMoreData()
            }
        } else {
            if (result.comments.isNotEmpty()) {
                adapter.setList(result.comments.toList())
            }
        }
    }

    private fun hideGameView() {
        // The panel is hidden first and then animated upward by 30 percent of its height with a
        // 300 ms fade.
        vGameViewLayout.visibility = View.GONE
        if (!::slideUpAnimation.isInitialized) {
            slideUpAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -0.3f
            )
        }
        slideUpAnimation.duration = 300
        vGameViewLayout.startAnimation(slideUpAnimation)
        val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
        alphaAnimation.duration = 300
        vGameViewLayout.startAnimation(alphaAnimation)
    }

    private fun rotateArrow(view: View, isOpen: Boolean) {
        // The pivot is the view's centre; for a 48 by 48 arrow that is 24, 24.
        val pivotX = view.width / 2.0f
        val pivotY = view.height / 2.0f
        var fromDegrees = 180.0f
        var toDegrees = 0.0f
        // When closed the arrow turns from 0 to 180 degrees, and when open it turns from 180 back
        // to 0; fillAfter keeps the final angle.
        if (!isOpen) {
            fromDegrees = 0.0f
            toDegrees = 180.0f
        }
        val rotateAnimation = RotateAnimation(fromDegrees, toDegrees, pivotX, pivotY)
        rotateAnimation.duration = 400
        rotateAnimation.fillAfter = true
        view.startAnimation(rotateAnimation)
    }

    override fun selectItem(position: Int) {
        // Updates the row in place after a like request: an unliked comment with 5 likes becomes
        // liked with 6, and a second call brings it back to 5 before the row is redrawn.
        adapter.data[position].comment.run {
            isLike = !isLike
            if (isLike) {
                likes++
            } else {
                likes--
            }
            adapter.notifyItemChanged(position)
        }
    }
}
