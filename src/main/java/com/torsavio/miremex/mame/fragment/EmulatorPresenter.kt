/*
 * Drives the emulator screen for two modes: a stand-alone game and an online room with PvP seats
 * or PvE seats. Each network call runs as a coroutine on mainScope, and most failures end in a
 * toast. Room state is kept in mRoomInfo, seatP1/seatP2, isPvp and isMasterRole. loadRoomInfo
 * fills that state, seat events update it, and updateUserRole turns it into a role number for the
 * view and the emulator. EventBus subscribers handle finish, exit, key saving and mission
 * reporting. Mission results are reported through GameRecordHelper, and only while this user is
 * the room master.
 */
package com.torsavio.miremex.mame.fragment

import app.service.ServiceLocator
import app.util.AppUtils
import android.os.SystemClock
import android.view.View
import app.proto.ApplyUserMessage
import app.proto.BattleResult
import app.proto.ChatMessage2
import app.proto.CheckUserRequest
import app.proto.ComboInfoResponse
import app.proto.CommentItem
import app.proto.DetailResponse
import app.proto.EmptyMessage6
import app.proto.EmptyMessage9
import app.proto.EmptyNanoMessageB
import app.proto.EmptyRequest8
import app.proto.EndGameRequest
import app.proto.RoomRequest4 as EnterRoomBody
import app.proto.FetchGameOnlineInfoRequest
import app.proto.GameIdRequest2
import app.proto.GameIdRequest6
import app.proto.GameIdRequest2 as GameRequest
import app.proto.GameRequest2
import app.proto.GameRequest3
import app.proto.GameStatusRequest
import app.proto.InformUserRequest
import app.proto.InvitationUser
import app.proto.InvitePlayerRequest
import app.proto.InviteReplyRequest
import app.proto.KeyBinding
import app.proto.UserId
import app.proto.MissionProgress
import app.proto.OnlineLeaveRequest
import app.proto.PlayerInfo
import app.proto.ReportMissionStartRequest
import app.proto.ReportResultRequest
import app.proto.RoomDetail2
import app.proto.RoomIdRequest
import app.proto.RoomMessage
import app.proto.RoomMessage2
import app.proto.RoomPageQuery
import app.proto.RoomPosition
import app.proto.RoomRequest4
import app.proto.RoomRequest5
import app.proto.SeatMessage as Seat
import app.proto.SeatUpdateEvent
import app.proto.SquareInfo
import app.proto.TokenMessage2
import app.proto.TypedInfo
import app.proto.UserList3
import app.proto.WidgetLayout
import com.torsavio.miremex.mame.EmulatorConfig
import com.torsavio.miremex.mame.dialog.adpater.VisitorAdapter
import com.torsavio.miremex.mame.dialog.event.ExitGameEvent
import com.torsavio.miremex.mame.dialog.event.LoginSuccessEvent
import com.torsavio.miremex.mame.dialog.event.SaveKeyStateEvent
import com.torsavio.miremex.mame.emulator.EmulatorManager
import com.torsavio.miremex.mame.helpers.PrefsHelper
import com.torsavio.miremex.mame.input.InputValue
import com.torsavio.miremex.mame.input.LanFaHandler
import com.torsavio.miremex.mame.model.ReportCancelEvent
import com.torsavio.miremex.mame.model.ReportResultEvent
import com.torsavio.miremex.mame.model.ReportStartEvent
import com.torsavio.miremex.mame.onekey.BindKeyEvent
import com.torsavio.miremex.mame.onekey.HideViewEvent
import com.torsavio.miremex.mame.onekey.OneKeyBigMove
import com.torsavio.miremex.mame.utils.GameRecordHelper
import com.sd.modules.common.base.SelfBasePresenter
import com.sd.service.api.home.event.FinishEvent
import com.dalvenix.core.app.BaseApp
import kotlinx.coroutines.launch
import app.rpc.ext.ActivityExtCall
import app.rpc.ext.GameExtRequest
import app.rpc.ext.PrivilegeExtRequest
import app.rpc.ext.RoomExtApi
import app.rpc.ext.SystemExtApi
import app.rpc.ext.UserRequest
import app.net.api.EnterRoomRequest
import app.net.api.GetEndGameRequest
import app.net.api.GetStartGameRequest
import app.net.api.LeaveRoomRequest
import app.common.util.StatisticsManager
import app.game.load.record.GameRecord
import app.report2.ReportService2
import app.user.UserService
import app.core.CoreUtils
import app.logging.Logger
import app.module.NetworkState
import app.util.ConfigStore
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * jumpGameModel supplies the gameId, the online flag and the roomId, and it also holds two mutable
 * fields: reserved, the last applied role, and extraFlag, whether any seat is occupied. Most room
 * requests use mRoomId, but loginSuccess uses jumpGameModel.roomId.
 */
class EmulatorPresenter(private val jumpGameModel:GameRecord, val mRoomId:Long) : SelfBasePresenter<MAMEView>() {

    /**
     * Set only when loadRoomInfo succeeds. PvE seat events and lock changes index into its seats
     * array, so nothing changes for them until it has loaded.
     */
    var mRoomInfo: RoomDetail2? = null
    /**
     * PvP seats. loadRoomInfo fills them from seats[0] and seats[1], and seat events replace them
     * through updateP1/updateP2.
     */
    private var seatP1: Seat? = null
    private var seatP2: Seat? = null

    /**
     * Set to true when this user is found in a seat as master: by parseGamePve, updateP1/updateP2
     * and receivedUpdatePlayerSeat. It is reset to false only after a successful leaveSeat. It
     * gates mission reporting and the lock-seat dialog on empty seats.
     */
    var isMasterRole = false
        private set
    /**
     * True when the room type is 1. It decides whether seat positions map to seatP1/seatP2 or to
     * mRoomInfo.seats.
     */
    var isPvp = false

    /**
     * Keeps the mission timing and the report token, and decides whether a start report is still
     * needed.
     */
    private var mGameRecordHelper = GameRecordHelper()
    /**
     * Written by playerChange before it schedules a room reload.
     */
    private var lastCount:Int = 0

    fun getGameRecordHelper(): GameRecordHelper {
        return mGameRecordHelper
    }

    // 保存一键连招按键
    private fun checkSaveComboKey() {
        val view = EmulatorManager.emulatorUIManager.inputView
        val values = view?.oneKeyValue
        values?.let {
            val keys = ArrayList<WidgetLayout>()
            for (value in values) {
                keys.add(InputValue.gen(value))
            }
            saveBtnSetting(KeyBinding().apply {
                index = 1
                keyItems = keys.toTypedArray()
            })
        }
    }

    /**
     * A null playerInfo sends a null accountId to isSelf, so empty seats are checked the same way
     * as occupied ones.
     */
    private fun checkSelf(playerInfo: PlayerInfo?): Boolean {
        val userService =  ServiceLocator.get(UserService::class.java)
        return userService.isSelf(playerInfo?.accountId)
    }

    /**
     * Builds one row of a PvP result. In reportResult, outcome is 1 for the winner and 2 for the
     * loser.
     */
    private fun genBattleUser(userId: Long, winPoint: Int, outcome: Int): BattleResult {
        return BattleResult().apply {
            this.userId = userId
            this.winPoint = winPoint
            this.outcome = outcome
        }
    }

    /**
     * The combo flags go into EmulatorConfig before the request, so they are set even if the fetch
     * fails. readControllerValues runs after the fetch whether or not a body came back.
     */
    private fun getComboBtn(info: ComboInfoResponse) {
        mainScope.launch {
            EmulatorConfig.setIsOpenCombo(info.isOpenCombo)
            EmulatorConfig.setComboType(info.comboType)

            //请求组合按键
            val response = GameExtRequest.FetchComboBtn(GameIdRequest6().apply {
                this.gameId = jumpGameModel.gameId
            }).requestNetOnly()

            // Converts each server layout back to an InputValue and hands the list to the one-key
            // helper. When there is no body, the saved values stay as they were.
            response.body?.keyItems?.let {
                val values = ArrayList<InputValue>()
                for (value in it) {
                    values.add(InputValue.toValue(value))
                }

                val view = EmulatorManager.emulatorUIManager.inputView
                view?.oneKeyHelper?.saveValues(values)
            }
            EmulatorManager.emulatorUIManager.inputHandler?.readControllerValues()
        }
    }

    private fun guestLeaveRoom(roomId: Long) {
        // With no network the guest leave request is skipped and the activity finishes at once.
        if(!AppUtils.isNetworkAvailable(BaseApp.getContext())) {
            finishActivity()
            return
        }
        mainScope.launch {
            val request = RoomRequest4().apply {
                this.roomId = roomId
            }
            // Whatever the result, the activity finishes; a failure only adds a toast.
            val response = RoomExtApi.GetGuestLeaveRoom(request).requestNetOnly()
            if (!response.hasBody()) {
                toast(response.error?.message.toString())
            }
            finishActivity()
        }
    }

    /**
     * Used by logged-in users in endGame. Like the guest path, it always ends in finishActivity.
     */
    private fun onlineLeaveRoom(roomId: Long) {
        mainScope.launch {
            val response = LeaveRoomRequest(OnlineLeaveRequest().apply {
                this.roomId = roomId
            }).requestNetOnly()
            if (!response.hasBody()) {
                toast(response.error?.message.toString())
            }
            finishActivity()
        }
    }

    /**
     * Sets up the PvE view. It turns the server start time, in seconds, into a chronometer base on
     * the elapsedRealtime clock. It also finds out whether this user is master, and may arm
     * mission recording.
     */
    private fun parseGamePve(from: RoomDetail2) {
        //计算当前运行时间
        val curRealTime = System.currentTimeMillis()
        var min = 0
        var baseClock = SystemClock.elapsedRealtime()
        from.gameStartTime.let {
            if (it != 0L) {
                // curRealTime / 1000 is already in seconds, so the minute count divides by 60
                // only. For example, with 600 seconds elapsed it gives 600 / 60 = 10.
                min = ((curRealTime / 1000 - it) / 60).toInt()
                // Example: the game started 90 s ago. Then elapsedMillis is 90000, baseClock is
                // elapsedRealtime minus 90000, and min is 1. If gameStartTime is 0, baseClock
                // stays at now and min stays at 0.
                val elapsedMillis = curRealTime - from.gameStartTime * 1000
                //计算运行实际底层运行基准
                baseClock = SystemClock.elapsedRealtime() - elapsedMillis
            }
        }

        // Only turns isMasterRole on. A seat that is not self or not master leaves the current
        // value unchanged.
        from.seats?.let {
            it.forEach {
                val player = it.player
                if (player != null && checkSelf(player) && player.isMaster) {
                    isMasterRole = true
                }
            }
        }

        // The minute count is written into the format string after a literal "0", and "%s" is left
        // for the view to fill.
        view?.gamePvE(from, baseClock, "0$min:%s")

        // Mission timing and the report token are set up only for a master, when the room reports
        // a positive total mission cost and at least two seats are occupied.
        if(from.missionTotalCost > 0 && isMasterRole){
            var playerCount = 0
            from.seats?.forEach {
                if (it.player != null) {
                    playerCount++
                }
            }
            if (playerCount > 1) {
                // The helper is reset from the server's mission costs before restart, so timing
                // continues from the room's recorded values.
                mGameRecordHelper.resetTime(from.missionTotalCost, from.missionCost)
                mGameRecordHelper.restart()

                mainScope.launch {
                    // The token is stored asynchronously. If the request fails, the helper keeps
                    // whatever token it had.
                    RoomExtApi.FetchReportToken(EmptyNanoMessageB()).requestNetOnly().body?.let {
                        mGameRecordHelper.setReportToken(it.token ?: "")
                    }
                }
            }
        }
    }

    /**
     * Role codes: 3 means self seated as master, 2 means self seated as a non-master, and 1 means
     * the seat belongs to someone else or is empty.
     */
    private fun parseUserRole(seat: Seat): Int {
        if (checkSelf(seat.player)) {
            if (seat.player?.isMaster == true) {
                return 3
            } else {
                return 2
            }
        }
        return 1
    }


    /**
     * Only the player named in the event resets the game locally. Every client then reinitialises
     * multiplayer.
     */
    private fun reMultiInit(accountId: Long) {
        if (ServiceLocator.get(UserService::class.java).isSelf(accountId)) {
            EmulatorManager.resetGame()
        }
        EmulatorManager.reMultiInit()
    }

    /**
     * Uploads a full key binding. A failure shows the error message, or an empty toast when the
     * error has none.
     */
    private fun saveBtnSetting(btnSettingDetailInfo: KeyBinding) {
        mainScope.launch {
            val resp = GameExtRequest.SaveBtnSetting(
                DetailResponse().apply { this.detail = btnSettingDetailInfo }
            ).requestNetOnly()
            if (!resp.hasBody()) {
                toast(resp.error?.message ?: "")
            }
        }
    }


    /**
     * Always finishes the activity after the end request, whether it succeeded or not.
     */
    private fun standAlonEndGame(gameId: Long) {
        mainScope.launch {
            val response = GetEndGameRequest(GameRequest().apply {
                    this.gameId = gameId
            }).requestNetOnly()
            if (!response.hasBody()) {
                toast(response.error?.message.toString())
            }
            finishActivity()
        }
    }

    /**
     * Unlike the end path, a failure here only toasts and the screen stays open.
     */
    private fun standAloneStartGame(gameId: Long) {
        mainScope.launch {
            val response = GetStartGameRequest(GameIdRequest2().apply {
                    this.gameId = gameId
            }).requestNetOnly()

            if (!response.hasBody()) {
                toast(response.error?.message.toString())
            }
        }
    }

    /**
     * Debounced by onNetworkChange, and removed in finishActivity so it cannot run after the
     * emulator is released.
     */
    private var mChangeNetTask: Runnable? = Runnable {
        EmulatorManager.reMultiInit()
    }

    /**
     * jumpGameModel.extraFlag records whether any seat is occupied. With an empty room, the mission
     * report is cancelled and the no-player overlay is shown.
     */
    fun updateHasPlayerInSeat() {
        mRoomInfo?.let {
            if (jumpGameModel.isOnline()) {
                // Reset before the scan, so that a room which has just emptied reads as empty.
                jumpGameModel.extraFlag = false
                it.seats?.forEach {
                    if (it?.player != null) {
                        jumpGameModel.extraFlag = true
                    }
                }

                if (!jumpGameModel.extraFlag) {
                    mGameRecordHelper.reportCancel()
                }
                view?.showOrHideNoPlayerContainer(if (jumpGameModel.extraFlag) View.GONE else View.VISIBLE)
            }
        }
    }

    /**
     * Replaces the stored P1 seat and refreshes the P1 panel. isMasterRole is only ever raised
     * here, never cleared.
     */
    fun updateP1(seat: Seat) {
        seatP1 = seat
        if (checkSelf(seat.player)) {
            if (seat.player?.isMaster == true) {
                isMasterRole = true
            }
        }
        view?.updatePvpUserInfo(true, seat)
    }

    fun updateP2(seat: Seat) {
        seatP2 = seat
        if (checkSelf(seat.player)) {
            if (seat.player?.isMaster == true) {
                isMasterRole = true
            }
        }
        view?.updatePvpUserInfo(false, seat)
    }

    private fun updateReport() {
        StatisticsManager.getInstance().uploadStatistics()
    }

    /**
     * Applies a seat event to a seat. Event 3 empties the seat. Any other code fills in the
     * player's identity, creating a PlayerInfo if there is none. Code 1 also marks the player as
     * master and, on a restart, reinitialises multiplayer.
     */
    private fun updateSeat(event: SeatUpdateEvent, seat: Seat) {
        var playerInfo = seat.player
        when (event.event) {
            3 -> {//离座
                seat.player = null
            }
            else -> {//上座
                if (null == playerInfo) {
                    playerInfo = PlayerInfo()
                    seat.player = playerInfo
                }
                playerInfo.apply {
                    accountId = event.accountId
                    playerName = event.playerName
                    playerAvatar = event.playerAvatar
                    if (event.event == 1) {//房主
                        isMaster = true
                        if (event.isRestart) {
                            reMultiInit(event.accountId)
                        }
                    }
                }
            }
        }
        // Every seat event unlocks the seat, including a leave.
        seat.lock = false
    }

    /**
     * Works out this user's role (1, 2 or 3, as in parseUserRole). In PvP, P1 is checked first and
     * P2 only if P1 gave 1. In PvE, the last seat that belongs to self wins. With no PvE seats
     * loaded, it returns before anything changes.
     */
    private fun updateUserRole(){
        if (jumpGameModel.isOnline()) {
            var role: Int
            if (isPvp) {
                role = seatP1?.let {
                    parseUserRole(it)
                } ?: 1
                if(role == 1) {
                    role = seatP2?.let {
                        parseUserRole(it)
                    } ?: 1
                }
            } else if (mRoomInfo != null && null != mRoomInfo!!.seats) {
                role = 1
                mRoomInfo!!.seats?.forEach {
                    if (checkSelf(it.player)) {
                        role = parseUserRole(it)
                    }
                }
            }else{
                return
            }

            // The emulator is told only when the role crosses between spectator (1) and seated (2
            // or 3). Example: reserved 1 and role 3 calls setValue(200, 3). reserved 2 and role 3
            // skips this call but still updates reserved and the view below.
            if (jumpGameModel.reserved == 1 && role > 1 || jumpGameModel.reserved > 1 && role == 1) {
                EmulatorManager.setValue(200, role)
            }
            if (jumpGameModel.reserved != role) {
                jumpGameModel.reserved = role
                view?.updateUserRole(role)
            }

            // Runs on every role update, so the empty-room overlay follows each seat event.
            updateHasPlayerInSeat()
        }
    }


    /**
     * With error code 20011, the view still goes down its accept path. The error message is shown
     * in every failure case.
     */
    fun acceptInvite(roomId: Long) {
        val req = RoomRequest4().apply { this.roomId = roomId }
        mainScope.launch {
            val response = RoomExtApi.AcceptInvite(req).requestNetOnly()

            if (response.hasBody()) {
                val body = response.body
                if (body != null) {
                    view?.acceptInvite()
                }
            }else{
                val error = response.error
                if (error != null && error!!.errorCode == 20011){
                    view?.acceptInvite()
                }
                toast(error?.message?:"")
            }
        }
    }

    /**
     * Seats with no player are ignored. The analytics event is reported only after the request
     * succeeds.
     */
    fun addFriendReq(item: Seat) {
        if (item.player == null) return
        mainScope.launch {
            val response = UserRequest.ApplyFriendRequest(ApplyUserMessage().apply {
                    this.applyUserId = item.player.accountId
            }).requestNetOnly()

            if (response.hasBody()) {
                ServiceLocator.get(ReportService2::class.java).reportEvent("v030_Simulator_AddFriends_click")
                toast("申请添加好友成功")
            } else {
                toast("申请添加好友失败")
            }
        }
    }

    /**
     * Answers a seat invitation for this room. Accepting uses the same AcceptInvite call as
     * acceptInvite but only toasts. On a refusal, inviterId and rejectType are sent only when they
     * were given.
     */
    fun applyInvite(accept: Boolean, rejectType: Int? = null, inviterId:Long? = null) {
        if (accept) {
            mainScope.launch {
                val response = RoomExtApi.AcceptInvite(RoomRequest4().apply { this.roomId = mRoomId }).requestNetOnly()
                if (response.hasBody()) {
                    toast("你已同意邀请上座")
                } else {
                    toast("操作失败,"+response.error?.message)
                }
            }
        } else {
            val req = InviteReplyRequest().apply { this.roomId = mRoomId }
            if (null != inviterId) {
                req.inviterId = inviterId
            }
            if (null != rejectType) {
                req.rejectType = rejectType
            }

            mainScope.launch {
                val response = RoomExtApi.RefuseInvite(req).requestNetOnly()
                if (response.hasBody()) {
                    toast("你已拒绝邀请上座")
                } else {
                    toast("操作失败,"+response.error?.message)
                }
            }
        }
    }

    // 更新座位状态
    fun updateRoomSeatState(position: Int?, lock: Boolean) {
        // position is 1-based. In PvP, position 1 maps to P1 and any other value maps to P2. In
        // PvE, position - 1 must be a valid index into mRoomInfo.seats. A null position does
        // nothing.
        position?.let {
            val p = position - 1
            if (isPvp) {
                if (p == 0) {
                    seatP1?.let {
                        it.lock = lock
                        updateP1(it)
                    }
                } else {
                    seatP2?.let {
                        it.lock = lock
                        updateP2(it)
                    }
                }
            } else {
                // Changes the lock in place and asks the view to redraw just that seat item.
                mRoomInfo?.seats?.get(p)?.let {
                    it.lock = lock
                    view?.nonPlayItemChanged(p)
                }
            }
        }
    }

    /**
     * Only combos 2 and 3 in PvP move the one-key player index, to 1 or 2 depending on which seat
     * is self. In every other case the index is left unchanged.
     */
    fun checkPvpPlayerIndex(comboId: Int) {
        if(comboId == 2 || comboId == 3){
            if(isPvp){
                if (checkSelf(seatP1?.player)) {
                    OneKeyBigMove.changePlayerIndex(1)
                } else if (checkSelf(seatP2?.player)) {
                    OneKeyBigMove.changePlayerIndex(2)
                }
            }
        }
    }

    fun clickSeatView(view: View, isP1: Boolean) {
        if (isP1) {
            clickSeatView(seatP1, view)
        } else {
            clickSeatView(seatP2, view)
        }
    }

    /**
     * Resumes the emulator and uploads statistics before choosing a leave path. The online login
     * path and the offline path finish the activity after their request, and the guest path does
     * so too, or at once without a network.
     */
    fun endGame() {
        EmulatorManager.resume()
        updateReport()
        if (jumpGameModel.isOnline()) {
            if (EmulatorConfig.isIsLogin()) {
                onlineLeaveRoom(mRoomId)
            } else {
                guestLeaveRoom(mRoomId)
            }
        } else {
            standAlonEndGame(jumpGameModel.gameId)
        }
    }

    fun fetchGameOnlineInfo(){
        mainScope.launch {
            val response = ActivityExtCall.FetchGameOnlineInfoCall(FetchGameOnlineInfoRequest()).requestNetOnly()
            if(response.hasBody()){
                // A missing body returns from the coroutine without updating the view and without
                // a toast.
                view?.fetchGameOnlineInfo(response.body?:return@launch)
            }else{
                toast(response.error?.message.toString())
            }
        }
    }

    fun fetchVipInfo() {
        // Guests never request VIP info, and failures are silent.
        if(!EmulatorConfig.isIsLogin()) return
        val req = EmptyRequest8()
        mainScope.launch {
            val response = PrivilegeExtRequest.FetchVipInfo(req).requestNetOnly()
            if(response.hasBody()){
                view?.fetchVipInfo(response.body?:return@launch)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finish(event: FinishEvent) {
        endGame()
    }

    /**
     * Activity finish, emulator release and helper release happen only while an activity is
     * attached. The network task is removed either way.
     */
    fun finishActivity() {
        BaseApp.gMainHandle.removeCallbacks(mChangeNetTask)
        getActivity()?.let {
            it.finish()
            it.overridePendingTransition(0, 0)
            EmulatorManager.release()
            mGameRecordHelper.release()
        }
    }

    /**
     * Reports with a token and passes the returned body to the view. Failures show the error
     * message.
     */
    fun gameOnlineReport(token: String) {
        mainScope.launch {
            val response = ActivityExtCall.GameOnlineReportCall(TokenMessage2().apply {
                this.token = token
            }).requestNetOnly()
            if (response.hasBody()) {
                response.body?.let {
                    view?.gameOnlineReport(it)
                }
            } else {
                toast(response.error?.message.toString())
            }
        }
    }

    // 获取广场im历史
    fun getSquareImHistory() {
        val req = EmptyMessage9()
        mainScope.launch {
            val response = SystemExtApi.GetSquareImHistory(req).requestNetOnly()

            if (response.hasBody()) {
                response.body?.let {
                    view?.getSquareImHistory(it)
                }
            } else {
                toast(response.error?.message ?: "")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hideViewEvent(event: HideViewEvent) {
        view?.hideInputView(event)
    }

    /**
     * Builds the report from the comment: its author as userId and its id as targetId.
     */
    fun informUser(type: Int, data: CommentItem, violateType: Int) {
        mainScope.launch {
            val resp = SystemExtApi.InformUser(InformUserRequest().apply {
                    this.informType = type
                    this.userId = data.userId
                    this.targetId = data.commentId
                    this.content = data.content
                    this.violateType = violateType
            }).requestNetOnly()
            if (resp.hasBody()) {
                toast("举报已提交，我们会尽快对其进行核查处理")
            } else {
                toast(resp.error?.message ?: "")
            }
        }
    }

    /**
     * Returns true as soon as any seat in mRoomInfo belongs to this user. Without room info it
     * returns false.
     */
    fun isInSeat(): Boolean {
        var isInSeat = false
        mRoomInfo?.let {
            it.seats?.forEach {
                val seat = it
                if (checkSelf(seat.player)) {
                    return true
                }
            }
        }
        return isInSeat
    }

    /**
     * Sends PayCoins for this room. The view's joinSeats runs only after the server accepts.
     */
    fun joinSeats() {
        mainScope.launch {
            val response = RoomExtApi.PayCoins(RoomMessage().apply {
                    this.roomId = mRoomId
            }).requestNetOnly()
            if (!response.hasBody()) {
                toast("操作失败,"+response.error?.message)
            } else {
                view?.joinSeats()
            }
        }
    }

    /**
     * The loading indicator is hidden before the result is checked, so it clears on success and on
     * failure alike.
     */
    fun killOutUser(item: Seat) {
        val player = item.player ?: return
        mainScope.launch {
            val response = RoomExtApi.TickOutUser(UserId().apply {
                this.userId = player.accountId
            }).requestNetOnly()
            view?.hideLoading()
            if (response.hasBody()) {
                if (null != response.body) {
                    toast("操作成功")
                    ServiceLocator.get(ReportService2::class.java).reportEvent("v030_Simulator_Kick_click")
                }
            } else {
                toast("操作失敗")
            }
        }
    }

    /**
     * On success, isMasterRole is cleared. This is the only place it returns to false.
     */
    fun leaveSeat(roomId: Long, accountId: Long) {
        mainScope.launch {
            val resp = RoomExtApi.EndGame(EndGameRequest().apply {
                    this.accountId = accountId
                    this.roomId = roomId
            }).requestNetOnly()
            if (!resp.hasBody()) {
                toast(resp.error?.message.toString())
            } else {
                isMasterRole = false
                view?.leaveSeat()
            }
        }
    }

    /**
     * Guests read the play settings through GetGamePlaySetting. Logged-in users use
     * FetchGamePlaySetting and, when comboType is nonzero, also load the combo buttons. In both
     * cases the icons show mission selection and whether combos are enabled.
     */
    fun loadBtnInfo() {
        if (!EmulatorConfig.isIsLogin()) {
            mainScope.launch {
                val onKeyInfo = GameExtRequest.GetGamePlaySetting(GameStatusRequest().apply {
                    this.gameId = jumpGameModel.gameId
                }).requestNetOnly().body
                onKeyInfo?.let {
                    view?.showOnKeyIcon(it.missionSelect, 0 != it.comboType)
                }
            }
        }else{
            mainScope.launch {
                val response =  GameExtRequest.FetchGamePlaySetting(GameRequest2().apply {
                    this.gameId = jumpGameModel.gameId
                }).requestNetOnly()

                response.body?.let {
                    if (0 != it.comboType) {
                        getComboBtn(it)
                    }
                    view?.showOnKeyIcon(it.missionSelect, 0 != it.comboType)
                }
            }
        }
    }

    /**
     * Skipped for users who are not logged in. Without a body or messages, the view is left as it
     * is.
     */
    fun loadImHistory() {
        if (!ServiceLocator.get(UserService::class.java).isLogin()) return
        mainScope.launch {
            val response = RoomExtApi.GetImHistory(RoomRequest5().apply {
                this.roomId = mRoomId
            }).requestNetOnly()
            response.body?.let {
                it.msg?.toList()?.let {
                    view?.showImContentList(it)
                }
            }
        }
    }

    fun loadOnlineFriendList() {
        // Each online friend becomes an InvitationUser. A friend without userInfo gets accountId
        // 0.
        if (!EmulatorConfig.isIsLogin()) return
        mainScope.launch {
            val response = UserRequest.FetchOnlineFriendRequest(EmptyMessage6()).requestNetOnly()
            response.body?.let {
                val list = it.infos?.map {
                    InvitationUser().apply {
                        this.userInfo = it.userInfo
                        // reqInvitation invites the row's accountId
                        this.accountId = it.userInfo?.userId ?: 0L
                    }
                }
                list?.let {
                    view?.showInvitationList(it.toList())
                }
            }
        }
    }

    /**
     * Loads the room and chooses the mode. Type 1 is PvP, with seats[0] as P1 and seats[1] as P2.
     * Any other type goes through parseGamePve. The empty-room overlay is then refreshed.
     */
    fun loadRoomInfo() {
        mainScope.launch {
            val response = RoomExtApi.GetRoomInfo(RoomIdRequest().apply {
                this.roomId = mRoomId
            }).requestNetOnly()

            val roomInfo = response.body?.roomInfo
            if (roomInfo != null) {
                mRoomInfo = roomInfo
                isPvp = roomInfo.type == 1
                if (isPvp) {
                    view?.gamePvP(roomInfo)
                    roomInfo.seats?.let {
                        updateP1(it[0])
                        updateP2(it[1])
                        view?.updateScore()
                    }
                } else {
                    parseGamePve(roomInfo)
                }
                updateHasPlayerInSeat()
            } else {
                // When the room cannot be loaded, an error toast is shown, and for simulator types
                // 3 or 4 each enabled cheat code from the server is executed with its fingerType
                // as a string.
                toast(response.error?.message ?: "")
                if (jumpGameModel.isSimulatorType3Or4()) {
                    GameExtRequest.FetchOpenGoldFingers(GameRequest3()).requestNetOnly().body?.fingers?.forEach { item ->
                        EmulatorManager.cheatExecuteAction(item.fingerType.toString(), 1, item.code)
                    }
                }
            }
        }
    }

    fun loadVisitorList() {
        mainScope.launch {
            // Only the first page, with up to 50 visitors, is requested. A null list is still
            // passed to the view.
            val resp = RoomExtApi.GetRoomVisitorList(
                RoomPageQuery().apply {
                    this.page = 1
                    this.pageSize = 50
                    this.roomId = mRoomId
                }
            ).requestNetOnly()

            val list = resp.body?.visitors?.toList()
            view?.showInvitationList(list)
        }
    }

    /**
     * After login the guest session is closed first: the room is left, or the stand-alone game
     * ended. The new token is stored, then the same room or game is entered again.
     * jumpGameModel.roomId is the room id.
     */
    fun loginSuccess() {
        mainScope.launch {

            if (jumpGameModel.isOnline()) {
                RoomExtApi.GetGuestLeaveRoom(RoomRequest4().apply {
                    this.roomId = jumpGameModel.roomId
                }).requestNetOnly()
            } else {
                GetEndGameRequest(
                GameRequest().apply {
                    this.gameId = jumpGameModel.gameId
                }).requestNetOnly()
            }

            // The new session token is stored after the guest session is closed and before the
            // room or game is entered again. The results of the close and re-entry requests are
            // not checked.
            val config = ConfigStore.getInstance(getActivity())
            val userSession = ServiceLocator.get(UserService::class.java).userSession
            config.putString("key_token", userSession?.token ?: "")

            if (jumpGameModel.isOnline()) {
                val roomId = jumpGameModel.roomId
                EnterRoomRequest(EnterRoomBody().apply { this.roomId = roomId }, roomId).requestNetOnly()
            } else {
                GetStartGameRequest(
                    GameIdRequest2().apply {
                        this.gameId = jumpGameModel.gameId
                    }).requestNetOnly()

            }

            // Both run after re-entry. fetchGameOnlineInfo starts its own coroutine, so the event
            // may be posted before that info arrives.
            fetchGameOnlineInfo()
            CoreUtils.post(LoginSuccessEvent())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExitEvent(event: ExitGameEvent) {
        view?.emulatorDialogHelper?.exitDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkChange(event: NetworkState.NetworkChangeEvent) {
        // Stand-alone games ignore network changes.
        if (!jumpGameModel.isOnline()) return
        try {
            // Each change removes the pending task and posts it again 500 ms later, so a burst of
            // changes leads to one multiplayer reinit.
            mChangeNetTask?.let {
                BaseApp.gMainHandle.removeCallbacks(it)
                BaseApp.gMainHandle.postDelayed(it, 500)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSaveKeyStateEvent(event: SaveKeyStateEvent) {
        saveKeySet(false)
    }

    /**
     * Leaves the room without error handling and without finishing the activity.
     */
    fun onlineOnlyLeaveRoom(roomId: Long) {
        mainScope.launch {
            LeaveRoomRequest(OnlineLeaveRequest().apply {
                this.roomId = roomId
            }).requestNetOnly()
        }
    }

    /**
     * type defaults to 2. The loading indicator is hidden whatever the result.
     */
    fun operateSeat(position: Int, type: Int = 2) {
        mainScope.launch {
            val resp = RoomExtApi.OperatePlayerSeat(
                RoomPosition().apply {
                    this.roomId = mRoomId
                    this.type = type
                    this.position = position
                }
            ).requestNetOnly()
            view?.hideLoading()
            if (resp.hasBody()) {
                if (null != resp.body) {
                    toast("操作成功")
                }
            } else {
                toast("操作失敗")
            }
        }
    }

    /**
     * Acts only for users who are not logged in. A count of 0 clears every seat at once. Any other
     * count reloads the room 1 s later, and each new call restarts the delay.
     */
    fun playerChange(lastCount: Int) {
        if (!EmulatorConfig.isIsLogin()) {
            if (lastCount == 0) {
                mRoomInfo?.seats?.forEach {
                    it.player = null
                }
                updateHasPlayerInSeat()
            } else {
                this.lastCount = lastCount

                BaseApp.gMainHandle.removeCallbacks(loadSeatTask)
                BaseApp.gMainHandle.postDelayed(loadSeatTask, 1000)
            }
        }
    }

    /**
     * Calls loadRoomInfo, so a reload that fails follows the same error path as the first load.
     */
    private var loadSeatTask:Runnable = Runnable {
        loadRoomInfo()
    }

    /**
     * Applies a seat event. The seat's player is always replaced by a fresh PlayerInfo carrying
     * the event's userInfo, and updateSeat then fills in its identity. In PvP, a seat that was
     * never loaded becomes a new Seat that updateP1/updateP2 then store. In PvE, a position
     * outside the loaded seats is an invalid index.
     */
    fun receivedUpdatePlayerSeat(event: SeatUpdateEvent) {
        val player = PlayerInfo().apply {
                this.userInfo = event.userInfo
        }
        if (isPvp) {
            val seat = if (event.position == 1) {
                seatP1
            } else {
                seatP2
            } ?: Seat()
            seat.let {
                it.player = player
                updateSeat(event, it)
                if (event.position == 1) {
                    updateP1(it)
                } else {
                    updateP2(it)
                }
            }
        } else {
            // In PvE, positions are 1-based, so position 3 updates seats[2] and redraws item 2.
            val p = event.position - 1
            mRoomInfo?.seats?.get(p)?.let {
                it.player = player
                updateSeat(event, it)
                val pinfo = it.player
                if (pinfo != null && checkSelf(pinfo) && pinfo.isMaster) {
                    isMasterRole = true
                }
                view?.nonPlayItemChanged(p)
            }
        }

        // Runs after every event, so the role and the empty-room overlay follow each seat change.
        updateUserRole()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reportCancel(event: ReportCancelEvent) {
        mGameRecordHelper.reportCancel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reportResult(event: ReportResultEvent) {
        Logger.debugGlobal("ReportResultEvent isMasterRole=$isMasterRole needCallStart:${mGameRecordHelper.needCallStart()}")
        // Results are sent only by the master, and only once a start report has been made and
        // needCallStart is false.
        if (!isMasterRole || mGameRecordHelper.needCallStart()) {
            return
        }
        mainScope.launch {
            val req = ReportResultRequest()
            mGameRecordHelper.getReportToken().let {
                req.token = it ?: ""
            }
            req.coinConsume = event.coinConsume
            req.gameType = event.gameType
            if (event.gameType == 1) {
                req.battleResult = UserList3().apply {
                    val users = arrayListOf<BattleResult>()
                    // P1 wins only when win1P equals maxValue. Example: maxValue 2, win1P 2 and
                    // win2P 1 gives P1 outcome 1 and P2 outcome 2. Any other score counts as a P2
                    // win. A missing seat player is reported with account 0.
                    val p1Win = event.win1P == event.maxValue
                    val p1Outcome = if (p1Win) 1 else 2
                    val p2Outcome = if (p1Win) 2 else 1
                    users.add(genBattleUser(seatP1?.player?.accountId ?: 0, event.win1P, p1Outcome))
                    users.add(genBattleUser(seatP2?.player?.accountId ?: 0, event.win2P, p2Outcome))
                    this.users = users.toTypedArray()
                }
            } else {
                req.missionResult = MissionProgress().apply {
                    missionLevel = event.level
                    // A level at or above maxValue is the final one. The mission times come from
                    // the helper.
                    isFinal = event.level >= event.maxValue
                    totalCost = mGameRecordHelper.getTotalRunTime()
                    missionCost = mGameRecordHelper.getLevelRunTime()
                }
            }
            // The helper's level state moves forward only when the server returns a body, so a
            // failed report leaves it unchanged.
            RoomExtApi.ReportResult(req).requestNetOnly().body?.let {
                Logger.debugGlobal("reportResult:$it")
                if (event.level >= event.maxValue) {
                    mGameRecordHelper.reportFinalLevel()
                } else {
                    mGameRecordHelper.reportLevel(event.level)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reportStart(event: ReportStartEvent) {
        Logger.debugGlobal("ReportStartEvent isMasterRole=$isMasterRole needCallStart:${mGameRecordHelper.needCallStart()}")
        // The start is reported only by the master while the helper still needs it. The returned
        // token is then used by reportResult.
        if (isMasterRole && mGameRecordHelper.needCallStart()) {
            mainScope.launch {
                val resp = RoomExtApi.ReportMissionStart(ReportMissionStartRequest()).requestNetOnly()
                if(resp.hasBody()){
                    mGameRecordHelper.updateReportToken(resp.body?.token)
                }
            }
        }
    }

    /**
     * Invites the accountId of the adapter row. Only a successful request marks the row as
     * invited.
     */
    fun reqInvitation(adapter: VisitorAdapter, position: Int) {
        mainScope.launch {
            val visitor = adapter.getItem(position)
            val resp = RoomExtApi.InvitePlayer(
                InvitePlayerRequest().apply {
                    this.accountId = visitor.accountId
                    this.roomId = mRoomId
                }
            ).requestNetOnly()

            if (resp.hasBody()) {
                toast("邀请成功")
                adapter.setInvitation(position)
            } else {
                toast("邀请失败,"+resp.error?.message)
            }
        }
    }

    /**
     * Gathers every on-screen input into a key binding, using the direct-control type (1 when
     * controllerType is 3, otherwise 2), the repeat flag and the layout index from preferences. It
     * is uploaded only for logged-in users. With isExit, the view also closes the key menu.
     */
    fun saveKeySet(isExit:Boolean) {
        val keys = ArrayList<WidgetLayout>()

        val allInputData = EmulatorManager.emulatorUIManager.inputHandler?.allInputData
        allInputData?.let {
            for (value in allInputData) {
                keys.add(InputValue.gen(value))
            }
        }

        var btnInfo = KeyBinding()
        PrefsHelper.getInstance().apply {
            btnInfo.directCtlType = if (controllerType == 3) 1 else 2
            btnInfo.enableRepeating = enableRepeating
            btnInfo.index = index
            btnInfo.keyItems = keys.toTypedArray()

            // The repeat setting is applied locally even for guests, whose binding is never
            // uploaded.
            LanFaHandler.setLfEnable(btnInfo.enableRepeating)
        }

        if(EmulatorConfig.isIsLogin()){
            // Both uploads start their own coroutines, so the main layout and the combo layout are
            // sent without a fixed order.
            saveBtnSetting(btnInfo)
            checkSaveComboKey()
        }

        if (isExit) {
            view?.menuKeyExit()
        }
    }

    /**
     * Sends a room chat message. The response is not checked.
     */
    fun sendChatMessage(msgType: Int, commonImMsg: ChatMessage2) {
        mainScope.launch {
            RoomExtApi.UserSpeak(RoomMessage2().apply {
                this.roomId = mRoomId
                this.msgType = msgType
                this.msg = commonImMsg
            }).requestNetOnly()
        }
    }

    /**
     * Passes the server's reply to the view, or toasts the error message.
     */
    fun sendSquareMessage(info: SquareInfo, type: Int) {
        val req = TypedInfo().apply {
                this.type = type
                this.info = info
        }
        mainScope.launch {
            val response = SystemExtApi.SendSquareMessage(req).requestNetOnly()

            if (response.hasBody()) {
                response.body?.let {
                    view?.sendSquareMessage(it)
                }
            } else {
                toast(response.error?.message ?: "")
            }
        }
    }

    /**
     * Stand-alone games report a start only when a network is available. Online rooms never do.
     */
    fun startGame() {
        if(AppUtils.isNetworkAvailable(BaseApp.getContext()) && !jumpGameModel.isOnline()){
            standAloneStartGame(jumpGameModel.gameId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateSkillBindState(event: BindKeyEvent) {
        OneKeyBigMove.updateRoleCombo(event.comboId)
    }

    /**
     * Guests do nothing here. Your own seat opens the leave dialog. Another player's seat starts
     * clickSeat with that player's id. An empty seat opens the lock dialog for the master. Anyone
     * else joins an empty seat only when it is unlocked and they are not already seated.
     */
    fun clickSeatView(seat: Seat?, _view: View) {
        if (EmulatorConfig.checkNotLogin()) {
            return
        }
        seat?.also {
            val pinfo = it.player
            if (checkSelf(pinfo)) {
                view?.emulatorDialogHelper?.leaveDialog(_view, mRoomId, jumpGameModel.id)
            } else if (pinfo != null) {
                CheckUserRequest().also { req ->
                    req.checkUserId = pinfo.accountId
                    mainScope.launch {
                        clickSeat(req, seat, _view)
                    }
                }
            } else if (isMasterRole) {
                view?.emulatorDialogHelper?.showLockSeatDialog(seat)
            } else if (!seat.lock && !isInSeat()) {
                joinSeats()
            }
        }
    }

}
