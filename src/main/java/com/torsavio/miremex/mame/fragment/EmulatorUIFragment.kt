/*
 * Runs the overlay UI on top of a running emulator game. It binds presenter results to views and
 * turns pushed broadcast messages into chat, seat, invite and timer updates. It also drives a
 * slide-in interactive page with tabs for chat, square, visitors, friends and invites. setView
 * runs the startup order: it loads the jump game model, registers the push receiver that feeds
 * mPushHandler, inflates the interactive page and starts the game through the presenter. Every tab
 * shares one RecyclerView, mInteractiveRcy, so it shows whichever adapter was set last, while
 * mClickText holds the selected tab label and decides where sends, emoticons and scrolls go. Timed
 * work runs on mTimerHandlers and is cleared in onDestroy; receivers, observers and the JNI
 * callback are released in onDestroyView.
 */
package com.torsavio.miremex.mame.fragment

import app.service.ServiceLocator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewStub
import android.view.animation.DecelerateInterpolator
import android.widget.Chronometer
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PermissionUtils
import com.coorchice.library.SuperTextView
import com.miremex.emoticon.expression.ExpressionFragment
import com.miremex.emoticon.marssquare.GameMarsSquareAdapter
import app.entity.ItemTypeEntity
import com.torsavio.miremex.mame.EmulatorConfig
import com.torsavio.miremex.mame.PushBroadcastReceiver
import com.torsavio.miremex.mame.R
import com.torsavio.miremex.mame.dialog.AccessKeyDialog
import com.torsavio.miremex.mame.dialog.AntiAddictionDialog
import com.torsavio.miremex.mame.dialog.MissionResultDialog
import com.torsavio.miremex.mame.dialog.VipDialog
import com.torsavio.miremex.mame.dialog.adpater.GameImAdapter
import com.torsavio.miremex.mame.dialog.adpater.SeatAdapter
import com.torsavio.miremex.mame.dialog.adpater.SeatPlayerAdapter
import com.torsavio.miremex.mame.dialog.adpater.TabAdapter
import com.torsavio.miremex.mame.dialog.adpater.VisitorAdapter
import com.torsavio.miremex.mame.dialog.event.KeyMenuEvent
import com.torsavio.miremex.mame.dialog.event.OnSeatEvent
import com.torsavio.miremex.mame.dialog.event.OperateEvent
import com.torsavio.miremex.mame.dialog.event.PushTokenEvent
import com.torsavio.miremex.mame.dialog.event.RedPointEvent
import com.torsavio.miremex.mame.dialog.event.ShowMenuEvent
import com.torsavio.miremex.mame.dialog.event.ShowOnKeyEvent
import com.torsavio.miremex.mame.dialog.event.ShowOrHideNoPlayerEvent
import com.torsavio.miremex.mame.emulator.EmulatorManager
import com.torsavio.miremex.mame.helpers.PrefsHelper
import com.torsavio.miremex.mame.onekey.HideViewEvent
import com.torsavio.miremex.mame.utils.KeyMapHelper
import com.torsavio.miremex.mame.utils.MameAccessFileUtils
import com.torsavio.miremex.mame.utils.MameMainScopeUtils
import com.torsavio.miremex.mame.utils.PeripheralHelper
import com.torsavio.miremex.mame.utils.TimeStatistics
import com.torsavio.miremex.mame.views.KeyMenuView
import com.torsavio.miremex.mame.views.PvpUserInfo
import com.sd.modules.common.adapter.CommonItemDecoration
import com.sd.modules.common.base.BaseMvpFragment
import com.sd.modules.common.base.OnBtnClickListener
import com.sd.modules.common.base.SelfBaseDialog
import com.sd.modules.common.base.bean.EmoticonEvent
import com.sd.modules.common.base.bean.UserVerifiedInfoBean
import com.sd.modules.common.base.dialog.AddictedRemindDialog
import com.sd.modules.common.base.dialog.LaunchGameUtil
import com.sd.modules.common.base.dialog.RealNameUtils
import com.sd.modules.common.base.dialog.TwoBtnNormalDialog
import app.common.util.ClickGuard
import app.common.util.LoginPermissionCallback
import app.common.util.PrefsHelper2
import app.common.util.SoftInputWatcher
import app.common.util.SoftInputObserver
import com.sd.modules.common.widget.barrage.BarrageView
import app.download.ui.widget.SegmentInfo
import app.rpc.ext.PrivilegeExtRequest
import app.ad.reward.AdRewardVerifyEvent
import app.game.load.record.GameRecord
import app.report2.ReportService2
import app.core.CoreUtils
import com.dalvenix.core.app.BaseApp
import app.logging.Logger
import com.blankj.utilcode.util.KeyboardUtils
import kotlinx.coroutines.launch
import app.proto.BattleResponse
import app.proto.ChatMessage
import app.proto.ChatMessage2
import app.proto.ChatMessage3
import app.proto.EmoticonRef
import app.proto.FetchGameOnlineInfoResponse
import app.proto.CommentItem
import app.proto.GetSquareImHistoryResponse
import app.proto.InvitationUser
import app.proto.InviteMessage
import app.proto.RoomInvite as InviteUserPush
import app.proto.LotteryState
import app.proto.MemberInfo
import app.proto.MessageData
import app.proto.CostSummary as MissionTimePush
import app.proto.MsgResponse
import app.proto.OnlineAwardResponse
import app.proto.RankPosition
import app.proto.RoomDetail2
import app.proto.RoomGameKey
import app.proto.RoomInvite
import app.proto.SeatMessage as Seat
import app.proto.SeatMapMessage
import app.proto.RankPosition as SeatReleasePush
import app.proto.SeatUpdateEvent
import app.proto.SquareInfo
import app.proto.TextContent
import app.proto.TokenRequest2
import app.proto.EmptyRequest8
import app.proto.UserImInfo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.toast2.ToastUtils
import app.util.AppUtils.dp2px as dip2px
import app.util.AppUtils.dp2px
import app.util.AppUtils.findActivity

/**
 * Acts both as the MAMEView the presenter calls back into and as the shared click listener for the
 * save key, the two PvP seat cards and the invite button. Views on the interactive page are looked
 * up once in initInterActivePage and kept in nullable fields, so each later access goes through a
 * safe call.
 */
@Suppress("DEPRECATION")
class EmulatorUIFragment : BaseMvpFragment<MAMEView, EmulatorPresenter>(),
    MAMEView, View.OnClickListener {
    private var mEmulatorDialogHelper: EmulatorDialogHelper? = null
    private var mKeyMapHelper: KeyMapHelper? = null
    private var mPushBroadcastReceiver: PushBroadcastReceiver? = null
    private var mUserVerifiedInfoBean: UserVerifiedInfoBean? = null
    private var mFloatTopView: View? = null
    private var mTopLayoutParams: FrameLayout.LayoutParams? = null
    private var mActivePageContainer: View? = null
    private var mInteractiveRcy: RecyclerView? = null
    private var mInteractiveSent: TextView? = null
    private var mVInterActivePageContent: View? = null
    private var vInterActivePageSeatContainer: View? = null
    private var vInterActivePageTab: RecyclerView? = null
    private var mVRecycleNonPlay: RecyclerView? = null
    private lateinit var mNonPlayAdapter: SeatPlayerAdapter
    private var mInteractiveRoomId: TextView? = null
    private var mInteractiveGameName: TextView? = null
    private var mInteractiveEdit: EditText? = null
    private var mVGameRoomTopBarScore: TextView? = null
    private var vPvpUserInfo1P: PvpUserInfo? = null
    private var vPvpUserInfo2P: PvpUserInfo? = null
    private var mVTimer: Chronometer? = null
    private var mInteractiveInvite: TextView? = null
    private var mVInteractiveScorePVE: View? = null
    private var mVInteractiveScorePVP: View? = null
    private var mInteractiveBottom: View? = null
    /**
     * Runs on the main looper, so the views can be touched directly from every branch.
     * PushBroadcastReceiver hands pushed messages in as msg.what codes with a typed msg.obj. Each
     * branch casts msg.obj to the type it expects.
     */
    private val mPushHandler: Handler = object: Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message)
        {
            super.handleMessage(msg)
            // A cast that fails on an unexpected msg.obj, or a requireView call after the view is
            // gone, is caught and printed here instead of crashing the emulator screen.
            try
            {
                when (msg.what)
                {
                    98 -> {
                        Logger.warnGlobal("PUSH_CMD_AD_REWARD_RESULT:" + msg.obj)
                        val adEvent: AdRewardVerifyEvent = msg.obj as AdRewardVerifyEvent
                        // The ad reward result is only relayed onto the event bus; this fragment
                        // keeps no state for it.
                        CoreUtils.post(adEvent)
                        return
                    }
                    99 -> {
                        mPresenter?.loginSuccess()
                        return
                    }
                    100001 -> {
                        val content = msg.obj as MsgResponse
                        receivedImChat(content)
                        // The message always goes into the room chat list first. It is also shown
                        // as a barrage only when messages are switched on and the role is 1. For
                        // any other role it is reposted as a PushTokenEvent instead. With role 1
                        // and messages switched off, nothing beyond the chat list entry happens.
                        if (messageOpen && jumpGameModel.reserved == 1) {
                            val barrageView = requireView().findViewById<BarrageView>(R.id.barrageView)
                            val segment = SegmentInfo(content.msg.msg.text.content, R.color.white, Color.RED)
                            barrageView.barrageList.add(segment)
                            if (barrageView.isLoop) {
                                barrageView.loopList.add(segment)
                            }
                            barrageView.showBarrage(segment)
                        } else if (jumpGameModel.reserved != 1) {
                            CoreUtils.post(PushTokenEvent(100001, msg.obj))
                        }
                    }
                    100021 -> {
                        val cb = msg.obj as SeatUpdateEvent
                        mPresenter?.receivedUpdatePlayerSeat(cb)
                        // isInSeat is recomputed from every seat update, so it becomes false when
                        // the update is for another account. It compares the pushed accountId with
                        // jumpGameModel.id as the code stands.
                        isInSeat = cb.accountId == jumpGameModel.id
                    }
                    100022 -> {
                        val db = msg.obj as SeatMapMessage
                        receivedRoomSeatOther(db)
                    }
                    100031 -> {
                        mPresenter?.toast("对方已拒绝上座")
                        return
                    }
                    // Invite push: the new item is appended to mInviteList, which keeps the full
                    // history, and addData appends only this one new item to the adapter.
                    100032 -> {
                        val info = msg.obj as InviteUserPush
                        CoreUtils.post(PushTokenEvent(100032, msg.obj))
                        val userImInfo = ChatMessage3()
                        val inviteMessage = InviteMessage()
                        inviteMessage.roomUserCurrent = info.roomUserCurrent.toLong()
                        inviteMessage.roomUserMax = info.roomUserMax.toLong()
                        inviteMessage.gameInfo = info.gameInfo
                        inviteMessage.userInfo = info.inviteUser
                        inviteMessage.timeStamp = info.timeStamp
                        val time = inviteMessage.timeStamp
                        inviteMessage.roomId = info.roomId
                        // a pushed invite is open: the square adapter shows its join button
                        inviteMessage.enable = true
                        userImInfo.invMsg = inviteMessage
                        userImInfo.timeStamp = time
                        userImInfo.type = 2
                        val item = ItemTypeEntity(1)
                        item.entity = userImInfo
                        mInviteList.add(item)
                        mGameMarsSquareAdapter.addData(listOf(item))
                        scrollToBottom()
                        CoreUtils.post(RedPointEvent(true))
                        return
                    }
                    100033 -> {
                        mEmulatorDialogHelper?.tickOutDialog()
                    }
                    100034 -> {
                        mPresenter?.endGame()
                    }
                    100051 -> {
                        val rankPosition = msg.obj as RankPosition
                        mPresenter?.updateRoomSeatState(rankPosition.position, true)
                    }
                    100052 -> {
                        val seatReleasePush = msg.obj as SeatReleasePush
                        mPresenter?.updateRoomSeatState(seatReleasePush.position, false)
                    }
                    100053 -> {
                        Logger.debugGlobal("RC_MISSION_PASS_TIME $"  + msg.obj)
                        val timePush: MissionTimePush? = msg.obj as MissionTimePush?
                        timePush ?: return
                        // Both timers are reset to the pushed totals. Only a non-master client
                        // restarts its record helper, so the master's running timer is not
                        // restarted by its own push.
                        mPresenter?.getGameRecordHelper()?.resetTime(timePush.totalCost, timePush.missionCost)
                        if (mPresenter?.isMasterRole?.not() == true)
                        {
                            mPresenter?.getGameRecordHelper()?.restart()
                        }
                    }
                    100054 -> {
                        val tokenRequest: TokenRequest2? = msg.obj as TokenRequest2?
                        mPresenter?.getGameRecordHelper()?.changeRole(tokenRequest?.token ?: "")
                    }
                    101003 -> {
                        if (msg.obj is UserImInfo)
                        {
                            getCommonData(msg.obj as UserImInfo)
                        }
                        return
                    }
                    101004 -> {
                        if (msg.obj is InviteMessage)
                        {
                            getInviteData(msg.obj as InviteMessage)
                        }
                        return
                    }
                    101020 -> {
                        // Builds the same invite entry as the other invite push branch, but posts
                        // no RedPointEvent, so this kind of invite adds no red point.
                        val info = msg.obj as RoomInvite
                        CoreUtils.post(PushTokenEvent(101020, msg.obj))
                        val userImInfo = ChatMessage3()
                        val inviteMessage = InviteMessage()
                        inviteMessage.roomUserCurrent = info.roomUserCurrent.toLong()
                        inviteMessage.roomUserMax = info.roomUserMax.toLong()
                        inviteMessage.gameInfo = info.gameInfo
                        inviteMessage.userInfo = info.inviteUser
                        inviteMessage.timeStamp = info.timeStamp
                        val time = inviteMessage.timeStamp
                        inviteMessage.roomId = info.roomId
                        inviteMessage.enable = true
                        userImInfo.invMsg = inviteMessage
                        userImInfo.timeStamp = time
                        userImInfo.type = 2
                        val item = ItemTypeEntity(1)
                        item.entity = userImInfo
                        mInviteList.add(item)
                        // mGameMarsSquareAdapter backs both the square tab and the invite tab, so
                        // the invite is appended to whichever of the two lists is loaded at the
                        // moment.
                        mGameMarsSquareAdapter.addData(listOf(item))
                        scrollToBottom()
                        return
                    }
                    303004 -> {
                        antiAddictionNoticeDialog()
                    }
                    500055 -> {
                        Logger.debugGlobal("RC_MISSION_REPORT_RESULT $"  + msg.obj)
                        val battleResponse: BattleResponse? = msg.obj as BattleResponse?
                        battleResponse ?: return
                        // A report without missionResult ends the branch, so no result dialog is
                        // shown for it.
                        val result = battleResponse.missionResult ?: return
                        MissionResultDialog.show(requireActivity(), battleResponse.activityRank,
                            battleResponse.totalRank, battleResponse.bestPassTime, result.totalCost
                        )
                    }
                }
            }
            catch (e: Exception)
            {
                e.printStackTrace()
            }
        }
    }
    /**
     * Set in onPause when the emulator was already paused, so the next onResume leaves the game
     * paused instead of resuming a pause the user chose.
     */
    private var isPauseFlag = false
    private var hasTryOut = false
    private var channelHasTryOut = false
    /**
     * True for both VIP and SVIP members; fetchVipInfo sets it, and MameOperateFragment receives
     * it when it is created.
     */
    private var isVip = false
    private var isInitExpression = false
    internal lateinit var jumpGameModel: GameRecord
    private var mGameImAdapter = GameImAdapter()
    private var tabAdapter = TabAdapter()
    /**
     * Shared between the square tab and the invite tab. Both the pushed square messages and the
     * pushed invites are added to this adapter.
     */
    private var mGameMarsSquareAdapter = GameMarsSquareAdapter()
    /**
     * Scratch list that is cleared and refilled before each square update. It holds either the
     * whole history or a single new message.
     */
    private var mDataList = ArrayList<ItemTypeEntity>()
    /**
     * Keeps every invite pushed during this session. The invite tab calls setList with it, so
     * switching to that tab shows the full collected history.
     */
    private var mInviteList = ArrayList<ItemTypeEntity>()
    /**
     * Tab labels in display order. The code compares index 0 (room chat) and index 1 (square) with
     * mClickText. The offline tabs in singleTabList start with the same square label, so those
     * comparisons also hold offline.
     */
    internal var onlineTabList = arrayOf("房间聊天", "火星广场", "观众列表", "在线好友", "邀请信息")
    private var singleTabList = arrayOf("火星广场", "邀请信息")
    /**
     * Label of the tab selected last. Send, emoticon, countdown, invite visibility and
     * scrollToBottom all branch on it.
     */
    internal var mClickText = ""
    /**
     * The square item clicked last. The acceptInvite callback reads it, so it must be set before
     * presenter.acceptInvite is called.
     */
    private var mClickInfo = ItemTypeEntity()
    /**
     * Toggled by vInterActiveLin; while it is false, incoming room chat is no longer shown as a
     * barrage.
     */
    private var messageOpen = true
    private var mBarrages: MutableList<SegmentInfo> = ArrayList()
    private var mVisitorAdapter = VisitorAdapter()
    val MESSAGE_MOVE = 1000
    internal var isShowTimeoutDialog = false
    private var mSeatAdapter = SeatAdapter()
    /**
     * Updated by seat pushes and cleared in leaveSeat. acceptInvite uses it to show a toast when
     * the invite is for the room the user is already seated in.
     */
    private var isInSeat = false
    internal var isShowInterActivePage = false
    var handler: Handler = Handler(HandlerCallback(this))

    private var interactiveTitle: LinearLayout? = null
    private var vInterActiveImg: ImageView? = null
    private var vInterActiveTv: TextView? = null
    private var vInterActiveLin: LinearLayout? = null
    private var vKeyMenuView: KeyMenuView = KeyMenuView()
    private var mAntiAddictionDialog: AntiAddictionDialog? = null

    private val AUTO_SAVE_TIME = 1 * 60 * 1000L //周期1分钟
    /**
     * Index passed to getOssInfo on each autosave tick. It cycles 991, 992, 993 and then back to
     * 991.
     */
    private var mIndex = 991
    private var mToken = ""
    /**
     * Carries the autosave runnable and both anti-addiction runnables. onDestroy clears everything
     * posted here in one call.
     */
    private val mTimerHandlers = Handler()
    /**
     * Each run calls getOssInfo with the current index, but only while the fragment has an
     * activity. It then advances the index and posts itself again AUTO_SAVE_TIME later, so it
     * repeats until onDestroy clears the handler.
     */
    private var runnable: Runnable = object : Runnable {
        override fun run() {
            val context = activity
            if (context != null) {
                val mOssUtil = MameAccessFileUtils()
                mOssUtil.getOssInfo(context, mIndex, true)
            }
            if (mIndex < 993) {
                mIndex++
            } else {
                mIndex = 991
            }
            postDelay()
        }
    }
    private fun postDelay() {
        mTimerHandlers.postDelayed(runnable, AUTO_SAVE_TIME)
    }
    private val mPeripheralHelper = PeripheralHelper.instance

    /**
     * Order matters here. The bus registration and the jump game model come first, because the
     * push handler and initInterActivePage both read jumpGameModel. The push receiver is
     * registered only after that, so no push can reach the lateinit field before it is set.
     */
    override fun setView() {
        CoreUtils.register(this)
        getVipTryOutInfo()
        requireView().findViewById<ConstraintLayout>(R.id.emuUIRoot).setOnClickListener(null)
        mEmulatorDialogHelper = EmulatorDialogHelper(mPresenter)
        jumpGameModel = EmulatorConfig.getJumpGameModel()
        // Only online games take on a user role and install the JNI multiplayer callback; offline
        // games get the autosave timer further down instead.
        if (jumpGameModel.isOnline) {
            updateUserRole(jumpGameModel.reserved)
            setJNIMultipleCallBack()
        }
        activity?.apply {
            intent?.apply { mUserVerifiedInfoBean = getSerializableExtra("user_verified_info") as UserVerifiedInfoBean }
        }

        // The anti-addiction timers start only for users under 18, and only when the activity
        // intent carried a UserVerifiedInfoBean.
        mUserVerifiedInfoBean?.apply {
            if (age < 18) {
                Log.d(EmulatorUIFragment::class.java.simpleName,"it.playDuration:${playDuration * 1000L}")
                // The warning tip is scheduled one minute before the allowed play time runs out.
                // With playDuration 1800 s, the tip is posted at 1,800,000 − 60,000 = 1,740,000
                // ms. Any duration under 60 s shows it at once.
                if (playDuration * 1000L >= 60 * 1000L) {
                    antiAddictionTipsPostDelay(playDuration * 1000L - 60 * 1000L)
                } else { antiAddictionTipsPostDelay(0L) }
                // If the allowed time has not yet passed since initTime, the notice check starts
                // polling after 10 s. Otherwise it runs at once and shows the stop dialog.
                if(SystemClock.elapsedRealtime() - initTime < playDuration * 1000L) {
                    antiAddictionPostDelay(10000L)
                } else { antiAddictionPostDelay(0L) }
            }
        }

        mPushBroadcastReceiver = PushBroadcastReceiver(mPushHandler)
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.torsavio.miremex.mars.push.BROADCAST")
        context?.let {
            // From API 33 the receiver is registered as not exported, so only broadcasts from
            // inside the app can reach it.
            if (Build.VERSION.SDK_INT >= 33) it.registerReceiver(mPushBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
            else it.registerReceiver(mPushBroadcastReceiver, intentFilter)
        }
        initVisitorView()
        initInterActivePage()
        mPresenter?.startGame()
        if (EmulatorConfig.isIsLogin()) {
            mPresenter?.fetchGameOnlineInfo()
        }

        view?.setBackgroundColor(Color.TRANSPARENT)
        // When a TimeStatistics round ends, the online time is reported with the latest token. The
        // response comes back through gameOnlineReport, which calls resetData; that stores a new
        // token and restarts the round.
        TimeStatistics.getInstance().setOnFinishCallback(object : TimeStatistics.OnFinishCallback {
            override fun onFinish() {
                mPresenter?.gameOnlineReport(mToken)
            }
        })

        val gameRecordHelper = mPresenter?.getGameRecordHelper()
        gameRecordHelper?.bindShowTextView(requireView().findViewById<SuperTextView>(R.id.vShowTextView))
        // Offline only: callbacks for the runnable are removed first, so calling setView again
        // cannot leave two autosave loops running.
        if (!EmulatorConfig.getJumpGameModel().isOnline) {
            mTimerHandlers.removeCallbacks(runnable)
            mTimerHandlers.postDelayed(runnable, AUTO_SAVE_TIME)
        }

        mPresenter?.loadBtnInfo()
        mPeripheralHelper.setOnPeripheralConnectStateListener(PeripheralConnectListener())
        // Registered on the application context, so it must be undone with unRegisterReceiver in
        // onDestroyView.
        mPeripheralHelper.registerReceiver(BaseApp.getApplication())
    }

    private fun vipIntercept(): Boolean {
        if (isVip || !EmulatorConfig.isIsLogin()) {
            return false
        }

        //intercept
        activity?.apply { VipDialog.Builder.buildByParams(this, channelHasTryOut && !hasTryOut) }
        return true
    }

    /**
     * 获取贵宾体验信息
     */
    private fun getVipTryOutInfo() {
        val tryOut = EmptyRequest8()
        // The request runs on the shared main scope, so channelHasTryOut is set some time after
        // this method returns. The VIP state itself arrives separately through fetchVipInfo.
        MameMainScopeUtils.getInstance().mainScope.launch {
            val response = PrivilegeExtRequest.GetVipTryOutInfo(tryOut).requestNetOnly()
            if (response.hasBody()) {
                val info = response.body
                info?.apply {
                    if (EmulatorConfig.isIsLogin() && info.hasTryOut) {
                        channelHasTryOut = true
                    }
                }
            }
        }
        mPresenter?.fetchVipInfo()

    }

    private fun addExpressionFragment() {
        // Called from every onResume; this flag keeps it to one add per view. onDestroyView clears
        // the flag so a recreated view gets fresh fragments.
        if (isInitExpression) {
            return
        }
        // The operate fragment is added together with the expression panel, so it too is created
        // only once per view. Without an activity it is still added, but the flag stays false.
        addMameOperateFragment()
        activity?.apply {
            val fragment = ExpressionFragment()
            //表情面板与tab背景色
            val mBundle = bundleOf("game_expression_color" to "#FF161616", "game_tab_color" to "#FF222222")
            mBundle.putString("from", "mame_square")
            fragment.arguments = mBundle
            fragment.sendListener = object : ExpressionFragment.ExpressionSendListener {
                override fun onExpressionSend(emoticonId: Long, emoticonItemId: Long) {
                    val emoticonRef = EmoticonRef()
                    emoticonRef.emoticonId = emoticonId
                    emoticonRef.emoticonItemId = emoticonItemId
                    val chat = ChatMessage2()
                    chat.emoticon = emoticonRef
                    // Chat tab selected: the emoticon goes to the room chat as message type 3. On
                    // any other tab it is sent to the square as type 3.
                    if (mClickText == onlineTabList[0]) {
                        mPresenter?.sendChatMessage(3, chat)
                    } else {
                        val squareInfo = SquareInfo()
                        squareInfo.comMsg = chat
                        mPresenter?.sendSquareMessage(squareInfo, 3)
                    }
                }
            }
            // commitAllowingStateLoss lets the replace go through even when onResume runs after
            // the state has been saved; a failure is only printed.
            try {
                childFragmentManager.beginTransaction()
                    .replace(R.id.vFragmentExpression, fragment)
                    .commitAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            isInitExpression = true
        }
    }

    private fun addMameOperateFragment() {
        // Reads the try-out and VIP flags as they stand at call time. The tryout flag is filled in
        // by a coroutine, so it may still hold its default here.
        val mFragment: Fragment = MameOperateFragment.getInstance(channelHasTryOut, isVip, hasTryOut)
        val mManager: FragmentManager = childFragmentManager
        val mTransaction = mManager.beginTransaction()
        mTransaction.add(R.id.fragment, mFragment).show(mFragment).commit()
    }

    /**
     * Polls every 10 s. Once the time since initTime reaches playDuration seconds, it stops
     * polling and shows the blocking notice. Example: playDuration 600 s means the dialog appears
     * on the first check after 600,000 ms.
     */
    private val mAntiAddictionRunnable = Runnable {
        mUserVerifiedInfoBean?.apply {

            this@EmulatorUIFragment.poorTime = SystemClock.elapsedRealtime() - initTime
            Log.d(this@EmulatorUIFragment.javaClass.simpleName, "poorTime:${this@EmulatorUIFragment.poorTime}")
            if (this@EmulatorUIFragment.poorTime >= playDuration * 1000L) {
                antiAddictionNoticeDialog()
            } else {
                antiAddictionPostDelay(10000)
            }
        }
    }

    /**
     * Pauses the emulator before showing the dialog. The dialog's button ends the game through the
     * presenter, so the minor cannot go back to play from it.
     */
    private fun antiAddictionNoticeDialog() {
        activity?.apply {
            EmulatorManager.pause()
            AddictedRemindDialog.Builder.BuildByParams(this, object : OnBtnClickListener<Any> {
                override fun clickBtn(dialog: SelfBaseDialog, view: View, obj: Any?) {
                    mPresenter?.endGame()
                    dialog.dismiss()
                }
            })
        }
    }

    private fun antiAddictionPostDelay(timeOffset: Long) {
        mTimerHandlers.postDelayed(mAntiAddictionRunnable, timeOffset)
    }

    private var poorTime = 0L

    private var setViewHide: Boolean = false
    /**
     * Alternates state on each run. The first run shows the warning and schedules a second run 5 s
     * later, which dismisses it, so the tip stays about 5 s. With no activity or root view, the
     * dialog stays null and the show step is tried again every 5 s.
     */
    private var mAntiAddictionTipsRunnable = Runnable {
        if (mAntiAddictionDialog == null) {
            activity?.let {
                it.findViewById<ConstraintLayout>(R.id.emuUIRoot)?.let { root ->
                    mAntiAddictionDialog = mEmulatorDialogHelper?.showAntiAddictionWarningDialog(root)
                }
            }
            antiAddictionTipsPostDelay(5000L)
        } else {
            mAntiAddictionDialog?.dismiss()
            mAntiAddictionDialog = null
        }
    }

    private fun antiAddictionTipsPostDelay(timeOffset: Long) {
        mTimerHandlers.postDelayed(mAntiAddictionTipsRunnable, timeOffset)
    }


    private fun initInterActivePage() {
        // ViewStub.inflate works only once, so this guard is what makes it safe for
        // showInterActivePage to call this method again.
        if (mActivePageContainer != null) {
            return
        }
        mActivePageContainer = requireView().findViewById<ViewStub>(R.id.menu_vs_interactive_page).inflate()
        mActivePageContainer?.apply {
            mInteractiveRcy = findViewById(R.id.interactiveRcy)
            mInteractiveSent = findViewById(R.id.interactiveSent)
            mVInterActivePageContent = findViewById(R.id.vInterActivePageContent)
            vInterActivePageSeatContainer = findViewById(R.id.vInterActivePageSeatContainer)
            mVRecycleNonPlay = findViewById(R.id.vRecycleNonPlay)
            mInteractiveRoomId = findViewById(R.id.interactiveRoomId)
            mInteractiveGameName = findViewById(R.id.interactiveGameName)
            mInteractiveEdit = findViewById(R.id.interactiveEdit)
            mVGameRoomTopBarScore = findViewById(R.id.vGameRoomTopBarScore)
            vPvpUserInfo1P = findViewById(R.id.vPvpUserInfo1P)
            vPvpUserInfo2P = findViewById(R.id.vPvpUserInfo2P)
            mVTimer = findViewById(R.id.vTimer)
            mInteractiveInvite = findViewById(R.id.interactiveInvite)
            mVInteractiveScorePVP = findViewById(R.id.interactiveScorePVP)
            mVInteractiveScorePVE = findViewById(R.id.interactiveScorePVE)
            mInteractiveBottom = findViewById(R.id.interactiveBottom)
            vInterActivePageTab = findViewById(R.id.vInterActivePageTab)
            interactiveTitle = findViewById(R.id.interactiveTitle)
            vInterActiveImg = findViewById(R.id.vInterActiveImg)
            vInterActiveTv = findViewById(R.id.vInterActiveTv)
            vInterActiveLin = findViewById(R.id.vInterActiveLin)
            vInteractiveChat?.isSelected = true

            val barrageView: BarrageView? = requireView().findViewById<BarrageView>(R.id.barrageView)
            barrageView?.setBarrages(mBarrages)
            // Offline rooms have no seats: only the square and invite tabs are shown and square
            // history is loaded. Online rooms show every tab and load room chat history and room
            // info.
            if (!jumpGameModel.isOnline) {
                vInterActivePageSeatContainer?.visibility = View.GONE
                val list = singleTabList.toList()
                mClickText = singleTabList.first()
                tabAdapter.setList(list)
                mPresenter?.getSquareImHistory()
            } else {
                vInterActivePageSeatContainer?.visibility = View.VISIBLE
                tabAdapter.setList(onlineTabList.toList())
                mPresenter?.loadImHistory()
                mPresenter?.loadRoomInfo()
                mClickText = onlineTabList.first()
            }
            // The room id is padded with zeros to five digits, so room 42 shows as "房间 00042".
            mInteractiveRoomId?.text = String.format("房间 %05d", jumpGameModel.roomId)
            mInteractiveGameName?.text = jumpGameModel.gameName ?: ""
            mInteractiveRcy?.apply {
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                addItemDecoration(
                    CommonItemDecoration(
                        0,
                        dp2px(requireContext(), 10f)
                    )
                )
                adapter = mGameImAdapter
            }
            vInterActivePageTab?.apply {
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                val itemDecoration =
                    DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
                val drawable = this@EmulatorUIFragment.context?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.mame_line
                    )
                }
                if (drawable != null) {
                    itemDecoration.setDrawable(drawable)
                }
                addItemDecoration(itemDecoration)
                adapter = tabAdapter
            }
            tabAdapter.setDefSelect(0)
            setActivePageClickListener()
            // The page starts one full screen width to the left, off screen. showInterActivePage
            // slides it to 0 and endAnimation slides it back.
            defaultTranslationX = -requireContext().resources.displayMetrics.widthPixels.toFloat()
            mActivePageContainer?.translationX = defaultTranslationX
            mGameMarsSquareAdapter.emoticonResizeEnabled = true
            // Handles the join button on square and invite items. If LaunchGameUtil shows its own
            // dialog, nothing else happens. An invite for the current room asks for confirmation
            // only when the role is 1; any other invite is accepted at once.
            mGameMarsSquareAdapter.setOnItemChildClickListener { adapter1, view, position ->
                mClickInfo = adapter1.getItem(position) as ItemTypeEntity
                when (view.id) {
                    R.id.vGameItemSquareInviteJoin -> {
                        activity?.also {
                            val showLaunchGameDialog = LaunchGameUtil.showLaunchGameDialog(it, true)
                            if (!showLaunchGameDialog) {
                                if (mClickInfo.entity.invMsg.roomId == jumpGameModel.roomId) {
                                    if (jumpGameModel.reserved == 1) {
                                        joinDialog(mClickInfo.entity.invMsg.roomId)
                                    } else {
                                        mPresenter?.acceptInvite(mClickInfo.entity.invMsg.roomId)
                                    }
                                } else {
                                    mPresenter?.acceptInvite(mClickInfo.entity.invMsg.roomId)
                                }
                                // The report event depends on which tab the join came from: square
                                // or invite list.
                                if (mClickText == "火星广场") {
                                    ServiceLocator.get(ReportService2::class.java)
                                        .reportEvent("v060_MameSimulator_Interaction_MarsSquare_Join_click")
                                } else {
                                    ServiceLocator.get(ReportService2::class.java)
                                        .reportEvent("v060_MameSimulator_Interaction_InviteList_Join_click")
                                }
                            }
                        }
                    }
                }
            }
            mGameMarsSquareAdapter.setOnItemLongClickListener { adapter, view, position ->
                val item = mGameMarsSquareAdapter.data[position] as ItemTypeEntity
                val info = item.entity
                // Only square comments can be reported: invite entries have no comMsg, and
                // emoticon messages carry type 3.
                if (info.comMsg != null && info.type != 3) {
                    val gameCommentInfo = CommentItem()
                    gameCommentInfo.content = info.comMsg.imMsg?.text?.content ?: ""
                    gameCommentInfo.userId = info.comMsg.userInfo?.userId ?: 0L
                    val tv = view.findViewById<TextView>(R.id.vGameItemSquareContent)
                    mEmulatorDialogHelper?.showReportDialog(
                        tv,
                        gameCommentInfo,
                        5
                    )
                }
                true
            }
            mVisitorAdapter.setOnItemChildClickListener(InvitationItemClickListener(mVisitorAdapter, this@EmulatorUIFragment))
            // Switches barrage display for incoming room chat and updates the icon, label and
            // colour to match the new state.
            vInterActiveLin?.setOnClickListener(object  : View.OnClickListener {
                override fun onClick(v: View?) {
                    messageOpen = !messageOpen
                    if (messageOpen) {
                        vInterActiveImg?.setImageResource(R.drawable.mame_message_open)
                        vInterActiveTv?.text = "开"
                        vInterActiveTv?.setTextColor(Color.parseColor("#FFFFFFFF"))
                        reportEvent("v070_MameSimulator_Interaction_MessageON_click")
                    } else {
                        vInterActiveImg?.setImageResource(R.drawable.mame_message_close)
                        vInterActiveTv?.text = "关"
                        vInterActiveTv?.setTextColor(Color.parseColor("#FFFF4A41"))
                        reportEvent("v070_MameSimulator_Interaction_MessageOFF_click")
                    }
                }
            })

            // A tap on the list first closes the emoticon panel if it is open; otherwise it hides
            // the soft keyboard.
            mGameMarsSquareAdapter.setOnItemClickListener { adapter, view, position ->
                if (requireView().findViewById<FrameLayout>(R.id.vFragmentExpression).isShown) {
                    requireView().findViewById<FrameLayout>(R.id.vFragmentExpression).visibility = View.GONE
                } else if (KeyboardUtils.isSoftInputVisible(activity!!)) {
                    KeyboardUtils.hideSoftInput(activity)
                    mInteractiveEdit?.clearFocus()
                }
            }
        }
        mEmojiHight = requireView().findViewById<FrameLayout>(R.id.vFragmentExpression).height
        // Touching the input swaps the emoticon panel for the keyboard. Returning false lets the
        // EditText still handle the touch for cursor placement.
        requireView().findViewById<EditText>(R.id.interactiveEdit).setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    requireView().findViewById<EditText>(R.id.interactiveEdit).requestFocus()
                    showEmoji(false)
                    return false
                }
            })
        // Logged-out users cannot open the emoticon panel. Opening it scrolls the list to its last
        // item so the newest message stays visible.
        requireView().findViewById<ImageView>(R.id.vInteractiveEmoji).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (LaunchGameUtil.checkIsNotLogin()) {
                        return
                    }
                    showEmoji(true)
                    scrollToBottom()
                }
            })
    }

    /**
     * Keeps the keyboard and the emoticon panel mutually exclusive. Showing the panel hides the
     * keyboard and moves the input bar down by the panel height read in initInterActivePage.
     * Hiding it opens the keyboard and resets the icon.
     */
    private fun showEmoji(isShow: Boolean) {
        if (isShow) {
            requireView().findViewById<FrameLayout>(R.id.vFragmentExpression).visibility = View.VISIBLE
            KeyboardUtils.hideSoftInput(activity)
            mInteractiveEdit?.clearFocus()
            requireView().findViewById<ConstraintLayout>(R.id.interactiveBottom).translationY = mEmojiHight.toFloat()
            requireView().findViewById<ImageView>(R.id.vInteractiveEmoji).setImageResource(R.drawable.common_icon_white)
        } else {
            requireView().findViewById<FrameLayout>(R.id.vFragmentExpression).visibility = View.GONE
            KeyboardUtils.showSoftInput(activity)
            requireView().findViewById<ImageView>(R.id.vInteractiveEmoji).setImageResource(R.drawable.common_icon_normal)
        }
    }

    private var mEmojiHight = 0

    private var defaultTranslationX = 0f

    private fun setActivePageClickListener() {
        mGameImAdapter.setOnItemClickListener { adapter, view, position ->
            if (requireView().findViewById<FrameLayout>(R.id.vFragmentExpression).isShown) {
                requireView().findViewById<FrameLayout>(R.id.vFragmentExpression).visibility = View.GONE
            } else if (KeyboardUtils.isSoftInputVisible(activity!!)) {
                mInteractiveEdit?.clearFocus()
                KeyboardUtils.hideSoftInput(activity)
            }
            requireView().findViewById<ImageView>(R.id.vInteractiveEmoji).setImageResource(R.drawable.common_icon_normal)
        }
        mGameImAdapter.setOnItemChildClickListener(ActivePageItemClickListener(mGameImAdapter, this))
        // Long press on a room chat message opens the report dialog with source 4. Messages with
        // msgType 3 return true with no dialog, so they cannot be reported.
        mGameImAdapter.setOnItemLongClickListener { adapter, view, position ->
            val item = adapter.data[position] as ChatMessage
            if (item.msgType == 3) {
                return@setOnItemLongClickListener true
            }
            val gameCommentInfo = CommentItem()
            gameCommentInfo.content = item.content
            gameCommentInfo.userId = item.userInfo.userId
            mEmulatorDialogHelper?.showReportDialog(
                view,
                gameCommentInfo,
                4
            )
            true
        }
        mInteractiveEdit?.also {
            it.setOnEditorActionListener(EnterKeyEditorListener)
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // The send button is grey and not clickable while the input is empty, and turns
                // orange and clickable once any text is typed.
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().isEmpty()) {
                        mInteractiveSent?.apply {
                            setBackgroundResource(R.drawable.mame_btn_bg_gray_gradual)
                            isClickable = false
                        }
                    } else {
                        mInteractiveSent?.apply {
                            setBackgroundResource(R.drawable.mame_btn_bg_orange)
                            isClickable = true
                        }
                    }
                }
            })
        }
        val mInfo = SquareInfo()
        mInteractiveSent?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val inputText = mInteractiveEdit?.getText().toString()
                // Sending needs a login and some text. On the square tab the text goes out as a
                // square message of type 1, and sendSquareMessage clears the input when the result
                // arrives. Room chat clears the input right away.
                if (EmulatorConfig.checkNotLogin() || inputText.isEmpty()) {
                    return
                }
                if (mClickText == onlineTabList[1]) {
                    val squareInfo = SquareInfo()
                    val squareContent = TextContent()
                    squareContent.content = inputText
                    val squareChatMessage = ChatMessage2()
                    squareChatMessage.text = squareContent
                    squareInfo.comMsg = squareChatMessage
                    mPresenter?.sendSquareMessage(squareInfo, 1)
                } else {
                    val chatContent = TextContent()
                    chatContent.content = inputText
                    val chatMessage = ChatMessage2()
                    chatMessage.text = chatContent
                    mInfo.comMsg = chatMessage
                    mPresenter?.sendChatMessage(1, chatMessage)
                    mInteractiveEdit?.setText("")
                    ServiceLocator.get(ReportService2::class.java).reportEvent("v030_Simulator_Chat_click")
                }
                KeyboardUtils.hideSoftInput(mInteractiveEdit!!)
                mInteractiveEdit?.clearFocus()
            }
        })

        // Tapping the page background closes the page. This shares ClickGuard.lastClickTime with
        // onClick, so a tap within 600 ms of any guarded click is ignored.
        mActivePageContainer?.setOnClickListener(View.OnClickListener {
            // 600ms 内的重复点击忽略
            val currentTimeMillis = System.currentTimeMillis()
            val isFastClick = currentTimeMillis - ClickGuard.lastClickTime < 600
            ClickGuard.lastClickTime = currentTimeMillis
            if (isFastClick) {
                return@OnClickListener
            }
            endAnimation()
            KeyboardUtils.hideSoftInput(mInteractiveEdit!!)
            mInteractiveEdit?.clearFocus()
        })
        mActivePageContainer?.findViewById<View>(R.id.vContentBg)?.setOnClickListener(this)
        vInteractiveChat?.setOnClickListener(this)
        vInteractiveInvitation?.setOnClickListener(this)
        vPvpUserInfo1P?.setOnClickListener(this)
        mInteractiveInvite?.setOnClickListener(this)
        vPvpUserInfo2P?.setOnClickListener(this)
        // The keyboard height comes from the observer, and the page content is raised by it less a
        // 10 dp gap. With an 800 px keyboard and 10 dp = 30 px, translationY becomes −770. A
        // height of 0 puts it back.
        val showKeyboardPadding = dp2px(context, 10f)
        //软间盘弹起监听
        SoftInputObserver.instance
            .register(activity, object : SoftInputWatcher.OnSoftInputChangedListener {
                override fun onSoftInputChanged(height: Int) {
                    if (height == 0) {
                        mVInterActivePageContent?.translationY = 0f
                    } else {
                        mVInterActivePageContent?.translationY =
                            -height * 1f + showKeyboardPadding
                    }
                }
            })
    }

    private var vInteractiveChat: View? = null
    private var vInteractiveInvitation: View? = null

    /**
     * Inflates the page if needed and slides it into view. If the invite tab is the selected one,
     * the red point is cleared. The seat overlay is hidden while the page is open.
     */
    private fun showInterActivePage() {
        initInterActivePage()
        val animate = mActivePageContainer?.animate()
        animate?.translationX(0f)
        if (mClickText == onlineTabList.last()) {
            CoreUtils.post(RedPointEvent(false))
        }
        isShowInterActivePage = true
        requireView().findViewById<Group>(R.id.vSeatLayout).visibility = View.GONE

    }

    /**
     * Slides the page back off screen. In online rooms with role 1 it shows the seat overlay
     * again, and it clears any visitor invitation state. tvClose is hidden only when vLayoutOpen
     * sits at translationY 0.
     */
    fun endAnimation() {
        isShowInterActivePage = false
        if (EmulatorConfig.getJumpGameModel().isOnline && EmulatorConfig.getJumpGameModel().reserved == 1) {
            requireView().findViewById<Group>(R.id.vSeatLayout).visibility = View.VISIBLE
        }
        val animate = mActivePageContainer?.animate()
        animate?.translationX(defaultTranslationX)
        mVisitorAdapter.clearInvitation()
        if (requireView().findViewById<ConstraintLayout>(R.id.vLayoutOpen).translationY == 0f) {
            requireView().findViewById<TextView>(R.id.tvClose).visibility = View.GONE
        }
    }

    private var mInviteCountdownTimer: CountDownTimer? = null
    /**
     * Cancels any running countdown first, so only one timer drives the buttons. A 30,000 ms run
     * locks the invite button; any other length locks the send button. It ticks once a second, and
     * the text changes only while the square tab is selected.
     */
    private fun startCountdown(time: Long) {
        mInviteCountdownTimer?.cancel()
        mInviteCountdownTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (mClickText == onlineTabList[1]) {
                    if (time == 30 * 1000L) {
                        mInteractiveInvite?.apply {
                            isSelected = true
                            // The remaining time is divided as integers, so 29,400 ms left shows
                            // "邀请29s".
                            text = "邀请${millisUntilFinished / 1000}s"
                            isClickable = false
                            textSize = 12f
                        }
                    } else {
                        mInteractiveSent?.apply {
                            text = "发送${millisUntilFinished / 1000}s"
                            mInteractiveSent?.setBackgroundResource(R.drawable.mame_btn_bg_gray)
                        }
                    }

                }
            }

            override fun onFinish() {
                // On finish the invite button is restored. The send button turns orange again only
                // if text is still in the input; otherwise it turns grey.
                if (mClickText == onlineTabList[1]) {
                    if (time == 30 * 1000L) {
                        mInteractiveInvite?.apply {
                            isSelected = false
                            isClickable = true
                            text = "邀请"
                            textSize = 14f
                        }
                    } else {
                        mInteractiveSent?.apply {
                            if (mInteractiveEdit != null) {
                                if (mInteractiveEdit!!.text.isNotEmpty()) {
                                    setBackgroundResource(R.drawable.mame_btn_bg_orange)
                                } else {
                                    setBackgroundResource(R.drawable.mame_btn_bg_gray)
                                }
                                text = "发送"
                            }
                        }
                    }
                }
            }
        }.start()
    }

    /**
     * Every click shares a 600 ms guard, and the timestamp is updated even when a click is
     * ignored. Taps at 0, 500 and 1000 ms mean the second and third are both dropped, because each
     * comes 500 ms after the one before.
     */
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        val isFastClick = currentTimeMillis - ClickGuard.lastClickTime < 600
        ClickGuard.lastClickTime = currentTimeMillis
        if (isFastClick) {
            return
        }
        when (v.id) {
            // Changed key settings are saved first, then the access key dialog opens whether or
            // not anything changed.
            R.id.vMenuKeySave -> {
                if (EmulatorConfig.hasKeyInfoChange) {
                    EmulatorManager.emulatorUIManager.inputView?.saveValues()
                    mPresenter?.saveKeySet(false)
                }
                val mKeyDialog: SelfBaseDialog = AccessKeyDialog()
                mKeyDialog.show(requireActivity().supportFragmentManager, "AccessKeyDialog2")
            }
            R.id.vPvpUserInfo1P -> {
                mPresenter?.clickSeatView(v.findViewById<View>(R.id.vUserAvatar), true)
            }
            R.id.vPvpUserInfo2P -> {
                mPresenter?.clickSeatView(v.findViewById<View>(R.id.vUserAvatar), false)
            }
            // Sends an invite for the current game and room to the square as message type 2; the
            // reply starts the 30 s invite lockout in sendSquareMessage.
            R.id.interactiveInvite -> {
                val squareInfo = SquareInfo()
                val roomGameKey = RoomGameKey()
                roomGameKey.gameId = jumpGameModel.gameId
                roomGameKey.roomId = jumpGameModel.roomId
                squareInfo.invMsg = roomGameKey
                mPresenter?.sendSquareMessage(squareInfo, 2)
            }
        }
    }

    /**
     * The invite button shows only for the master role and only on the square tab.
     */
    private fun setInviteVisible() {
        val isMasterRole = mPresenter?.isMasterRole!!
        if (isMasterRole && mClickText == onlineTabList[1]) {
            mInteractiveInvite?.visibility = View.VISIBLE
        } else {
            mInteractiveInvite?.visibility = View.GONE
        }
    }

    /**
     * Puts the role into the crash report extras, passes it to the emulator input view and lets
     * the presenter work out the PvP player index.
     */
    override fun updateUserRole(role: Int) {
        val reportService = ServiceLocator.get(ReportService2::class.java)
        reportService.getExtraCrashData()?.put("room_user_role", role.toString() + "")
        EmulatorManager.emulatorUIManager.inputView?.setUserRole(role)
        mVisitorAdapter.setUserRole(jumpGameModel.reserved)
        mVisitorAdapter.notifyDataSetChanged()
        mPresenter?.checkPvpPlayerIndex(role)
    }

    /**
     * Creates mNonPlayAdapter here. showNonPlaySeatList and nonPlayItemChanged touch this lateinit
     * field, so they need this method to have run first.
     */
    override fun gamePvE(roomInfo: RoomDetail2, time: Long, format: String) {
        mVInteractiveScorePVP?.visibility = View.GONE
        mVInteractiveScorePVE?.visibility = View.VISIBLE
        mVRecycleNonPlay?.apply {
            mNonPlayAdapter = SeatPlayerAdapter()
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = mNonPlayAdapter
            mNonPlayAdapter.setOnItemChildClickListener { _, view, position ->
                val item = mNonPlayAdapter.getItem(position) as Seat
                mPresenter?.clickSeatView(item, view)
            }
        }
        mNonPlayAdapter.setList(roomInfo.seats.toList())
        setVisitorData(roomInfo)
    }

    override fun gamePvP(roomInfo: RoomDetail2) {
        setVisitorData(roomInfo)
        mVInteractiveScorePVE?.visibility = View.GONE
        mVInteractiveScorePVP?.visibility = View.VISIBLE
    }

    /**
     * After the seat card updates, the seat overlay is hidden once the presenter reports the user
     * seated, and a success toast is shown.
     */
    override fun updatePvpUserInfo(isP1: Boolean, seat: Seat) {
        if (isP1) {
            vPvpUserInfo1P?.updateSeat(seat)
        } else {
            vPvpUserInfo2P?.updateSeat(seat)
        }
        mSeatAdapter.notifyDataSetChanged()

        setViewHide = true
        if (mPresenter?.isInSeat() == true) {
            ToastUtils.showToast("成功加入游戏")
        }
        setViewHide(mPresenter?.isInSeat() ?: false)

    }

    /**
     * Shows the two PvP scores as "p1:p2", for example "3:1".
     */
    override fun updateScore() {
        mVGameRoomTopBarScore?.apply {
            text = String.format("%s:%s", vPvpUserInfo1P?.getScore(), vPvpUserInfo2P?.getScore())
        }
    }

    /**
     * Leaves key-mapping mode: the input view switches mode, the key map hides and the emulator
     * resumes.
     */
    override fun menuKeyExit() {
        EmulatorManager.emulatorUIManager.inputView?.changeMode()
        mKeyMapHelper?.hide()
        EmulatorManager.resume()
    }

    override fun showNonPlaySeatList(list: List<Seat>) {
        mNonPlayAdapter.setList(list)
    }

    /**
     * A seat change refreshes the same position in both seat lists. The join toast appears only
     * for non-master users, and the overlay follows the seated state.
     */
    override fun nonPlayItemChanged(position: Int) {
        mNonPlayAdapter.notifyItemChanged(position)
        mSeatAdapter.notifyItemChanged(position)

        setViewHide = true
        if (mPresenter?.isInSeat() == true) {
            val isMasterRole = mPresenter?.isMasterRole!!
            if (!isMasterRole) {
                ToastUtils.showToast("成功加入游戏")
            }
        }
        setViewHide(mPresenter?.isInSeat() ?: false)
    }

    /**
     * The seat overlay is hidden while the user holds a seat and shown otherwise.
     */
    private fun setViewHide(isInSeat: Boolean) {
        requireView().findViewById<Group>(R.id.vSeatLayout).visibility = if (isInSeat) View.GONE else View.VISIBLE
    }

    override fun getEmulatorDialogHelper(): EmulatorDialogHelper? {
        return mEmulatorDialogHelper
    }

    override fun fetchGameOnlineInfo(fetchGameOnlineInfoRes: FetchGameOnlineInfoResponse) {
        resetData(fetchGameOnlineInfoRes.onlineAward)
    }

    /**
     * A non-VIP user has the saved speed and the emulator speed both reset to 0, so a speed chosen
     * earlier does not carry over.
     */
    override fun fetchVipInfo(result: MemberInfo) {
        hasTryOut = result.hasTryOut
        isVip = result.isVip || result.isSvip
        if (!isVip) {
            PrefsHelper.getInstance().speed = 0
            EmulatorManager.setSpeed(0)
        }
    }

    override fun gameOnlineReport(gameOnlineReportRes: OnlineAwardResponse) {
        resetData(gameOnlineReportRes.onlineAward)
    }

    /**
     * Runs only when the award is enabled. It saves the next turn and award to prefs, keeps the
     * token for the next report and restarts TimeStatistics with nextTurn.
     */
    private fun resetData(onlineAwardInfo: LotteryState) {
        if (onlineAwardInfo.enable) {
            PrefsHelper2.putInt2("mame_next_turn_time", onlineAwardInfo.nextTurn)
            PrefsHelper2.putInt2("mame_quantity", onlineAwardInfo.nextAward)
            mToken = onlineAwardInfo.token
            TimeStatistics.getInstance().reset(onlineAwardInfo.nextTurn)
        }
    }


    /**
     * The orientation listener is created once and kept; onResume enables it, onPause disables it
     * and onDestroyView drops it.
     */
    override fun setListener() {
        if (mOrientationListener == null) {
            mOrientationListener = object : OrientationEventListener(activity) {
                @SuppressLint("SourceLockedOrientationActivity")
                override fun onOrientationChanged(orientation: Int) {
                    if (orientation == ORIENTATION_UNKNOWN) {
                        return
                    }
                    // Readings of 0 to 9 and 351 to 359 are ignored. Of the rest, only the three
                    // 19-degree bands act: 90 requests reverse landscape, 270 requests landscape,
                    // and 180 keeps the current orientation. Values such as 45 change nothing.
                    if (!(orientation in 10..350)) {
                        return
                    }
                    if (81 <= orientation && 99 >= orientation) {
                        activity?.apply { requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE }
                    } else if (171 <= orientation && 189 >= orientation) {
                        // 倒置竖屏时不切换方向
                    } else if (261 <= orientation && 279 >= orientation) {
                        activity?.apply { requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE }
                    }
                }
            }
        }

        // mClickText is taken from the tapped item's text. Each branch then matches that label
        // against string literals, so a label changed in onlineTabList must also be changed here.
        tabAdapter.setOnItemClickListener { adapter, view, position ->
            tabAdapter.setDefSelect(position)
            val itemView = view.findViewById<TextView>(R.id.vInteractiveTabItem)
            mClickText = itemView.text.toString()
            setInviteVisible()
            requireView().findViewById<FrameLayout>(R.id.vFragmentExpression).visibility = View.GONE
            if (KeyboardUtils.isSoftInputVisible(activity!!)) {
                KeyboardUtils.hideSoftInput(activity)
                mInteractiveEdit?.clearFocus()
            }
            when (itemView.text) {
                "房间聊天" -> {
                    mPresenter?.loadImHistory()
                    mInteractiveBottom?.visibility = View.VISIBLE
                    vInterActiveLin?.visibility = View.VISIBLE
                    mInteractiveSent?.text = "发送"
                }
                "火星广场" -> {
                    mPresenter?.getSquareImHistory()
                    mInteractiveBottom?.visibility = View.VISIBLE
                    vInterActiveLin?.visibility = View.GONE
                }
                "观众列表" -> {
                    mPresenter?.loadVisitorList()
                    mInteractiveBottom?.visibility = View.GONE
                    vInterActiveLin?.visibility = View.GONE
                }
                "在线好友" -> {
                    mPresenter?.loadOnlineFriendList()
                    mInteractiveBottom?.visibility = View.GONE
                    vInterActiveLin?.visibility = View.GONE
                }
                "邀请信息" -> {
                    // The invite tab shows the invites collected this session, not a server list,
                    // and viewing it clears the red point.
                    mGameMarsSquareAdapter.setList(mInviteList)
                    mInteractiveRcy?.adapter = mGameMarsSquareAdapter
                    scrollToBottom()
                    mInteractiveBottom?.visibility = View.GONE
                    CoreUtils.post(RedPointEvent(false))
                    vInterActiveLin?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Uses one grid column per seat, so every seat fits in a single row. The seat adapter receives
     * a copy of roomInfo.seats.
     */
    private fun setVisitorData(roomInfo: RoomDetail2) {
        requireView().findViewById<RecyclerView>(R.id.vRcvSeat)?.apply {
            layoutManager = GridLayoutManager(requireContext(), roomInfo.seats.size)
            addItemDecoration(
                    CommonItemDecoration(
                        dip2px(requireContext(), 10f), 0
                    )
            )
            adapter = mSeatAdapter
        }

        val list = roomInfo.seats
        mSeatAdapter.setList(list.toList())


    }

    /**
     * Shows or hides the fragment view and the emulator input view together.
     */
    override fun hideInputView(event: HideViewEvent) {
        val visibility = if (event.showOrHide) View.VISIBLE else View.GONE
        view?.visibility = visibility
        EmulatorManager.emulatorUIManager.inputView?.visibility = visibility
    }

    /**
     * When emoticon data arrives, the whole chat list is redrawn so the emoticons in existing
     * messages can show.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEmoticonData(event: EmoticonEvent) {
        mGameImAdapter.notifyDataSetChanged()
    }


    /**
     * roomId is passed as the room id, the same value shown as the room number.
     */
    override fun createPresenter() =
        EmulatorConfig.getJumpGameModel().let {

            return@let EmulatorPresenter(it, it.roomId)
        }

    override fun getContentViewId(): Int {
        return R.layout.mame_fragment_emu_ui
    }


    /**
     * The expression panel is added here, not in setView, and the helper's guard keeps this to
     * once per view. The saved speed is applied by a SpeedRunnable posted one second later on the
     * app's main handler.
     */
    override fun onResume() {
        super.onResume()
        addExpressionFragment()
        mOrientationListener?.enable()
        TimeStatistics.getInstance().resume()
        // The emulator is resumed only if this fragment paused it. The flag is then cleared, so
        // the next pause cycle starts from a clean state.
        if (!isPauseFlag) {
            EmulatorManager.resume()
        }
        isPauseFlag = false

        val speed: Int = PrefsHelper.getInstance().speed
        BaseApp.gMainHandle.postDelayed(SpeedRunnable(
            speed
        ), 1000)
    }

    /**
     * Records whether the game was already paused before pausing it, so onResume can tell a user
     * pause from a lifecycle pause.
     */
    override fun onPause() {
        super.onPause()
        mOrientationListener?.disable()
        TimeStatistics.getInstance().pause()
        if (EmulatorManager.isPaused) {
            isPauseFlag = true
        } else {
            EmulatorManager.pause()
        }
    }

    /**
     * Asks for the phone permission group and hands the result to LoginPermissionCallback before
     * finishing the activity.
     */
    override fun finish() {
        PermissionUtils.permission("android.permission-group.PHONE")
            .callback(LoginPermissionCallback("/user/login_prepare"))
            .request()
        activity?.finish()
    }

    override fun onDestroy() {
        super.onDestroy()

        val newRoomId = EmulatorConfig.getNewRoomId()
        val gameInfo = EmulatorConfig.getGameInfo()
        // acceptInvite stores a new room id and game info before finishing. On destroy the
        // real-name check runs with them, provided the id is not −1 and the info is present.
        if (newRoomId != -1L && gameInfo != null) {
            activity?.apply { RealNameUtils.getRealName(this, RealNameCallback(gameInfo, newRoomId)) }
        }
        vKeyMenuView.onDestroy()
        // Stops autosave and both anti-addiction timers, so none of them fire after the fragment
        // is gone.
        mTimerHandlers.removeCallbacksAndMessages(null)
    }

    /**
     * Undoes what setView and initInterActivePage registered: the chronometer, JNI callback, push
     * receiver, soft input observer, orientation listener, event bus, TimeStatistics and
     * peripheral receiver. Clearing isInitExpression lets a new view add the panels again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mVTimer?.stop()
        isInitExpression = false
        EmulatorManager.setJNIMultipleCallBack(null)
        if (mPushBroadcastReceiver != null) {
            context?.unregisterReceiver(mPushBroadcastReceiver)
        }
        findActivity(context)?.also {
            SoftInputObserver.instance.unregister(it)
        }
        mOrientationListener?.disable()
        mOrientationListener = null

        CoreUtils.unregister(this)
        TimeStatistics.getInstance().onDestroy()
        mPeripheralHelper.unRegisterReceiver(BaseApp.getApplication())
    }

    override fun joinSeats() {
        setInviteVisible()
    }

    /**
     * Leaving the seat shows the seat overlay again and rechecks whether the invite button should
     * be visible.
     */
    override fun leaveSeat() {
        setInviteVisible()
        isInSeat = false
        setViewHide = false
        setViewHide(false)
    }

    /**
     * Sets up the visitor seat overlay. In online rooms with role 1, the overlay is shown and a
     * move message is posted to handler after 5 s. Tapping vLayoutOpen cancels that pending
     * message and sends it at once.
     */
    private fun initVisitorView() {
        translationY = dip2px(context, 108f).toFloat()
        initValueAnimator()
        if (EmulatorConfig.getJumpGameModel().isOnline && EmulatorConfig.getJumpGameModel().reserved == 1) {
            setViewHide(false)
            handler.sendEmptyMessageDelayed(MESSAGE_MOVE, 5 * 1000)
        }
        requireView().findViewById<TextView>(R.id.tvClose).setOnClickListener(VisitorClickListener(this))

        requireView().findViewById<ConstraintLayout>(R.id.vLayoutOpen).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                handler.removeCallbacksAndMessages(null)
                handler.sendEmptyMessage(MESSAGE_MOVE)
            }
        })

        requireView().findViewById<RecyclerView>(R.id.vRcvSeat).setOnClickListener(VisitorEmptyClickListener)
        // Join taps need a login and go to the presenter with the tapped seat.
        mSeatAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tvJoin && !EmulatorConfig.checkNotLogin()) {
                val item = mSeatAdapter.getItem(position) as Seat
                mPresenter?.clickSeatView(item, view)
            }
        }
    }


    /**
     * Stored as 108 dp in pixels by initVisitorView.
     */
    var translationY = 0f
    private var mValueAnimator: ValueAnimator? = null
    /**
     * The animator is built only once. Each update writes the animated value into
     * vLayoutOpen.translationY over 500 ms, with deceleration.
     */
    private fun initValueAnimator() {
        if (mValueAnimator == null) {
            val animator = ValueAnimator.ofFloat(0f, 0f)
            animator.duration = 500
            animator.addUpdateListener { valueAnimator ->
                val layoutOpen = requireView().findViewById<ConstraintLayout>(R.id.vLayoutOpen)
                    if (layoutOpen != null) {
                        layoutOpen.translationY = valueAnimator.animatedValue as Float
                    }
                }

            animator.interpolator = DecelerateInterpolator()
            mValueAnimator = animator
        }
    }

    /**
     * Type ordinal 0 saves the key set. Ordinal 1 saves it with the flag true when settings
     * changed, and otherwise just leaves key mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getKeyEvent(event: KeyMenuEvent) {
        when (event.getType().ordinal) {
            0 -> {
                mPresenter?.saveKeySet(false)
            }
            1 -> {
                if (EmulatorConfig.hasKeyInfoChange) {
                    EmulatorManager.emulatorUIManager.inputView?.saveValues()
                    mPresenter?.saveKeySet(true)
                } else {
                    menuKeyExit()
                }
            }
        }
    }

    /**
     * Only event ordinal 0 opens the interactive page, and the open is reported.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getOperateKey(event: OperateEvent) {
        if (event.event.ordinal == 0) {
            showInterActivePage()
            ServiceLocator.get(ReportService2::class.java).reportEvent("v030_MameSimulator_Interaction_click")
        }
    }

    /**
     * The first event builds the key menu view and adds it to the activity content, full width.
     * Later events only show it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getMenuEvent(event: ShowMenuEvent) {
        if (mFloatTopView == null) {
            activity?.apply {
                mFloatTopView = vKeyMenuView.initView(this)
                mTopLayoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                addContentView(mFloatTopView, mTopLayoutParams)
            }
        }
        else {
            vKeyMenuView.showView()
        }
    }

    override fun showOnKeyIcon(show: Boolean, hasAnim: Boolean) {
        CoreUtils.post(ShowOnKeyEvent(show, hasAnim))
    }


    private fun setJNIMultipleCallBack() {
        EmulatorManager.setJNIMultipleCallBack(JniMultipleCallback(this))
    }

    override fun showOrHideNoPlayerContainer(visible: Int) {
        CoreUtils.post(ShowOrHideNoPlayerEvent(visible))
    }

    /**
     * An empty list is replaced by a new empty list before setList. Setting the chat adapter on
     * the shared list moves it to the chat view even if another tab is selected; it scrolls only
     * when the chat tab is selected.
     */
    override fun showImContentList(list: List<ChatMessage>) {
        val tempAdapter = mGameImAdapter
        if (list.isEmpty()) {
            tempAdapter.setList(ArrayList())
        } else {
            tempAdapter.setList(list)
        }
        mInteractiveRcy?.apply { adapter = tempAdapter }
        if (mClickText == onlineTabList[0]) {
            scrollToBottom()
        }
    }

    /**
     * Refreshes the role before loading, so the rows draw for the current role; a null list shows
     * as empty.
     */
    override fun showInvitationList(list: List<InvitationUser>?) {
        mVisitorAdapter.setUserRole(jumpGameModel.reserved)
        if (list == null || list.isEmpty()) {
            mVisitorAdapter.setList(ArrayList())
        } else {
            mVisitorAdapter.setList(list)
        }

        mInteractiveRcy?.apply { adapter = mVisitorAdapter }
    }


    fun receivedRoomSeatOther(event: SeatMapMessage) {

    }

    /**
     * Appends one pushed message and scrolls only when the room chat tab is open, so reading
     * another tab is not disturbed.
     */
    fun receivedImChat(content: MsgResponse) {
        mGameImAdapter.addData(content.msg)
        if (mClickText == onlineTabList[0]) {
            scrollToBottom()
        }
    }

    /**
     * An emoticon message becomes type 3 and text becomes type 1. A message with neither, or with
     * no imMsg, is dropped without being added.
     */
    private fun getCommonData(comMsg: UserImInfo) {
        mDataList.clear()
        val info = ChatMessage3()
        info.comMsg = comMsg
        comMsg.imMsg?.apply {
            if (emoticon != null) {
                info.type = 3
            } else if (text != null) {
                info.type = 1
            } else { return }
            info.timeStamp = this.time
            val item = ItemTypeEntity(1)
            item.entity = info
            mDataList.add(item)
            mGameMarsSquareAdapter.addData(mDataList)
            scrollToBottom()
        }

    }

    /**
     * Wraps a single invite as a type 2 square entry and appends it.
     */
    private fun getInviteData(invMsg: InviteMessage) {
        mDataList.clear()
        val info = ChatMessage3()
        info.invMsg = invMsg
        info.timeStamp = invMsg.timeStamp
        info.type = 2
        val item = ItemTypeEntity(1)
        item.entity = info
        mDataList.add(item)
        mGameMarsSquareAdapter.addData(mDataList)
        scrollToBottom()
    }

    /**
     * The history replaces mDataList, so loading it again (each visit of the square tab) shows it once.
     */
    override fun getSquareImHistory(result: GetSquareImHistoryResponse) {
        mDataList.clear()
        for (info in result.infos) {
            val item = ItemTypeEntity(1)
            item.entity = info
            mDataList.add(item)
        }
        mGameMarsSquareAdapter.setList(mDataList)
        scrollToBottom()
        mInteractiveRcy?.adapter = mGameMarsSquareAdapter
    }

    /**
     * An invite for another room stores its game and room in EmulatorConfig and finishes the
     * activity, so onDestroy can start the new room. An invite for this room only shows a toast
     * when already seated.
     */
    override fun acceptInvite() {
        val invMsg = mClickInfo.entity.invMsg
        if (invMsg.roomId != jumpGameModel.roomId) {
            EmulatorConfig.setGameInfo(invMsg.gameInfo)
            EmulatorConfig.setNewRoomId(mClickInfo.entity.invMsg.roomId)
            mPresenter?.finishActivity()
        } else {
            if (isInSeat) {
                mPresenter?.toast("已在这个房间内且已上座")
            }
        }
    }

    /**
     * Picks the last index of the chat or square adapter by the selected tab. It scrolls only when
     * that index is above 0: an empty list (−1) and a single item (0) are both left as they are.
     */
    private fun scrollToBottom() {
        mInteractiveRcy?.apply {
            val position = if (mClickText == onlineTabList[0]) {
                mGameImAdapter.itemCount - 1
            } else {
                mGameMarsSquareAdapter.itemCount - 1
            }
            if (position > 0) {
                scrollToPosition(position)
            }
        }
    }

    /**
     * The join is reported before the login check, so clicks by logged-out users are counted too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSeat(event: OnSeatEvent) {
        ServiceLocator.get(ReportService2::class.java).reportEvent("v030_MameSimulator_Interaction_JoinGame_click")
        if (EmulatorConfig.checkNotLogin())  return
        mPresenter?.joinSeats()
    }

    /**
     * Text sends (type 1) lock the send button for 3 s and invites (type 2) lock the invite button
     * for 30 s. Emoticon sends (type 3) start no countdown.
     */
    override fun sendSquareMessage(result: MessageData) {
        mInteractiveEdit?.setText("")
        when (result.infos.type) {
            1 -> {
                startCountdown(3 * 1000L)
            }
            2 -> {
                startCountdown(30 * 1000L)
            }
        }
    }

    /**
     * Asks for confirmation before joining; only the right button accepts the invite and closes
     * the dialog.
     */
    private fun joinDialog(roomId: Long) {
        mPresenter?.getActivity()?.also {
            TwoBtnNormalDialog.Builder.buildByParams(it,
                "是否确定加入游戏",
                "",
                "取消",
                "确定",
                true,
                object : TwoBtnNormalDialog.OnBtnClickListener() {
                override fun clickRightBtn(dialog: TwoBtnNormalDialog, view: View): Boolean {
                    mPresenter?.acceptInvite(roomId)
                    dialog.dismiss()
                    return super.clickRightBtn(dialog, view)
                }
            }) }
    }

    private var mOrientationListener: OrientationEventListener? = null
}
