/*
 * Drives a room lobby screen: a two-column list of rooms with pull-to-refresh and paging, a game
 * and category filter, quick-join, create and search actions, and a ticker that shows the latest
 * square chat or invite message. The presenter is asked for categories, chat history and room
 * pages, and it answers through the RoomHallView callbacks below. Filter changes arrive as bus
 * events, and so do live chat and invite messages; the flags isRefresh, pageIndex and filterEvent
 * are shared between the listeners that start a load and showRoomResult, which consumes it. Ticker
 * updates are delayed through a Handler and flip a ViewAnimator between two pairs of text views.
 */
package com.miremex.room_hall

import app.service.ServiceLocator
import app.util.AppUtils
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewAnimator

import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.miremex.R
import com.miremex.room_create.RoomCreateActivity
import com.miremex.room_hall.dialog.RoomHallSearchDialog
import com.miremex.room_square.RoomMarsSquareActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.sd.modules.common.adapter.CommonItemDecoration
import com.sd.modules.common.base.BaseMvpFragment
import com.sd.modules.common.base.LoginNavigationCallbackImpl
import com.sd.modules.common.base.bean.UserVerifiedInfoBean
import com.sd.modules.common.base.dialog.LaunchGameUtil
import com.sd.modules.common.base.dialog.RealNameUtils
import com.sd.service.api.game.event.FilterGameEvent

import app.text.StringUtils
import com.blankj.utilcode.util.KeyboardUtils
import app.image.ProxyImageLoader
import app.common.util.StatisticsManager
import app.common.util.ClickGuard
import app.report2.ReportService2
import app.core.CoreUtils
import com.dalvenix.core.ui.mvp.BasePresenter
import app.room.hall.GameHallAnimatorListener
import app.room.hall.RoomHallPresenter
import app.room.hall.RoomHallSearchCallback
import app.room.hall.RoomHallView
import app.room.hall.getLobbyCategories
import app.room.hall.getSquareImHistory

import app.proto.CatList
import app.proto.GetSquareImHistoryResponse
import app.proto.InviteMessage
import app.proto.RoomInfoResponse2
import app.proto.RealNameInfo2 as RealNameData
import app.proto.RoomListResponse2
import app.proto.UserImInfo
import app.proto.EmptyMessage9

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements RoomHallView, so the presenter's results come back through the overridden show and
 * get methods of this class.
 */
class RoomHallFragment : BaseMvpFragment<RoomHallView, RoomHallPresenter>(), RoomHallView {

    /**
     * Y position of the last ACTION_DOWN on the list, used to measure the vertical swipe on
     * ACTION_UP.
     */
    private var touchDownY: Float = 0f
    private var touchDeltaY: Float = 0f
    /**
     * Currently applied filter; null means no game or category filter, and load requests then pass
     * a null game id.
     */
    var filterEvent: FilterGameEvent? = null
    var joinImgHeight: Int = 0
    var joinImgWidth: Int = 0
    var joinImgParams: ViewGroup.LayoutParams? = null
    var resetHeight: Int = 0
    var resetWidth: Int = 0
    var resetParams: ViewGroup.LayoutParams? = null
    /**
     * Set by the reset label so the filter widget is restored only after the unfiltered reload has
     * been shown.
     */
    private var chooseGameReset: Boolean = false
    private var adapter: RoomHallAdapter = RoomHallAdapter()
    /**
     * Panel slide position; the touch listener only starts an animation when this is exactly 1f or
     * exactly 0f.
     */
    var slideProgress = 1f
    private var animator: ValueAnimator? = null
    /**
     * Next page to request, starting at 1 (DEFAULT_INDEX + 1); refresh and filter changes set it
     * back to 1.
     */
    var pageIndex = DEFAULT_INDEX + 1
    var isRefresh = true
    /**
     * Kind of the pending ticker message, as set by the bus handlers: 1 for text chat, 2 for an
     * invite, 3 for an emoticon.
     */
    private var eventType: Int? = null
    /**
     * Delay in milliseconds before a received ticker message is shown.
     */
    private val DELAYED_TIME = 2_000L
    /**
     * Handler message code used for every ticker update, so that pending updates can be removed
     * together.
     */
    private val DELAYED_TIME_CODE = 1000

    /**
     * Alternates on every ticker update and selects which pair of ticker text views receives the
     * new text.
     */
    private var isView: Boolean = true
    /**
     * Sender nickname and message body or game name for the next ticker update; a newer event
     * overwrites them before the delayed message runs.
     */
    private var mNamePag: String = ""
    private var mNameContent: String = ""

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Declared as an extension inside the companion so it can reach the private animator; the
         * animator is built once and reused, with a 300 ms decelerating run.
         */
        private fun RoomHallFragment.animatePanel(isShow: Boolean) {
            if (animator == null) {
                animator = ValueAnimator.ofFloat(0f, 0f).apply {
                    duration = 300
                    addUpdateListener(GameHallAnimatorListener(this@animatePanel))
                    interpolator = DecelerateInterpolator()
                }
            }
            animator?.apply {
                // Cancelling a run in progress lets a new direction start at once instead of
                // queueing behind the old one.
                if (isRunning) cancel()

                if (isShow) {
                    // Showing animates from the current slideProgress down to 0; hiding always
                    // animates from 0 up to 1.
                    setFloatValues(slideProgress, 0f)
                } else {
                    setFloatValues(0f, 1f)
                }
            }
            animator?.start()
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun setView() {

        // Two-column grid with item spacing converted from 13 dp and 10 dp into pixels for this
        // device.
        var ti_ro = requireView().findViewById<RecyclerView>(R.id.vGameHallRecy)
        ti_ro?.run {
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(
                CommonItemDecoration(
                    AppUtils.dp2px(getActivity(), 13f),
                    AppUtils.dp2px(getActivity(), 10f)
                )
            )
            adapter = this@RoomHallFragment.adapter
        }
        var jc = requireView().findViewById<ImageView>(R.id.vGameHallJoinImg)
        // Layout params and sizes of the join image and the reset label are captured once here,
        // after the view has been inflated.
        joinImgParams = jc.layoutParams
        var jc_m = requireView().findViewById<ImageView>(R.id.vGameHallJoinImg)
        joinImgWidth = jc_m.layoutParams.width
        var jc_maj = requireView().findViewById<ImageView>(R.id.vGameHallJoinImg)
        joinImgHeight = jc_maj.layoutParams.height

        resetParams = requireView().findViewById<TextView>(R.id.vGameHallChooseReset).layoutParams
        resetWidth =
            requireView().findViewById<TextView>(R.id.vGameHallChooseReset).layoutParams.width
        resetHeight =
            requireView().findViewById<TextView>(R.id.vGameHallChooseReset).layoutParams.height
        (mPresenter as? RoomHallPresenter)?.run {
            // Both startup requests run as coroutines on the presenter's mainScope, so they do not
            // block view setup.
            mainScope.launch {
                getLobbyCategories()
            }
        }

        (mPresenter as? RoomHallPresenter)?.run {
            val request = EmptyMessage9()
            mainScope.launch {
                getSquareImHistory(request)
            }
        }

        // Registers this fragment for the @Subscribe handlers; paired with CoreUtils.unregister in
        // onDestroy.
        CoreUtils.register(this)
        var ts= requireView().findViewById<SmartRefreshLayout>(R.id.vGameHallSrf)
        ts?.run {
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Load-more asks for the following page and marks the reply as an append;
                    // showRoomResult steps pageIndex back if that page is empty.
                    pageIndex += 1
                    isRefresh = false
                    (this@RoomHallFragment.mPresenter as? RoomHallPresenter)?.run {
                        getHomePageRoomListV2(pageIndex, 20, filterEvent?.info?.gameId)
                    }
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Refresh always restarts at page 1 with the current filter's game id, and the
                    // reply replaces the list.
                    pageIndex = 1
                    isRefresh = true
                    (this@RoomHallFragment.mPresenter as? RoomHallPresenter)?.run {
                        getHomePageRoomListV2(pageIndex, 20, filterEvent?.info?.gameId)
                    }
                }
            })
        }
        var tvGameHallView= requireView().findViewById<View>(R.id.vGameHallView)
        tvGameHallView?.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                // Opens the square screen and reports the click.
                startActivity(Intent(getContext(), RoomMarsSquareActivity::class.java))
                ServiceLocator
                    .getService(ReportService2::class.java)
                    .reportEvent("v060_MultiplayerRoom_MarsSquare_click")
            }

        })
        adapter.run {
            // Tapping a room opens its detail route by the tapped item's roomId; greenChannel
            // skips the router interceptors, and the login callback handles navigation that needs
            // a signed-in user.
            setOnItemClickListener(OnItemClickListener { _, _, position ->

              ARouter
                  .getInstance()
                  .build("/room/detail")
                  .greenChannel()
                  .withLong("room_id", this@RoomHallFragment.adapter.data[position].roomId)
                  .navigation(
                      getContext(),
                      LoginNavigationCallbackImpl(getActivity())
                  )

                ServiceLocator.getService(ReportService2::class.java).reportEvent("v060_MultiplayerRoom_MarsSquare_Join_click")
            })
        }
    }

    /**
     * Delivered on the main thread, so the view updates below can run directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getGame(n: FilterGameEvent) {
        // A new filter always triggers a fresh page-1 load. isRefresh is set so the result
        // replaces the list. pageIndex goes back to 1 here.
        filterEvent = n
        pageIndex = 1
        isRefresh = true

        (mPresenter as? RoomHallPresenter)?.run {
            // catId on the presenter is set before the list load that follows.
            catId = n.cateInfo?.catId
        }
        (mPresenter as? RoomHallPresenter)?.run {
            // The filter's game id is passed even when only a category was chosen, in which case
            // it is null.
            getHomePageRoomListV2(1, 20, n.info?.gameId)
        }
        n.cateInfo?.catId?.let {
            // A statistic is recorded only when the event carries a category id.
            StatisticsManager.instance?.recordStatistic(
                it,
                "banner_click",
                3
            )
        }
        // With no game in the event, the filter widget goes back to its default look, but the
        // category id set above still applies.
        if (n.info == null) {
            resetChooseView()

        } else {
            requireView().findViewById<ImageView>(R.id.vGameHallChooseImg)?.run {
                ProxyImageLoader.INSTANCE.loadAvatar(this, filterEvent?.info?.gameIcon)
                setPadding(5, 5, 5, 5)
            }
            requireView().findViewById<ImageView>(R.id.vGameHallChooseDefaultImg)?.visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.vGameHallChooseReset)?.visibility =
                View.VISIBLE


            // For the catch-all game entry compared here, the widget shows the category name;
            // otherwise it shows the game's own name.
            if (n.info?.gameName == "全部") {
                requireView().findViewById<TextView>(R.id.vGameHallChooseGameName)?.run {
                    text = filterEvent?.cateInfo?.name.toString()
                }
            } else {
                requireView().findViewById<TextView>(R.id.vGameHallChooseGameName)?.run {
                    text = filterEvent?.info?.gameName.toString()
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getCommonData(event: UserImInfo) {
        // Only messages with a body are shown: emoticons take precedence over text, and a message
        // with neither schedules nothing.
        if (null != event.imMsg) {
            event.userInfo.nickname.also { mNamePag = it!! }
            if (null != event.imMsg.emoticon) {
                eventType = 3
            } else if (null != event.imMsg.text) {
                eventType = 1
                event.imMsg.text.content.also { mNameContent = it!! }
            } else {
                return
            }
            // The ticker is not updated at once; the handler applies the latest stored fields two
            // seconds later.
            handler.sendEmptyMessageDelayed(DELAYED_TIME_CODE, DELAYED_TIME)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getInviteData(event: InviteMessage) {
        // Invites always schedule a ticker update, with the game name as the content.
        event.userInfo.nickname.also { mNamePag = it!! }
        event.gameInfo.gameName.also { mNameContent = it!! }
        eventType = 2
        handler.sendEmptyMessageDelayed(DELAYED_TIME_CODE, DELAYED_TIME)
    }

    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The view is looked up through the nullable view property, so a message that runs
            // with no view does nothing.
            this@RoomHallFragment.view?.findViewById<ViewAnimator>(R.id.vGameHallNameAnimator)?.run {
                setOutAnimation(this@RoomHallFragment.context, R.anim.slide_out_up)
                setInAnimation(this@RoomHallFragment.context, R.anim.slide_in_down)

                // showNext runs before the texts are written, and isView is toggled right after
                // it. Starting from true, the first live message writes the ...S pair, the next
                // the ...F pair, and so on.
                showNext()
                isView = !isView
                if (isView) {
                    when (eventType) {
                        1 -> {
                            requireView().findViewById<TextView>(R.id.vGameHallNameF)?.run {
                                text = "$mNamePag:"
                            }

                            requireView().findViewById<TextView>(R.id.vGameHallNameContentF)?.run {
                                text = mNameContent
                            }
                        }

                        2 -> {
                            requireView().findViewById<TextView>(R.id.vGameHallNameF)?.run {
                                // For invites, the sender and a fixed phrase go into the first
                                // view together with the game name, and the content view is
                                // cleared.
                                StringUtils.appendAndSetText(
                                    StringBuilder().append(mNamePag).append(" 邀请大家一起来玩"),
                                    mNameContent,
                                    this
                                )
                            }


                            requireView().findViewById<TextView>(R.id.vGameHallNameContentF)?.run {
                                text = ""
                            }
                        }

                        3 -> {
                            requireView().findViewById<TextView>(R.id.vGameHallNameF)?.run {
                                text = "$mNamePag:"
                            }
                            requireView().findViewById<TextView>(R.id.vGameHallNameContentF)?.run {
                                text = "[表情信息]"
                            }
                        }
                        else -> {}
                    }

                } else {
                    when (eventType) {
                        1 -> {
                            requireView().findViewById<TextView>(R.id.vGameHallNameS)?.run {
                                text = "$mNamePag:"
                            }
                            requireView().findViewById<TextView>(R.id.vGameHallNameContentS)?.run {
                                text = mNameContent
                            }
                        }

                        2 -> {
                            requireView().findViewById<TextView>(R.id.vGameHallNameS)?.run {
                                StringUtils.appendAndSetText(
                                    StringBuilder().append(mNamePag).append(" 邀请大家一起来玩"), mNameContent, this
                                )
                            }
                            requireView().findViewById<TextView>(R.id.vGameHallNameContentS)?.run {
                                text = ""
                            }
                        }

                        3 -> {
                            requireView().findViewById<TextView>(R.id.vGameHallNameS)?.run {
                                text = "$mNamePag:"
                            }
                            requireView().findViewById<TextView>(R.id.vGameHallNameContentS)?.run {
                                text = "[表情信息]"
                            }
                        }
                        else -> {}
                    }

                }
            }
            // Drops any other pending ticker messages. Example: events at 0 s and 1 s schedule
            // runs at 2 s and 3 s; the 2 s run already shows the second event's fields and removes
            // the 3 s run.
            removeMessages(DELAYED_TIME_CODE)
        }
    }

    /**
     * Starts the room's game for the current activity with the given verification data and the
     * room id; nothing happens if the fragment is detached.
     */
    override fun showRoomInfo(
        fb: RoomInfoResponse2,
        bean: UserVerifiedInfoBean
    ) {
        activity?.run {
            LaunchGameUtil.startGame(
                this,
                fb.roomInfo.gameInfo,
                bean,
                1,
                fb.roomInfo.roomId
            )
        }
    }

    /**
     * Restores the default filter look: default icon without padding, hidden badge and reset
     * label, and the default prompt text.
     */
    private fun resetChooseView() {
        requireView().findViewById<ImageView>(R.id.vGameHallChooseImg)?.run {
            setImageResource(R.drawable.room_hall_choose)
        }
        requireView().findViewById<ImageView>(R.id.vGameHallChooseDefaultImg)?.visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.vGameHallChooseImg)?.run {
            setPadding(0, 0, 0, 0)
        }
        requireView().findViewById<TextView>(R.id.vGameHallChooseGameName)?.run {
            setText(getString(R.string.room_choose_room))
        }
        requireView().findViewById<TextView>(R.id.vGameHallChooseReset)?.visibility = View.GONE
    }

    override fun setListener() {
        var vGameHallChooseLin = requireView().findViewById<ConstraintLayout>(R.id.vGameHallChooseLin)
        //房间分类
        vGameHallChooseLin?.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                // Opens the game type list in selection mode, and reports the click.
                var re = ARouter
                    .getInstance()
                    .build("/game/type/list")
                    .greenChannel()
                    .withInt("select_type", 1)
                re.navigation(
                    getContext(),
                    LoginNavigationCallbackImpl(getActivity())
                )
                ServiceLocator
                    .getService(ReportService2::class.java)
                    .reportEvent("v060_MultiplayerRoom_FiltrateRoom_click")
            }

        })
        //快速加入
        var vGameHallJoinLin= requireView().findViewById<ConstraintLayout>(R.id.vGameHallJoinLin)
        vGameHallJoinLin?.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                // ignore repeated taps within 600 ms
                val currentTime = System.currentTimeMillis()
                // The stored time is updated even for blocked taps. Example: taps at 0, 500 and
                // 1000 ms are all measured against the previous tap, so only the first passes.
                val isFastClick = currentTime - ClickGuard.lastClickTime < 600
                ClickGuard.lastClickTime = currentTime
                if (isFastClick) {
                    return
                }
                activity?.run {
                    // Quick join stops if the launch dialog was shown or the user is not logged
                    // in; otherwise it continues only inside the real-name callback.
                    if (LaunchGameUtil.showLaunchGameDialog(this)) {
                        return
                    }
                    if (LaunchGameUtil.checkIsNotLogin()) {
                        return
                    }
                    // 实名认证
                    RealNameUtils.getRealName(this, object : RealNameUtils.CallBackRealName {
                        override fun back(vo: RealNameData) {
                            // The real-name result is copied into a verification bean and passed
                            // on to the presenter's quick join.
                            var bean: UserVerifiedInfoBean =
                                UserVerifiedInfoBean(
                                    vo.isReal,
                                    vo.name,
                                    vo.idNum,
                                    vo.age,
                                    vo.playDuration
                                )
                            ServiceLocator
                                .getService(ReportService2::class.java)
                                .reportEvent("v060_MultiplayerRoom_QuickJoin_click")
                            // With a filter active, quick join is limited to its game id and
                            // category id, either of which may still be null.
                            if (null != filterEvent) {
                                (mPresenter as RoomHallPresenter).getQuickJoin(bean,
                                    filterEvent?.info?.gameId,
                                    filterEvent?.cateInfo?.catId
                                )
                            } else {
                                (mPresenter as RoomHallPresenter).getQuickJoin(bean, null, null)
                            }
                        }
                    })

                }
            }

        })
        //创建房间
        var vGameHallCreateLin= requireView().findViewById<ConstraintLayout>(R.id.vGameHallCreateLin)
        vGameHallCreateLin?.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                activity?.run {
                    // Room creation goes ahead only when no launch dialog was shown; the bundle
                    // carries the selected game's id, name and icon, and stays empty without a
                    // game filter.
                    if (!LaunchGameUtil.showLaunchGameDialog(this)) {
                        val bd = Bundle()
                        filterEvent?.run {
                            info?.run {
                                bd.putLong("gameId", gameId)
                                bd.putString("game_name", gameName)
                                bd.putString("game_icon", gameIcon)
                            }

                        }
                        ARouter
                            .getInstance()
                            .build("/room/create")
                            .with(bd)
                            .navigation(
                                this,
                                LoginNavigationCallbackImpl(this)
                            )

                        ServiceLocator
                            .getService(ReportService2::class.java)
                            .reportEvent("v060_MultiplayerRoom_CreateRoom_click")
                    }
                }
            }

        })
        //查找房间
        var vGameHallFindLin= requireView().findViewById<ConstraintLayout>(R.id.vGameHallFindLin)
        vGameHallFindLin?.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                // The search dialog is opened first and the keyboard hidden afterwards; the click
                // is reported even when searchRoom does nothing for a logged-out user.
                searchRoom()
                KeyboardUtils.hideSoftInput(activity)
                ServiceLocator
                    .getService(ReportService2::class.java)
                    .reportEvent("v060_MultiplayerRoom_SearchRoom_click")
            }

        })

        requireView().findViewById<RecyclerView>(R.id.vGameHallRecy)?.setOnTouchListener(object : View.OnTouchListener{

            override fun onTouch(
                v: View?,
                event: MotionEvent?
            ): Boolean {
                // The swipe is measured from down to up and ignores the movement in between.
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchDownY = event.y
                        false
                    }
                    MotionEvent.ACTION_UP -> {
                        touchDeltaY = event.y - touchDownY
                        when {
                            // Example: down at y=400 and up at y=380 gives -20, a swipe up, which
                            // shows the panel only if it is fully hidden (1f); a swipe down of
                            // more than 5 px hides it only if it is fully shown (0f).
                            touchDeltaY < -5 && slideProgress == 1f -> {
                                animatePanel(true)
                            }
                            touchDeltaY > 5 && slideProgress == 0f -> {
                                animatePanel(false)
                            }
                        }
                        false
                    }
                    else -> {
                        false
                    }
                }
                // Always returns false so that the RecyclerView still receives every touch and
                // keeps scrolling.
                return false
            }
        })
        var vGameHallChooseReset= requireView().findViewById<TextView>(R.id.vGameHallChooseReset)
        vGameHallChooseReset?.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                // Clears the filter and reloads page 1 with category 0 and no game id; the widget
                // itself is reset later in showRoomResult.
                chooseGameReset = true
                filterEvent = null
                pageIndex = 1
                isRefresh = true
                run {
                    (mPresenter as? RoomHallPresenter)?.run {
                        catId = 0L
                    }
                    (mPresenter as? RoomHallPresenter)?.run {
                        getHomePageRoomListV2(1, 20)
                    }
                }
            }
        })
    }


    override fun createPresenter(): RoomHallPresenter {
        return RoomHallPresenter()
    }

    override fun showRoomResult(u: RoomListResponse2) {
        // isRefresh decides whether the result replaces the list or is appended to it. It must be
        // set before each getHomePageRoomListV2 call, because a reply to a refresh that arrives
        // while isRefresh is false would be appended.
        if (isRefresh) {
            // A refresh with rooms replaces the list; an empty one clears it and shows the empty
            // view if the base class provides one.
            if (u.rooms.isNotEmpty()) {
                adapter.setList(u.rooms.toList())
            } else {
                adapter.setList(null)
                mEmptyView?.let { adapter.setEmptyView(it) }
            }
            requireView().findViewById<SmartRefreshLayout>(R.id.vGameHallSrf)?.finishRefresh()
        } else {
            if (u.rooms.isNotEmpty()) {
                adapter.addData(u.rooms.toList())
                requireView().findViewById<SmartRefreshLayout>(R.id.vGameHallSrf)?.finishLoadMore()
            } else {
                // An empty page rolls pageIndex back so a later load-more asks for the same page
                // again. Example: page 3 returns empty, pageIndex goes back to 2, and the footer
                // switches to no more data.
                pageIndex = pageIndex - 1
                requireView().findViewById<SmartRefreshLayout>(R.id.vGameHallSrf)?.finishLoadMoreWithNoMoreData()
            }
        }
        // The filter widget is reset only after an unfiltered load has been shown, and the flag is
        // cleared so later results leave the widget alone.
        if (chooseGameReset) {
            resetChooseView()
            chooseGameReset = false
        }
    }

    /**
     * Opens the detail screen of the room returned by the presenter, using the same route and
     * login callback as a list tap.
     */
    override fun showSquareData(u: RoomInfoResponse2) {
        ARouter
            .getInstance()
            .build("/room/detail")
            .greenChannel()
            .withLong("room_id", u.roomInfo.roomId)
            .navigation(
                getContext(),
                LoginNavigationCallbackImpl(getActivity())
            )
    }

    override fun hideLoading2() {
        // Opens the room creation screen directly.
        startActivity(Intent(getContext(), RoomCreateActivity::class.java))
    }

    override fun showRoomList(u: CatList?) {
        u?.cats
            ?.let { it.getOrNull(0) }
            ?.let { category ->
                (mPresenter as? RoomHallPresenter)?.run {
                    // Only the first category is used, as the default catId. A null or empty
                    // list leaves it unchanged.
                    catId = category.catId
                }
            }
    }

    override fun showEmptyState() {
        // Stops the refresh spinner only if a refresh is in progress, so an idle or loading-more
        // layout is left alone.
        var vGameHallSrf= requireView().findViewById<SmartRefreshLayout>(R.id.vGameHallSrf)
        vGameHallSrf?.run {
            if (state == RefreshState.Refreshing) {
                finishRefresh()
            }
        }
    }

    private fun searchRoom() {
        // Search is offered only to logged-in users; the dialog reports its result through
        // RoomHallSearchCallback, which is tied to this fragment.
        if (!LaunchGameUtil.checkIsNotLogin()) {

            ServiceLocator
                .getService(ReportService2::class.java)
                .reportEvent("v030_GameRoom_CreateRoom_EnterRoomName_click")

            activity?.run {
                val onSearchedCallback: RoomHallSearchCallback =
                    RoomHallSearchCallback(this@RoomHallFragment)
                val dialog = RoomHallSearchDialog()
                dialog.completeListener = onSearchedCallback
                dialog.show(supportFragmentManager, RoomHallSearchDialog::class.java.simpleName)
            }

        }
    }

    override fun onDestroyView() {
        // Pending ticker messages are removed before the view goes away, so a delayed update
        // cannot run against a destroyed view.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters from events only in onDestroy, after super, so the bus handlers stay
        // registered across view recreation.
        CoreUtils.unregister(this)
    }

    override fun getContentViewId(): Int {
        return R.layout.room_fragment_hall
    }

    override fun getSquareImHistory(result: GetSquareImHistoryResponse) {
        // A null or empty history leaves the ticker's initial texts unchanged.
        if (result.infos.isNullOrEmpty()) {
            return
        }
        // Only the newest entry is shown, always in the ...F pair, before any live message toggles
        // the ticker. Type 1 shows text, 2 an invite and 3 an emoticon placeholder; other types
        // change nothing.
        result.infos.last().run {
            when (type) {
                1 -> {
                    requireView().findViewById<TextView>(R.id.vGameHallNameF)?.run {
                        text = comMsg.userInfo.nickname+":"
                    }
                    requireView().findViewById<TextView>(R.id.vGameHallNameContentF)?.run {
                        text = comMsg.imMsg.text.content
                    }
                }

                2 -> {
                    requireView().findViewById<TextView>(R.id.vGameHallNameF)?.run {
                        StringUtils.appendAndSetText(
                            StringBuilder().append(invMsg.userInfo.nickname).append("邀请大家一起来玩"),
                            invMsg.gameInfo.gameName,
                            this
                        )
                    }

                    requireView().findViewById<TextView>(R.id.vGameHallNameContentF)?.run {
                        text = ""
                    }
                }

                3 -> {
                    requireView().findViewById<TextView>(R.id.vGameHallNameF)?.run {
                        text = comMsg.userInfo.nickname+":"
                    }
                    requireView().findViewById<TextView>(R.id.vGameHallNameContentF)?.run {
                        text = "[表情消息]"
                    }
                }

                else -> {}
            }
        }

    }
}
