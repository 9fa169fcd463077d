/*
 * Shows one top-level game comment with its replies, and lets the user reply, like, report and
 * re-sort them. doPresenterInit reads the intent extras and makes the first loadReplies request.
 * The view callbacks then update the screen: showTitle fills the header and list, showBanner
 * reloads, selectItem flips a like locally, and refreshDetail shows a level notice. commentId and
 * sortType go into every reload. replyUserId and replyCommentId hold the current reply target and
 * fall back to 0 when the soft keyboard closes. expanded tracks the sort panel and sets which way
 * rotateArrow turns.
 */
package com.sd.modules.game.ui.game_detail.comment.detail

import app.service.ServiceLocator
import com.alibaba.android.arouter.facade.annotation.Route

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.PermissionUtils
import com.sd.modules.common.base.BaseMvpActivity
import com.sd.modules.common.base.LoginNavigationCallbackImpl
import com.sd.modules.common.base.dialog.LaunchGameUtil
import com.sd.modules.common.report.ReportDialog
import com.sd.modules.common.widget.CommonCheckDialog
import com.sd.modules.game.R

import com.blankj.utilcode.util.KeyboardUtils
import app.route.RouteUrls
import common.report.ReportClickListener
import app.common.util.LoginPermissionCallback
import app.common.util.MedalViewUtils
import app.common.util.ScoreFormatter
import app.common.util.SoftInputWatcher
import app.common.util.SoftInputObserver
import app.common.util.StatusBarUtil
import game.live.view.empty.LiveEmpty
import game.detail.comment.detail.GameDetailCommentDetailPresenter
import game.detail.comment.detail.LiveDetailView
import app.user.UserService
import app.core.CoreUtils
import app.proto.CommentPage2
import app.proto.CommentItem
import app.proto.CommentMessage

import kotlinx.android.synthetic.main.game_activity_comment_detail.*

@Route(path = "/game/comment/detail")
class GameDetailCommentDetailActivity : BaseMvpActivity<LiveDetailView, GameDetailCommentDetailPresenter>(),
    LiveDetailView {
    // Sent as the result Intent's action string ("0") when the back button closes the screen.
    companion object {
        const val NONE = 0
    }

    // Read from the "gameId" extra, 0 if absent, and sent as dynamicId when posting.
    private var gameId: Long = 0
    // Id of the top-level comment from the "comment_id" extra; every loadReplies call and the
    // header like use it.
    private var commentId: Long = 0
    // Whether the sort panel is open; it is passed to rotateArrow before being flipped, so false
    // turns the arrow 0→180 and true turns it back.
    private var expanded = false
    // Both slide animations are created on first use and then reused.
    private var showAnimation: TranslateAnimation? = null
    private var hideAnimation: TranslateAnimation? = null
    // Target user of the next post: 0 replies to the top-level comment, a tapped reply sets its
    // author, and a closed keyboard resets it to 0.
    private var replyUserId: Long? = 0
    private var gameColor: String? = null
    // Reply being answered, 0 when none; it is set and reset together with replyUserId.
    private var replyCommentId: Long = 0
    // 0 when "new" is chosen and 1 when "earliest" is chosen; reloads after a post reuse the
    // current value.
    private var sortType = 0
    // Local copy of the header like count, so selectItem(-1) can change it without a reload.
    private var likeCount = 0

    // Last loaded page; the header avatar click reads its author, and does nothing while this is
    // still null.
    private var detailResponse: CommentPage2? = null


    /**
     * 评论列表
     */
    private val adapter = GameDetailCommentDetailAdapter()

    override fun createPresenter(): GameDetailCommentDetailPresenter =
        GameDetailCommentDetailPresenter()

    override fun doPresenterInit() {
        super.doPresenterInit()

        // The color extra, when present, tints the header; Color.parseColor needs a color string
        // such as "#RRGGBB".
        if (intent.getStringExtra("game_detail_color") != null) {
            gameColor = intent.getStringExtra("game_detail_color")
            vItemGameCommentDetailLayout.setBackgroundColor(Color.parseColor(gameColor))
        }
        gameId = intent.getLongExtra("gameId", 0)
        commentId = intent.getLongExtra("comment_id", 0)
        // First load uses sortType 0 and the fixed 1 and 20 that every reload in this class
        // passes.
        mPresenter?.loadReplies(1, 20, commentId, sortType)

    }

    override fun getContentViewId(): Int = R.layout.game_activity_comment_detail

    // Shows a one-button dialog saying level 2 is needed to post comments; its DismissCallback
    // only closes it.
    override fun refreshDetail() {
        val callback = DismissCallback()
        val dialog = CommonCheckDialog()
        dialog.title = ""
        dialog.listener = callback
        dialog.content = "达到等级2之后才可发表评论\n完成每日任务可以提升等级"
        dialog.show(supportFragmentManager, CommonCheckDialog::class.java.simpleName)
    }


    override fun onPause() {
        super.onPause()
        // The listener is registered in onResume and removed here, so it is active only while the
        // screen is in front.
        SoftInputObserver.instance.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // bottomMargin is the keyboard offset; the input container is raised by that margin so it
        // stays above the keyboard.
        SoftInputObserver.instance.register(this, object : SoftInputWatcher.OnSoftInputChangedListener {
            override fun onSoftInputChanged(bottomMargin: Int) {
                val marginLayoutParams =
                    vGameDetailCommentInputContainer.layoutParams as ViewGroup.MarginLayoutParams?
                if (marginLayoutParams != null) {
                    marginLayoutParams.bottomMargin = bottomMargin
                    vGameDetailCommentInput.isFocusable = true
                    vGameDetailCommentInput.isFocusableInTouchMode = true
                    vGameDetailCommentInputContainer.requestLayout()
                }
                // A zero margin means the keyboard closed: the draft is cleared, the hint is
                // restored, and the reply target goes back to the top-level comment.
                if (bottomMargin == 0) {
                    vGameDetailCommentInput.hint = getString(R.string.game_publish)
                    vGameDetailCommentInput.setText("")
                    replyUserId = 0
                    replyCommentId = 0
                }
            }
        })
    }

    // Reloads the replies with the current sort and hides the keyboard.
    override fun showBanner(data: CommentMessage?) {
        mPresenter?.loadReplies(1, 20, commentId, sortType)
        KeyboardUtils.hideSoftInput(this)
    }

    // Fills the header from response.detail and seeds likeCount, then fills the reply list.
    override fun showTitle(response: CommentPage2) {
        detailResponse = response
        response.detail.userInfo?.let {
            vItemGameCommentDetailAvatar.bindUser(it)
            vItemGameCommentDetailUserName.text = it.nickname
            MedalViewUtils.showMedal(ivMedal, it.medalIcon)
        }

        vItemGameCommentDetailTime.text = ScoreFormatter.formatRelativeTime(response.detail.commentTime)
        likeCount = response.detail.likes
        vItemGameCommentDetailPraiseNum.text = response.detail.likes.toString()
        vItemGameDetailCommentPraiseBtn.isSelected = response.detail.isLike
        // Only status 1 shows the text and sets a long-press report; any other status shows the
        // violation string and sets no long-press listener here.
        if (response.detail.status == 1) {
            vItemGameDetailCommentContent.text = response.detail.content
            vItemGameDetailCommentContent.setOnLongClickListener {
                val detail = response.detail
                if (!detail.content.isNullOrEmpty()) {
                    // Reporting requires a logged-in user; otherwise go through the login flow
                    if (!ServiceLocator.getService(UserService::class.java).isLogin()) {
                        PermissionUtils.permission("android.permission-group.PHONE")
                            .callback(LoginPermissionCallback("/user/login_prepare"))
                            .request()
                    } else {
                        val listener = ReportClickListener(this, detail, 3)
                        val dialog = ReportDialog()
                        dialog.report = detail
                        dialog.listener = listener
                        dialog.show(supportFragmentManager, ReportDialog::class.java.simpleName)
                    }
                }
                // Returning true consumes the long press so no click follows.
                true
            }
        } else {
            vItemGameDetailCommentContent.text = getString(R.string.game_comment_violation)
        }
        // A non-empty page replaces the adapter list; an empty page only sets mEmptyView as the
        // empty view, when it exists.
        if (response.comments.isNotEmpty()) {
            adapter.setList(response.comments.toList())
        } else {
            mEmptyView?.let {
                adapter.setEmptyView(it)
            }
        }
    }


    // Position -1 means the header comment, any other value is an adapter row; the like state and
    // count flip locally, e.g. 5 likes and not liked becomes selected with 6.
    override fun selectItem(position: Int) {
        CoreUtils.post(LiveEmpty())
        if (position == -1) {
            vItemGameDetailCommentPraiseBtn.isSelected =
                !vItemGameDetailCommentPraiseBtn.isSelected
            if (vItemGameDetailCommentPraiseBtn.isSelected) {
                likeCount++
            } else {
                likeCount--
            }
            vItemGameCommentDetailPraiseNum.text = likeCount.toString()
        } else {
            val item = adapter.getItem(position)
            item.isLike = !item.isLike
            if (item.isLike) {
                item.likes++
            } else {
                item.likes--
            }
            // Redraws only the changed row.
            adapter.notifyItemChanged(position)
        }
    }

    override fun setListener() {
        vItemGameCommentDetailBack.setOnClickListener {
            // The back button returns RESULT_OK with action "0" before finishing.
            setResult(Activity.RESULT_OK, Intent().setAction(NONE.toString()))
            finish()
        }

        vGameDetailCommentSend.setOnClickListener {
            // Nothing is sent when LaunchGameUtil.checkIsNotLogin returns true.
            if (LaunchGameUtil.checkIsNotLogin()) return@setOnClickListener
            val text = vGameDetailCommentInput.text
            if (text.isNullOrEmpty()) {
                mPresenter?.toast("评论内容不能为空")
                return@setOnClickListener
            }
            // A post is made only while replyUserId is non-null. It starts as 0, a plain reply to
            // the top-level comment, and is set to a user after a reply item is tapped.
            replyUserId?.let {
                mPresenter?.postComments(
                    content = vGameDetailCommentInput.text.toString(),
                    dynamicId = gameId,
                    replyId = commentId,
                    repliedCommentId = replyCommentId,
                    repliedUserId = it,
                )
            }
        }
        // Tapping a reply makes its author and comment the reply target, then focuses the input.
        adapter.setOnItemClickListener { _, _, position ->
            KeyboardUtils.hideSoftInput(this)
            replyUserId = adapter.data[position].userId
            replyCommentId = adapter.data[position].commentId
            vGameDetailCommentInput.requestFocus()
        }
        // A long press on a reply uses the same login-or-report flow as the header text, with the
        // row's CommentItem as the report.
        adapter.setOnItemLongClickListener { adapter, _, position ->
            val item = (adapter.data[position] as CommentItem)
            if (!item.content.isNullOrEmpty()) {
                // Reporting requires a logged-in user; otherwise go through the login flow
                if (!ServiceLocator.getService(UserService::class.java).isLogin()) {
                    PermissionUtils.permission("android.permission-group.PHONE")
                        .callback(LoginPermissionCallback("/user/login_prepare"))
                        .request()
                } else {
                    val listener = ReportClickListener(this, item, 3)
                    val dialog = ReportDialog()
                    dialog.report = item
                    dialog.listener = listener
                    dialog.show(supportFragmentManager, ReportDialog::class.java.simpleName)
                }
            }
            true
        }

        // Sends 0 when already liked and 1 otherwise, with position -1, the value selectItem
        // treats as the header.
        vItemGameDetailCommentPraiseBtn.setOnClickListener {
            mPresenter?.clickLike(
                commentId,
                if (vItemGameDetailCommentPraiseBtn.isSelected) 0 else 1,
                -1
            )
        }
        // The row like button uses the same 0/1 rule with its row position; the row avatar opens
        // RouteUrls.mine plus the user id in the web page route.
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.vItemGameDetailCommentPraiseBtn -> {
                    mPresenter?.clickLike(
                        adapter.data[position].commentId,
                        if (view.isSelected) 0 else 1,
                        position
                    )

                }
                R.id.vItemGameCommentAvatar -> {
                    val userId = adapter.data[position].userId
                    ARouter.getInstance().build("/web/path")
                        .withString("webview_url", "${RouteUrls.mine}$userId")
                        .navigation(this, LoginNavigationCallbackImpl(this))
                }
            }
        }
        // The arrow turns according to the old expanded value, and the flag is flipped only at the
        // end of this handler.
        vItemGameDetailCommentDown.setOnClickListener {
            rotateArrow(
                vItemGameDetailCommentDown,
                expanded
            )
            if (expanded) {
                hideCommentPanel()
            } else {
                vItemGameDetailCommentViewLayout.visibility = View.VISIBLE
                if (showAnimation == null) {
                    // Slides down from 30% of its own height above into place; fillAfter keeps the
                    // end position.
                    showAnimation = TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, -0.3f, Animation.RELATIVE_TO_SELF, 0.0f
                    )
                }
                showAnimation?.duration = 300
                showAnimation?.fillAfter = true
                vItemGameDetailCommentViewLayout?.startAnimation(showAnimation)
            }
            expanded = !expanded
        }

        // Picking a sort closes the panel, turns the arrow and flips expanded (true becomes false,
        // arrow 180→0), stores the sort and reloads.
        vItemGameDetailCommentViewEarliest.setOnClickListener {
            vItemGameDetailCommentType.text = getString(R.string.game_earliest)
            hideCommentPanel()
            rotateArrow(vItemGameDetailCommentDown, expanded)
            expanded = !expanded
            sortType = 1
            mPresenter?.loadReplies(1, 20, commentId, 1)
        }
        // Same steps as the "earliest" option, with sort 0.
        vItemGameDetailCommentViewNew.setOnClickListener {
            vItemGameDetailCommentType.text = getString(R.string.game_new)
            hideCommentPanel()
            rotateArrow(vItemGameDetailCommentDown, expanded)
            expanded = !expanded
            sortType = 0
            mPresenter?.loadReplies(1, 20, commentId, 0)
        }
        // Opens the header author's page only after showTitle has stored detailResponse.
        vItemGameCommentDetailAvatar.setOnClickListener {
            detailResponse?.detail?.let {
                val userId = it.userId
                ARouter.getInstance().build("/web/path")
                    .withString("webview_url", "${RouteUrls.mine}$userId")
                    .navigation(this, LoginNavigationCallbackImpl(this))
            }
        }
    }

    // Hides the panel with GONE, then plays a 300 ms slide-up of 30% and a 300 ms fade-out on it.
    private fun hideCommentPanel() {
        vItemGameDetailCommentViewLayout.visibility = View.GONE
        if (hideAnimation == null) {
            hideAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -0.3f
            )
        }
        hideAnimation?.duration = 300
        vItemGameDetailCommentViewLayout?.startAnimation(hideAnimation)
        val alphaAnimation = AlphaAnimation(1f, 0f)
        alphaAnimation.duration = 300
        vItemGameDetailCommentViewLayout.startAnimation(alphaAnimation)
    }

    // Makes the status bar translucent and puts the reply list in a vertical LinearLayoutManager.
    override fun setView() {
        StatusBarUtil.setTranslucentStatus(window, false)
        vItemGameDetailCommentRcy?.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
    }


    // Turns the view 180° about its center over 400 ms: flag true goes 180→0, false goes 0→180,
    // and fillAfter keeps the final angle.
    private fun rotateArrow(view: View, flag: Boolean) {
        var pivotX: Float = view.width / 2f

        var pivotY: Float = view.height / 2f

        var fromDegrees = 0f

        var toDegrees = 180f

        if (flag) {

            fromDegrees = 180f

            toDegrees = 0f

        }

        val animation = RotateAnimation(
            fromDegrees,
            toDegrees,
            pivotX,
            pivotY
        )

        animation.duration = 400

        animation.fillAfter = true

        view.startAnimation(animation)

    }

    // Confirm only dismisses the dialog.
    class DismissCallback : CommonCheckDialog.CheckDialogListener {
        override fun onConfirm(dialog: androidx.fragment.app.DialogFragment) {
            dialog.dismiss()
        }
    }

    // The status bar content is not switched to the dark style for this screen.
    override fun needSetStatusBarDark(): Boolean {
        return false
    }
}
