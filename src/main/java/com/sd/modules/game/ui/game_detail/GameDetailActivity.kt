/*
 * Shows one game's detail page and turns presenter results into views: the header, tabs, tags,
 * related games, hot comments, reward counters and an optional recommendation banner.
 * doPresenterInit reads the game id and asks the presenter for detail, recommendation and hot
 * comments. Each reply comes back through a show* callback, and showHeader is the hub that sets
 * vGameDetail, the hide flags and the background color that later listeners read. Two overlay
 * views, a top banner and a floating favorite/comment/start bar, are inflated once, added with
 * addContentView and only rebound later. A Handler plus an MMKV timestamp limits the top-push
 * request to at most once per hour.
 */
package com.sd.modules.game.ui.game_detail

import app.service.ServiceLocator
import com.alibaba.android.arouter.facade.annotation.Route

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.PermissionUtils
import com.google.android.material.appbar.AppBarLayout
import com.miremex.share.dialog.ShareGameDetailDialog
import com.sd.modules.common.adapter.CommonItemDecoration
import com.sd.modules.common.base.BaseMvpActivity
import com.sd.modules.common.base.LoginNavigationCallbackImpl
import com.sd.modules.common.base.dialog.LaunchGameUtil
import com.sd.modules.common.report.ReportDialog
import com.sd.modules.common.widget.CommonCheckDialog
import com.sd.modules.common.widget.LaunchButton
import com.sd.modules.game.R
import com.sd.modules.game.ui.game_detail.comment.GameDetailCommentActivity
import com.sd.modules.game.ui.game_detail.comment.detail.GameDetailCommentDetailActivity
import com.tencent.mmkv.MMKV

import app.image.ProxyImageLoader
import common.report.ReportClickListener
import app.route.RouteUrls
import app.common.util.AppBarStateListener
import app.common.util.GameTimeAnimator
import app.common.util.LoginPermissionCallback
import app.common.util.SoftInputObserver
import app.common.util.SoftInputWatcher.OnSoftInputChangedListener as SoftInputListener
import app.common.util.StatisticsManager
import app.common.util.StatusBarUtil
import app.common.util.VideoPlayerHolder
import com.blankj.utilcode.util.KeyboardUtils
import app.util.AppUtils.dp2px
import app.util.AppUtils.showToast as toast
import app.logging.Logger
import app.proto.CommentMessage
import app.proto.CommentItem
import app.proto.GameDetail
import app.proto.GameInfoList
import app.proto.GameResponse
import app.proto.HotCommentList
import app.account.identity.IAppService
import app.report2.ReportService2
import app.user.UserService
import social.share.ShareManager
import app.ui.gamedetail.CommentInputClickListener
import app.ui.gamedetail.FavoriteClickListener
import app.ui.gamedetail.TranslationAnimHelper
import app.ui.gamedetail.GameDetailActivityView
import app.ui.gamedetail.GameDetailPresenter
import app.ui.gamedetail.GameDetailScrollListener
import app.ui.gamedetail.GameDetailTabAdapter
import app.ui.gamedetail.InputFocusClickListener
import app.ui.gamedetail.StartClickListener
import app.ui.gamedetail.BannerHolder
import app.ui.gamedetail.TranslationUpdateListener

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer

import kotlinx.android.synthetic.main.game_activity_game_detail.*

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.soltetix.RechargeRewardInfo

@Route(path = "/game/detail")
class GameDetailActivity : BaseMvpActivity<GameDetailActivityView, GameDetailPresenter>(), GameDetailActivityView {
    /**
     * Local favorite state; getFavoriteOperation flips it, and the next favorite click sends its
     * negation to the presenter.
     */
    private var vIsFavorite = false // 收藏
    /**
     * Stays 0 until doPresenterInit reads it from the deep link or the extra; every presenter
     * request and outgoing link uses it.
     */
    private var vGameId = 0L // 游戏id
    /**
     * Whether the description shows in full; the expand click reads it before flipping it, and
     * getRotateAnimation takes it to pick the arrow direction.
     */
    private var vDescExpanded = false
    @JvmField var vGameDetail: GameDetail? = null
    /**
     * Starts false and is set from the app's hide info in showHeader; once true, hot-comment
     * results are ignored.
     */
    @JvmField var isHideGameDetail = false
    /**
     * Row index saved when a comment is opened in the detail screen, so updateReplyLike can later
     * toggle the like on that same row.
     */
    private var vReplyPosition = 0

    /**
     * Created only for games whose simulatorType is 100; onResume restarts its animation if it
     * exists.
     */
    private var gameTimePlayer: GameTimeAnimator? = null

    /**
     * Stays null when comments are hidden; otherwise holds the raw count used to label the comment
     * tab.
     */
    private var vCommentCount: Int? = null
    private var vCommentAdapter: GameDetailCommentAdapter = GameDetailCommentAdapter()
    private var vAboutAdapter: GameDetailAboutAdapter = GameDetailAboutAdapter()
    /**
     * ARGB hex string; each use runs it through Color.parseColor, so any value stored here must be
     * a string that parser accepts.
     */
    private var vBgColor = "#FF181818" // 默认背景色
    /**
     * Copied from isGameStartAllowed; the floating bar is built only when this is true and game
     * details are not hidden.
     */
    private var vShowInput = true

    /**
     * Defaults to hidden, so without app config the leaderboard fragment is never added.
     */
    private var vIsHideRanking = true

    private var vTagsAdapter: GameDetailTagsAdapter = GameDetailTagsAdapter()

    /**
     * Owns the floating bar's root, favorite view, fav flag and saved offset; released in
     * onDestroy.
     */
    @JvmField var floatViewHelper = TranslationAnimHelper()
    private var topViewHelper = BannerHolder()

    /**
     * Null until the first eligible showHeader call; a non-null value means the overlay is already
     * attached and only needs its favorite state synced.
     */
    private var floatView: View? = null
    private var floatViewParams: FrameLayout.LayoutParams? = null
    /**
     * Non-null once the top banner has been added, which switches showRecommend from
     * inflate-and-add to rebind-and-show.
     */
    private var topView: View? = null
    private var topViewParams: FrameLayout.LayoutParams? = null

    /**
     * Message code for the delayed top-push refresh; it is removed before it is sent again, so at
     * most one refresh is pending.
     */
    private val MSG_REFRESH_TIME = 1001

    /**
     * Inflated once and then reused as the comment adapter's empty view on each empty result.
     */
    private var emptyCommentView: View? = null

    /**
     * Built on the thread that creates the activity, so the refresh runs on the main thread.
     * Returning false leaves the message unconsumed, which only passes it on to
     * Handler.handleMessage.
     */
    private val handler = Handler(Handler.Callback { message ->
        if (message.what == MSG_REFRESH_TIME) {
            mPresenter?.getTopPushGame(vGameId)
        }
        false
    })

    /**
     * Fills the service panel counters; setCountText hides each counter whose value is null or 0.
     */
    override fun showCollection(info: RechargeRewardInfo) {
        setCountText(tvCountGift, info.giftPackCount)
        setCountText(tvCountVouchers, info.couponCount)
        setCountText(tvCountRecharge, info.rechargeRebateCount)
        setCountText(tvCountServiceTime, info.openServiceInfo.openServiceCount)

        tvVipDes.text = if (info.isInRewardVipDes.isNullOrEmpty()) "" else info.isInRewardVipDes

        // An empty open time falls back to a fixed label in place of a blank field.
        val openServiceTime = info.openServiceInfo.openServiceTime
        tvTime.text = if (openServiceTime.isEmpty()) "动态开服" else openServiceTime
    }

    override fun showTags(result: GameInfoList) {
        // Records one "banner_uv" statistic for each related game before the list is shown.
        result.gameInfos.forEach {
            StatisticsManager.getInstance()?.recordStatistic(
                    it.gameId, "banner_uv", 13
            )
        }
        // Passes the adapter a copy of the proto list.
        vAboutAdapter.setList(result.gameInfos.toList())
    }

    /**
     * Does nothing when the response has no game. The first call inflates the banner and adds it
     * over the layout; later calls only rebind the new game and show it again, so the view is
     * never added twice.
     */
    override fun showRecommend(response: GameResponse) {
        val game = response.game

        game?.let {
            if (topView == null) {
                with(topViewHelper) {
                    if (root == null) {
                        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        // Inflated with a null parent, so the layout's root params are dropped;
                        // the params passed to addContentView below apply instead.
                        root = LayoutInflater.from(this@GameDetailActivity).inflate(
                                R.layout.game_view_detail_top,
                                null
                        )
                        if (root != null) {
                            icon = root!!.findViewById(R.id.imgIcon)
                            nameView = root!!.findViewById(R.id.tvGameName)
                            descView = root!!.findViewById(R.id.tvContent)
                            button = root!!.findViewById(R.id.btGameClick)
                            bind(it)
                            // Keeps the root's translationY as inflated, before any animation
                            // moves it.
                            offset = root!!.translationY
                        }
                    }
                    // Created once with 0f to 0f and 700 ms; TranslationUpdateListener receives
                    // each frame with this helper.
                    if (animator == null) {
                        animator = ValueAnimator.ofFloat(0f, 0f).also {
                            it.duration = 700
                            it.addUpdateListener(TranslationUpdateListener(this))
                        }
                    }
                    show()
                }

                topView = topViewHelper.root

                topViewParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                // addContentView puts the banner on top of the existing content, over the whole
                // activity window.
                addContentView(topView, topViewParams)
            } else {
                // Show old view.
                topViewHelper.bind(it)
                topViewHelper.show()
            }
        }
    }

    /**
     * Ignores the result once details are hidden. An empty list shows a reusable empty view whose
     * text opens the comment input, and hides the "all comments" link; a non-empty list fills the
     * adapter and shows the link.
     */
    override fun showPriceInfo(result: HotCommentList) {
        if (isHideGameDetail) {
            return
        }
        if (result.hotComments.isEmpty()) {
            var emptyTv: TextView? = null
            var content: TextView? = null
            // emptyTv and content are only found on first inflation; on later empty results they
            // stay null, and the reused view keeps the color and click listener it already got.
            if (emptyCommentView == null) {
                emptyCommentView = LayoutInflater.from(this@GameDetailActivity).inflate(
                        R.layout.game_item_detail_empty_view,
                        null
                )
                emptyTv = emptyCommentView?.findViewById(R.id.vGameDetailEmptyTv)
                content = emptyCommentView?.findViewById(R.id.vGameDetailEmptyContent)
            }

            emptyCommentView?.let { vCommentAdapter.setEmptyView(it) }

            content?.setTextColor(resources.getColor(R.color.white_four))

            emptyTv?.setOnClickListener(
                    CommentInputClickListener(
                            this@GameDetailActivity
                    )
            )

            vGameDetailTvAll.visibility = View.GONE
        } else {
            vGameDetailTvAll.visibility = View.VISIBLE
            vCommentAdapter.setList(result.hotComments.toList())
        }
    }

    override fun showTab(position: Int) {
        toggleCommentLike(position)
    }

    override fun createPresenter(): GameDetailPresenter {
        return GameDetailPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.game_activity_game_detail
    }

    override fun findView() {}

    override fun needSetStatusBarDark(): Boolean {
        return false
    }

    /**
     * Sets vGameDetail, then sets hide flags, tabs, the content fragment, the leaderboard, texts,
     * colors and overlays in order. The order matters: the tab labels depend on isHideGameDetail,
     * which is read from the app config here.
     */
    override fun showHeader(detail: GameDetail) {
        vGameDetail = detail

        // For games whose simulatorType is 100, plays the "game_time" animation in vIvImg and asks
        // the presenter for the activity reward count.
        if (detail.gameInfo.simulatorType == 100) {
            gameTimePlayer = GameTimeAnimator(
                    this,
                    vIvImg
            ).also {
                it.load("game_time", true)
            }
            mPresenter?.getActivityRewardCount(vGameId)
        }

        vTagsAdapter.setList(detail.gameInfo.gameTags.toList())

        val tabList = ArrayList<String>()
        tabList.add(getString(R.string.game_detail))

        // Hide flags and start permission come from the app config; when hideInfo is null both
        // flags default to true, which hides comments and the leaderboard.
        val appBasicMgr = ServiceLocator.get(IAppService::class.java).appBasicMgr
        if (appBasicMgr != null) {
            isHideGameDetail = appBasicMgr.hideInfo?.isHideGameDetail ?: true
            vShowInput = appBasicMgr.isGameStartAllowed

            vIsHideRanking = appBasicMgr.hideInfo?.isHideRanking ?: true

            // One visibility value controls the comment section, share button, title and
            // play/favorite counts together.
            val visible = if (isHideGameDetail) View.GONE else View.VISIBLE
            vGameDetailImgComment.visibility = visible
            vGameDetailTvAll.visibility = visible
            vGameDetailRcyComment.visibility = visible
            vGameDetailTitleBarShare.visibility = visible
            vGameDetailGameTitle.visibility = visible

            // 游戏玩过数量+玩家收藏数量
            vGameDetailGamePlayNum.visibility = visible
            vGameDetailGameFavNum.visibility = visible

            if (!isHideGameDetail) {
                // Tab label: null or 0 gives the bare label, 42 gives "label(42)", and 1500 gives
                // "label(999+)"; tvCommentCount gets the same suffix.
                vCommentCount = detail.gameInfo.commentNums
                if (vCommentCount == null || vCommentCount == 0) {
                    tabList.add(getString(R.string.game_comment))
                } else {
                    if (vCommentCount!! > 999) {
                        tabList.add(getString(R.string.game_comment) + "(999+)")
                        tvCommentCount.text = "(999+)"
                    } else {
                        tabList.add(getString(R.string.game_comment) + "(" + vCommentCount + ")")
                        tvCommentCount.text = "(" + vCommentCount + ")"
                    }
                }
            }

            // Tabs always start with detail and end with about; the comment tab sits between them
            // only when details are visible.
            tabList.add(getString(R.string.game_about))
            // Adjust mode spreads the tabs evenly over the width. The navigator is built only when
            // app config is present, so without it no tabs are shown.
            val commonNavigator = CommonNavigator(this)
            commonNavigator.adapter = GameDetailTabAdapter(this, tabList)
            commonNavigator.isAdjustMode = true
            commonNavigator.scrollPivotX = 0.2f
            vMagicIndicator.navigator = commonNavigator
        }

        // Replaced again on each showHeader call; commitAllowingStateLoss avoids an exception if
        // the activity state was already saved.
        supportFragmentManager.beginTransaction().replace(R.id.vGameDetailFragment, GameDetailFragment()).commitAllowingStateLoss()

        // 只有当所有榜单类型都为6时才显示排行榜
        if (!vIsHideRanking) {
            val rankInfos = vGameDetail?.rankInfos
            // all() is true for an empty list, so the isNullOrEmpty check keeps a board with no
            // ranks from being shown.
            if (!rankInfos.isNullOrEmpty() && rankInfos.all { it.rankType == 6 }) {
                supportFragmentManager.beginTransaction().replace(R.id.vGameDetailLeaderBoard, GameDetailSpeedBoardFragment())
                        .commitAllowingStateLoss()
            }
        }

        vGameDetailGameTitle.text = detail.gameInfo.gameName
        vIsFavorite = detail.isFav
        vGameDetailTitleBarFavorites.isSelected = detail.isFav
        // Counts are shown as the number followed by a localized suffix, for example 120 plus the
        // play-count string.
        vGameDetailGamePlayNum.text = detail.playNums.toString() + getString(R.string.game_play_num)
        tvUploader.text = detail.gameInfo.uploaderName + "上传"
        tvUploader.visibility = if (detail.gameInfo.simulatorType == 100) {
            View.GONE
        } else {
            View.VISIBLE
        }
        vGameDetailGameFavNum.text = detail.favNums.toString() + getString(R.string.game_fav_num)
        ProxyImageLoader.INSTANCE.loadImage(vGameDetailLogo, detail.gameInfo.gameIcon)
        ProxyImageLoader.INSTANCE.load(this@GameDetailActivity, vIvHead, detail.gameInfo.gameCover)
        vGameDetailTvContent.text = detail.description
        vGameDetailTitleBarTitle.text = detail.gameInfo.gameName

        // A non-empty bgColor replaces the default color for the page background and for every
        // later use of vBgColor.
        if (detail.bgColor != null && detail.bgColor.isNotEmpty()) {
            vBgColor = detail.bgColor
            vGameDetailBg.setBackgroundColor(Color.parseColor(detail.bgColor))
        }
        if (detail.gameInfo.simulatorType == 100) {
            vGameDetailBottomBg.visibility = View.VISIBLE
            // Gradient from transparent at the top to the game color at the bottom, or white when
            // bgColor is empty.
            val colors = intArrayOf(
                    Color.TRANSPARENT,
                    if (detail.bgColor.isNotEmpty()) {
                        Color.parseColor(detail.bgColor)
                    } else {
                        Color.WHITE
                    }
            )
            val gd = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
            gd.gradientType = GradientDrawable.LINEAR_GRADIENT // 线性渐变
            vGameDetailBottomBg.background = gd

            // For simulatorType 100 the tab strip uses a plain colored background and the service
            // panel is shown; other games use the image background and hide both the bottom
            // gradient and the panel.
            vMagicIndicatorImgBg.visibility = View.GONE
            vMagicIndicatorBg.setBackgroundColor(Color.parseColor(vBgColor))

            vGameDetailServiceLayout.visibility = View.VISIBLE
        } else {
            vMagicIndicatorImgBg.visibility = View.VISIBLE
            vMagicIndicatorImgBg.setBackgroundColor(Color.parseColor(vBgColor))
            vGameDetailBottomBg.visibility = View.GONE
            vGameDetailServiceLayout.visibility = View.GONE
        }

        // The floating bar is built only once. Later calls just copy vIsFavorite into it, so a
        // favorite change made since the first build is kept.
        if (!isHideGameDetail && vShowInput) {
            if (floatView == null) {
                val input = vGameDetailInput
                val gameInfo = vGameDetail?.gameInfo
                with(floatViewHelper) {
                    // isFav and the selected state come from the detail, so the bar starts in step
                    // with the title bar favorite icon.
                    isFav = detail.isFav
                    if (root == null) {
                        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        root = LayoutInflater.from(this@GameDetailActivity).inflate(
                                R.layout.game_activity_detail_float_view,
                                null
                        )
                        favoriteView = root?.findViewById(R.id.vGameDetailFloatViewFavorites)
                        val commentView = root?.findViewById<ImageView>(R.id.vGameDetailFloatViewComment)
                        val button = root?.findViewById<LaunchButton>(R.id.tvStart)
                        // The launch button needs gameInfo before its click listener can start the
                        // game.
                        button?.gameInfo = gameInfo
                        button?.setAnimationOval(false)
                        // Saves the inflated translationY into offset, then clears it so the bar
                        // starts in its resting place.
                        offset = root?.translationY
                        root?.translationY = 0f
                        favoriteView?.setOnClickListener(FavoriteClickListener(gameInfo, this@GameDetailActivity))
                        // Tapping the bar's comment icon focuses the hidden input, which brings up
                        // the keyboard that onResume's watcher reacts to.
                        commentView?.setOnClickListener(InputFocusClickListener(this@GameDetailActivity, input))
                        button?.setOnClickListener(StartClickListener(detail))
                    }
                    val basicMgr = ServiceLocator.get(IAppService::class.java).appBasicMgr
                    if (basicMgr != null) {
                        isHideGameDetail = basicMgr.hideInfo?.isHideGameDetail ?: true
                    }
                    favoriteView?.isSelected = detail.isFav
                }

                floatView = floatViewHelper.root

                floatViewParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                addContentView(floatView, floatViewParams)
            } else {
                floatViewHelper.isFav = vIsFavorite
                floatViewHelper.favoriteView?.isSelected = vIsFavorite
            }
        }

        // 时间刷新
        if (detail.gameInfo.simulatorType != 100) {
            val mKV = MMKV.defaultMMKV()
            val delayMinute = mKV.decodeLong("time", 0)
            if (delayMinute == 0L) {
                mKV.encode("time", SystemClock.elapsedRealtime() + 60 * 1000 * 60)
                // Clears any pending refresh first, so that reopening quickly leaves at most one
                // message in the queue.
                if (handler.hasMessages(MSG_REFRESH_TIME)) {
                    handler.removeMessages(MSG_REFRESH_TIME)
                }
                handler.sendEmptyMessageDelayed(
                        MSG_REFRESH_TIME, 2000)
            } else {
                val currentTimeMillis = SystemClock.elapsedRealtime()
                if (currentTimeMillis > delayMinute) {
                    mKV.encode("time", currentTimeMillis + 60 * 1000 * 60)
                    if (handler.hasMessages(MSG_REFRESH_TIME)) {
                        handler.removeMessages(MSG_REFRESH_TIME)
                    }
                    handler.sendEmptyMessageDelayed(
                            MSG_REFRESH_TIME, 2000)
                }
            }
        }
    }

    /**
     * Runs after the presenter exists: reads the id, shows loading, then starts the detail,
     * recommendation and hot-comment requests.
     */
    override fun doPresenterInit() {
        super.doPresenterInit()

        // A deep link must carry a numeric gameId query parameter, or the !! or toLong() throws; a
        // plain intent without the extra gives 0.
        vGameId = if (intent.data != null) {
            intent.data!!.getQueryParameter("gameId")!!.toLong()
        } else {
            intent.getLongExtra("gameId", 0)
        }

        mPresenter?.view?.showLoading()
        mPresenter?.getGameDetail(vGameId)
        mPresenter?.game(vGameId)
        // isHideGameDetail is still its initial false at this point because showHeader sets it
        // later, so hot comments are always requested on first load.
        if (!isHideGameDetail) {
            mPresenter?.getHotComments(vGameId)
        }
    }

    /**
     * Runs after a favorite change; the toast text is chosen from the state before the flip, then
     * both the flag and the title bar icon flip.
     */
    override fun getFavoriteOperation() {
        if (vIsFavorite) {
            toast(resources.getString(R.string.common_cancel_favorites))
        } else {
            toast(resources.getString(R.string.common_add_to_favorite))
        }
        vIsFavorite = !vIsFavorite
        vGameDetailTitleBarFavorites.isSelected = vIsFavorite
    }

    @RequiresApi(28)
    override fun setListener() {
        // Back reports its event, then goes through onBackPressedSupport so a fullscreen video is
        // closed first.
        vGameDetailTitleBarBack.setOnClickListener {
            ServiceLocator.get(ReportService2::class.java).reportEvent("v030_GameParticulars_Back_click")
            onBackPressedSupport()
        }

        vGameDetailTitleBarShare.setOnClickListener {
            // The share dialog gets the game name, icon, id and a detail URL made of
            // RouteUrls.gameDetail plus the id.
            val activity = self()
            val dialog = ShareGameDetailDialog()
            val bundle = Bundle()
            bundle.putString("gameName", vGameDetail?.gameInfo?.gameName)
            bundle.putString("url", RouteUrls.gameDetail + vGameId)
            bundle.putString("gameIcon", vGameDetail?.gameInfo?.gameIcon)
            bundle.putLong("gameId", vGameId)
            dialog.arguments = bundle
            dialog.show(activity.supportFragmentManager, ShareGameDetailDialog::class.java.simpleName)
            ServiceLocator.get(ReportService2::class.java).reportEvent("v030_GameParticulars_Share_click")
        }

        // Opens the feedback web page with the game id in the path and the name as a query
        // parameter; the navigation callback handles login.
        ivFeedback.setOnClickListener {
            ARouter.getInstance().build("/web/path")
                    .withString(
                            "webview_url",
                            RouteUrls.gameFeedback + vGameDetail?.gameInfo?.gameId + "?gameName=" + vGameDetail?.gameInfo?.gameName
                    )
                    .navigation(this@GameDetailActivity, LoginNavigationCallbackImpl(this@GameDetailActivity))
        }

        // 150 dp in pixels is the scroll distance over which the toolbar fades in fully.
        val searchAppBarOffset = dp2px(self(), 150f)
        vAppBarLayout.addOnOffsetChangedListener(object : AppBarStateListener() {
            // When collapsed, the toolbar title appears over the game color; when expanded, the
            // title hides. Other states change nothing.
            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateListener.AppBarState) {
                when (state) {
                    AppBarStateListener.AppBarState.COLLAPSED -> {
                        vGameDetailTitleBarTitle.visibility = View.VISIBLE
                        vToolbar.setBackgroundColor(Color.parseColor(vBgColor))
                    }
                    AppBarStateListener.AppBarState.EXPANDED -> vGameDetailTitleBarTitle.visibility = View.GONE
                    else -> {
                    }
                }
            }

            // i is the app bar offset, 0 or negative. If it is above -searchAppBarOffset, alpha =
            // -i*255/offset: with an offset of 450 px and i = -225, alpha is 127. Past that point
            // alpha stays at 255.
            override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
                super.onOffsetChanged(appBarLayout, i)
                vMagicIndicatorBg.setBackgroundColor(Color.parseColor(vBgColor))
                if (i > -searchAppBarOffset) {
                    vToolbar.background?.alpha = -i * 255 / searchAppBarOffset
                    // For simulatorType 100 the method returns before touching the tab strip
                    // background, so that strip keeps its full color.
                    val skipByWayHome = vGameDetail?.gameInfo?.simulatorType == 100
                    if (skipByWayHome) return
                    if (vMagicIndicatorBg.background != null) {
                        vMagicIndicatorBg.background.alpha = -i * 255 / searchAppBarOffset
                    }
                } else {
                    vToolbar.background?.alpha = 255
                    val skipByWayHome = vGameDetail?.gameInfo?.simulatorType == 100
                    if (skipByWayHome) return
                    if (vMagicIndicatorBg.background != null) {
                        vMagicIndicatorBg.background.alpha = 255
                    }
                }
            }
        })

        vGameDetailScrollView.setOnScrollChangeListener(GameDetailScrollListener(this@GameDetailActivity))

        // Opens the full comment list and passes the game id and the background color so that
        // screen can match the theme.
        vGameDetailTvAll.setOnClickListener {
            startActivity(
                    Intent(
                            this@GameDetailActivity,
                            GameDetailCommentActivity::class.java
                    )
                            .putExtra("gameId", vGameId)
                            .putExtra("game_detail_color", vBgColor)
            )
        }

        // Collapsed means 8 lines with an ellipsis at the end, expanded means no limit. The arrow
        // turns based on the state before the flip, and the flag flips last.
        vGameDetailTvContentMore.setOnClickListener {
            if (vDescExpanded) {
                vGameDetailTvContentMore.text = getString(R.string.game_display)
                vGameDetailTvContent.maxLines = 8
                vGameDetailTvContent.ellipsize = TextUtils.TruncateAt.END
            } else {
                vGameDetailTvContentMore.text = getString(R.string.game_pack_up)
                vGameDetailTvContent.maxLines = Int.MAX_VALUE
                vGameDetailTvContent.ellipsize = null
            }

            val rotate = getRotateAnimation(vDescExpanded, vGameDetailTvContentMoreImg)
            vGameDetailTvContentMoreImg.startAnimation(rotate)
            vDescExpanded = !vDescExpanded
        }

        // Hides the keyboard first. Empty text only shows a toast; other text is sent as a comment
        // for this game.
        vGameDetailSend.setOnClickListener {
            KeyboardUtils.hideSoftInput(this@GameDetailActivity)
            if (vGameDetailInput.text.isNullOrEmpty()) {
                mPresenter?.toast("评论内容不能为空")
                return@setOnClickListener
            }
            mPresenter?.comment(vGameDetailInput.text.toString(), vGameId)
        }

        // Creates StatisticsManager lazily with a double-checked lock, records the click, opens
        // the selected game's detail page and finishes this one so detail pages do not pile up.
        vAboutAdapter.setOnItemClickListener { _, _, position ->
            if (StatisticsManager.getInstance() == null) {
                synchronized(StatisticsManager::class.java) {
                    if (StatisticsManager.getInstance() == null) {
                        StatisticsManager.instance = StatisticsManager()
                    }
                }
            }
            StatisticsManager.getInstance()?.recordStatistic(
                    vAboutAdapter.data[position].gameId, "banner_click", 13
            )
            ARouter.getInstance().build("/game/detail")
                    .greenChannel()
                    .withLong("gameId", vAboutAdapter.data[position].gameId)
                    .navigation()

            KeyboardUtils.hideSoftInput(this@GameDetailActivity)
            this@GameDetailActivity.finish()
        }

        // Acts only on comments with content. A guest gets a phone-permission request whose
        // callback goes to login, and a logged-in user gets the report dialog. Returning true
        // consumes the long press.
        vCommentAdapter.setOnItemLongClickListener { adapter, view, positionLong ->
            val item = adapter.data[positionLong] as CommentItem
            if (!item.content.isNullOrEmpty()) {
                if (!ServiceLocator.get(UserService::class.java).isLogin) {
                    PermissionUtils.permission("android.permission-group.PHONE")
                            .callback(LoginPermissionCallback("/user/login_prepare"))
                            .request()
                } else {
                    val reportListener = ReportClickListener(
                            this@GameDetailActivity,
                            item,
                            3
                    )
                    val dialog = ReportDialog()
                    dialog.report = item
                    dialog.listener = reportListener
                    dialog.show(supportFragmentManager, ReportDialog::class.java.simpleName)
                }
            }
            true
        }

        // The avatar opens the author's web profile. The praise button asks for the opposite of
        // its current selected state, and passes the row position so the view can update that row.
        vCommentAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.vItemGameDetailCommentAvatar -> {
                    ARouter.getInstance().build("/web/path")
                            .withString("webview_url", RouteUrls.mine + vCommentAdapter.data[position].userId)
                            .navigation(this@GameDetailActivity, LoginNavigationCallbackImpl(this@GameDetailActivity))
                    return@setOnItemChildClickListener
                }
                R.id.vItemGameDetailCommentPraiseBtn -> {
                    mPresenter?.let {
                        val vIsLike = !view.isSelected
                        it.toggleCommentPraise(vIsLike,
                                vCommentAdapter.data[position].commentId, position)
                    }
                    return@setOnItemChildClickListener
                }

            }
        }

        // Guests stop at the login check. Otherwise the presenter is asked for the opposite of the
        // current favorite state, and getFavoriteOperation updates the local flag.
        vGameDetailTitleBarFavorites.setOnClickListener {
            if (LaunchGameUtil.checkIsNotLogin()) {
                return@setOnClickListener
            }
            mPresenter?.setFavorite(!vIsFavorite, vGameId)
            ServiceLocator.get(ReportService2::class.java).reportEvent("v030_GameParticulars_Favorite_click")
        }

        // Saves the row before opening the comment detail, so updateReplyLike can toggle that row
        // later.
        vCommentAdapter.setOnItemClickListener { _, _, position ->
            vReplyPosition = position
            startActivity(
                    Intent(this@GameDetailActivity, GameDetailCommentDetailActivity::class.java)
                            .putExtra("gameId", vGameId)
                            .putExtra("game_detail_color", vBgColor)
                            .putExtra("comment_id", vCommentAdapter.data[position].commentId)
            )
        }
        // The recharge, gift, voucher and service-time panels each open a web page whose path ends
        // with the game id; recharge and vouchers also set a right-side title.
        vGameDetailRechargeBg.setOnClickListener {

            ARouter.getInstance().build("/web/path")
                    .withString(
                            "webview_url", RouteUrls.topUpRebate + "/activityList/" + vGameDetail?.gameInfo?.gameId
                    )
                    .withString("webview_right_txt", "申请记录")
                    .navigation(this@GameDetailActivity, LoginNavigationCallbackImpl(this@GameDetailActivity))
        }

        vGameDetailGiftBg.setOnClickListener {
            ARouter.getInstance().build("/web/path")
                    .withString(
                            "webview_url", RouteUrls.giftCode + "/" + vGameDetail?.gameInfo?.gameId
                    )
                    .navigation(this@GameDetailActivity, LoginNavigationCallbackImpl(this@GameDetailActivity))
        }

        vGameDetailVouchersBg.setOnClickListener {
            ARouter.getInstance().build("/web/path")
                    .withString(
                            "webview_url", RouteUrls.coupon + "/" + vGameDetail?.gameInfo?.gameId
                    )
                    .withString("webview_right_txt", "我的代金券")
                    .navigation(this@GameDetailActivity, LoginNavigationCallbackImpl(this@GameDetailActivity))
        }

        vGameDetailServiceTimeBg.setOnClickListener {
            ARouter.getInstance().build("/web/path")
                    .withString(
                            "webview_url",
                            RouteUrls.startGameTime + "/" + vGameDetail?.gameInfo?.gameId + "/" + vBgColor.replace("#", "")
                    ).navigation(this@GameDetailActivity, LoginNavigationCallbackImpl(this@GameDetailActivity))
        }

        layoutActivity.setOnClickListener {
            ARouter.getInstance().build("/web/path")
                    .withString("webview_url", RouteUrls.dailyVip)
                    .navigation(this@GameDetailActivity, LoginNavigationCallbackImpl(this@GameDetailActivity))
        }
    }

    @SuppressLint("WrongConstant")
    @TargetApi(19)
    override fun setView() {
        // The status bar becomes translucent, the toolbar acts as the action bar, and a scrim
        // color of 0 stops the collapsing layout from painting over the header.
        StatusBarUtil.setTranslucentStatus(window, false)
        setSupportActionBar(vToolbar)
        vCollapsingToolbarLayout.setContentScrimColor(0)
        // Comments and related games use vertical lists spaced 16 dp apart; tags use a horizontal
        // list spaced 10 dp apart.
        vGameDetailRcyComment?.let {
            it.layoutManager = LinearLayoutManager(this)
            it.addItemDecoration(CommonItemDecoration(0, dp2px(this, 16f)))
            it.adapter = vCommentAdapter
        }
        vGameDetailRcyAbout?.let {
            it.layoutManager = LinearLayoutManager(this)
            it.addItemDecoration(CommonItemDecoration(0, dp2px(this, 16f)))
            it.adapter = vAboutAdapter
        }
        vGameDetailRcyTags?.let {
            it.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            it.addItemDecoration(CommonItemDecoration(dp2px(this, 10f), 0))
            it.adapter = vTagsAdapter
        }
        // 简介不足8行时隐藏展开按钮
        vGameDetailTvContent.viewTreeObserver.addOnGlobalLayoutListener {
            if (vGameDetailTvContent.lineCount < 8) {
                vGameDetailTvContentMore.visibility = View.GONE
                vGameDetailTvContentMoreImg.visibility = View.GONE
            } else {
                vGameDetailTvContentMoreImg.visibility = View.VISIBLE
                vGameDetailTvContentMore.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows a confirm dialog with a fixed title and an empty body; its callback only dismisses it.
     */
    override fun showError() {
        val dismissCallback = DismissDialogCallback()

        with(CommonCheckDialog()) {
            content = ""
            listener = dismissCallback
            title = "达到等级2之后才可发表评论\n完成每日任务可以提升等级"
            show(
                    supportFragmentManager,
                    CommonCheckDialog::class.java.simpleName
            )
        }
    }

    /**
     * expanded is the state before toggling: false turns the arrow 0 to 180 degrees, true turns it
     * back 180 to 0. It pivots on the view's center, runs 400 ms and holds the final angle.
     */
    private fun getRotateAnimation(expanded: Boolean, view: View): RotateAnimation {
        val pivotX = view.width / 2f
        val pivotY = view.height / 2f
        var fromDegrees = 180f
        var toDegrees = 0f
        if (!expanded) {
            fromDegrees = 0f
            toDegrees = 180f
        }
        val animation = RotateAnimation(fromDegrees, toDegrees, pivotX, pivotY)
        animation.duration = 400
        animation.fillAfter = true
        return animation
    }

    /**
     * Flips the like flag and changes the count by one to match, for example 5 liked becomes 6 and
     * unliking gives 5 again, then rebinds just that row.
     */
    private fun toggleCommentLike(position: Int) {
        val item = vCommentAdapter.getItem(position)
        item.isLike = !item.isLike

        if (item.isLike) {
            item.likes += 1
        } else {
            item.likes -= 1
        }

        vCommentAdapter.notifyItemChanged(position)
    }

    /**
     * Null and 0 both hide the view; any other value is shown as plain digits.
     */
    private fun setCountText(view: TextView, count: Int?) {
        if (count == null || count == 0) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            view.text = count.toString()
        }
    }

    /**
     * If the video player consumes the back press, the activity stays open.
     */
    override fun onBackPressedSupport() {
        if (JCVideoPlayer.backPress()) {
            return
        }
        super.onBackPressedSupport()
    }

    /**
     * Releases the shared share instance, both overlay helpers and the video player reference, and
     * removes pending handler messages so no top-push request runs after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()

        ShareManager.SingletonHolder.INSTANCE.shareImpl?.release()
        topViewHelper.release()
        VideoPlayerHolder.instance.playerRef?.clear()
        floatViewHelper.release()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Stops videos and unregisters the keyboard watcher; onResume registers it again, so only the
     * resumed page reacts.
     */
    override fun onPause() {
        super.onPause()
        JCVideoPlayer.releaseAllVideos()
        SoftInputObserver.instance.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        Logger.debugGlobal("setCallback onResume")
        // When the keyboard opens, the input container moves up by the keyboard height and is
        // shown. When it closes, the text is cleared, the hint is reset and the container hides.
        SoftInputObserver.instance.register(this, object : SoftInputListener {
            override fun onSoftInputChanged(height: Int) {
                if (height > 0) {
                    vGameDetailInput.isFocusable = true
                    vGameDetailInput.isFocusableInTouchMode = true
                    vGameDetailInputContainer.translationY = -height.toFloat()
                    vGameDetailInputContainer.visibility = View.VISIBLE
                } else {
                    vGameDetailInput.hint = getString(R.string.game_publish)
                    vGameDetailInput.setText("")
                    vGameDetailInputContainer.visibility = View.GONE
                }
            }
        })

        // Restarts the animation for games whose simulatorType is 100, since gameTimePlayer is
        // null for all others.
        gameTimePlayer?.svgaImage?.startAnimation()
    }

    /**
     * Hides the keyboard, reloads hot comments so the new one can appear, and shows a confirmation
     * toast.
     */
    override fun showBanner(o: CommentMessage) {
        KeyboardUtils.hideSoftInput(this@GameDetailActivity)
        mPresenter?.getHotComments(vGameId)
        toast(resources.getString(R.string.game_commented))
    }

    override fun updateReplyLike() {
        toggleCommentLike(vReplyPosition)
    }

    /**
     * With no detail to show, the page closes.
     */
    override fun showEmpty() {
        finish()
    }

    /**
     * Shared dismiss-only listener for the confirm dialog in showError.
     */
    class DismissDialogCallback : CommonCheckDialog.CheckDialogListener {
        override fun onConfirm(dialogFragment: DialogFragment) {
            dialogFragment.dismiss()
        }
    }
}
