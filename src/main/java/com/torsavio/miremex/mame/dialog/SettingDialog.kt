/*
 * Builds the in-game settings sheet for the emulator: a four-column grid of items, a login or
 * guest header, and a countdown with a progress bar driven by TimeStatistics ticks. setView pauses
 * the emulator when offline and restores the saved speed label. It also starts the VIP lookups and
 * launches a coroutine that fetches the strategy and favourite flags before it fills the grid.
 * Each item click goes through interceptors for online mode, login, joining the game and VIP. The
 * click then opens another dialog or activity, or changes emulator state, and usually dismisses
 * this sheet. onDismiss cancels the shared MainScope and clears the tick callback and EventBus
 * registration that setView and onCreate set up.
 */
package com.torsavio.miremex.mame.dialog

import app.util.AppUtils
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torsavio.miremex.mame.EmulatorConfig
import com.torsavio.miremex.mame.R
import com.torsavio.miremex.mame.dialog.adpater.SettingAdapter
import com.torsavio.miremex.mame.dialog.event.ExitGameEvent
import com.torsavio.miremex.mame.dialog.event.LoginSuccessEvent
import com.torsavio.miremex.mame.dialog.event.ShowMenuEvent
import com.torsavio.miremex.mame.emulator.EmulatorManager
import com.torsavio.miremex.mame.helpers.RomsManager
import com.torsavio.miremex.mame.ui.archivefile.ArchiveFileActivity
import com.torsavio.miremex.mame.ui.finger.FingerActivity
import com.torsavio.miremex.mame.utils.CheatUtils
import com.torsavio.miremex.mame.utils.FullScreenUtils
import com.torsavio.miremex.mame.utils.TimeStatistics
import com.opensource.svgaplayer.SVGAImageView
import com.sd.modules.common.adapter.CommonItemDecoration
import com.sd.modules.common.base.OnBtnClickListener
import com.sd.modules.common.base.SelfBaseDialog
import com.sd.modules.common.base.dialog.TwoBtnNormalDialog

import app.core.CoreUtils
import app.service.ServiceLocator
import com.torsavio.miremex.mame.utils.isFastClick
import app.common.util.PrefsHelper2
import app.common.util.ScoreFormatter
import app.fragment.nav.FragmentNameProvider
import app.report2.ReportService2
import app.storage.MmkvStore
import app.user.UserService
import app.rpc.ext.GameExtRequest
import app.rpc.ext.PrivilegeExtRequest
import app.proto.EmptyRequest8
import app.proto.GameRequest2
import app.proto.GameStatusRequest
import app.proto.EmptyRequest8 as TryOutRequest

import java.io.Serializable
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope

import org.greenrobot.eventbus.ThreadMode

import org.greenrobot.eventbus.Subscribe

/**
 * The no-arg constructor leaves every builder-supplied field at its default: online true, game id
 * 0 and no anchor view.
 */
class SettingDialog() : SelfBaseDialog() {

    /**
     * isVip, hasTryOut and channelHasTryOut stay false until their network responses arrive, so
     * vipIntercept treats the user as non-VIP until then.
     */
    private var isVip = false
    private var hasTryOut = false
    private var channelHasTryOut = false
    /**
     * Set by the play-setting request in setView and read once by initList, so they must be
     * assigned before initList runs.
     */
    private var mHasStrategy: Boolean = false
    private var mIsFav: Boolean = false
    private var mSettingAdapter = SettingAdapter()
    /**
     * Only initList appends to this list and nothing clears it; setView builds it once.
     */
    private var mList = mutableListOf<ItemBean>()

    /**
     * Used as the anchor for follow-up dialogs, and nulled in onDismiss so the sheet no longer
     * holds the view.
     */
    private var anchorView: View? = null
    private var mIsOnline = true
    private var mGameId: Long = 0L

    // 加速倍率 100 代表1倍速
    private var mSpeedNum = 100
    /**
     * Display label derived from mSpeedNum by setSpeed and shown in the speed item's title.
     */
    private var mSpeedStr = "1"

    /**
     * Owns every coroutine this dialog starts; cancelled in onDismiss, so any request still
     * running then is dropped.
     */
    private val mainScope = MainScope()
    /**
     * Lets onResume skip the first resume, because setView already requested the VIP info.
     */
    private var isFirstResume: Boolean = true

    constructor(builder: Builder) : this() {
        mOnBtnClickListener = builder.listener
        anchorView = builder.anchorView
        mGameId = builder.gameId
        mIsOnline = builder.isOnline
    }

    /**
     * One grid cell. id is one of the TYPE_ constants, which the click handler switches on; flag
     * carries the favourite state for TYPE_FAV.
     */
    class ItemBean(
        val id: Int = 0,
        var title: String,
        var img: Int? = null,
        var flag: Boolean = false,
        var isVip: Boolean = false,
        var isNews: Boolean = false
    ) : Serializable {
        companion object {
            const val TYPE_SCREEN = 0
            const val TYPE_GOLDEN_FINGER = 1
            const val TYPE_VOLUME = 2
            const val TYPE_EXIT = 3
            const val TYPE_SAVE_STATE = 4
            const val TYPE_LOAD_STATE = 5
            const val TYPE_FAV = 6
            const val TYPE_RESTART = 7
            const val TYPE_HANDLE = 8
            const val TYPE_KEY = 9
            const val TYPE_STRATEGY = 10//游戏策略
            const val TYPE_SPEED = 11//游戏加速 1，1.5，2
            const val TYPE_CONTINUOUS = 12
            const val TYPE_COMBINATION = 13
            const val TYPE_JOYSTICK = 14
        }
    }

    class Builder {
        var anchorView: View? = null
        var gameId: Long = 0L
        var listener: OnBtnClickListener<Any>? = null
        var isOnline = true

        /**
         * Shows the dialog immediately, tagged with the class's simple name, and returns it
         * already displayed.
         */
        fun build(activity: FragmentActivity): SettingDialog {
            val dialog = SettingDialog(this)
            dialog.show(activity.supportFragmentManager, SettingDialog::class.java.simpleName)
            return dialog
        }

        companion object {
            fun buildByParams(activity: FragmentActivity, anchorView: View, gameId: Long, isOnline: Boolean): SettingDialog {
                val builder = Builder()
                builder.anchorView = anchorView
                builder.gameId = gameId
                builder.isOnline = isOnline
                return builder.build(activity)
            }
        }
    }

    override fun animatorStyle() = R.style.TopToBottomWindowAnimation

    override fun fullScreenWindowHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getContentViewId() = R.layout.mame_dialog_setting

    override fun setListener() {
        super.setListener()
        // Tapping the outer frame resumes the emulator and closes the sheet without any other
        // action.
        requireView().findViewById<FrameLayout>(R.id.fragment).setOnClickListener {
            EmulatorManager.resume()
            dismiss()
        }


        // The close icon also posts ExitGameEvent, so it leaves the game as well as closing the
        // sheet.
        requireView().findViewById<ImageView>(R.id.vSettingClose).setOnClickListener {
            EmulatorManager.resume()
            dismiss()
            CoreUtils.post(ExitGameEvent())
        }
        // Only a BACK key-down is consumed, closing the sheet and resuming. BACK key-up and every
        // other key return false and are left to default handling.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    dismiss()
                    EmulatorManager.resume()
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }
        mSettingAdapter.setOnItemClickListener { _, _, position ->
            val item = mSettingAdapter.getItem(position)
            when (item.id) {
                 ItemBean.TYPE_SCREEN->{
                     FrameSizeDialog(anchorView, mIsOnline).showDialog()
                     dismiss()
                }
                ItemBean.TYPE_VOLUME -> {
                    VolumeDialog(anchorView, mIsOnline).onShow()
                    dismiss()
                }
                ItemBean.TYPE_EXIT -> {
                    ServiceLocator.getService(ReportService2::class.java).reportEvent("v050_MameSimulator_Setting_Quit_click")
                    CoreUtils.post(ExitGameEvent())
                    dismiss()
                }
                // 金手指
                ItemBean.TYPE_GOLDEN_FINGER -> {
                    // Golden finger: blocked in online mode or when logged out. Simulator types
                    // other than 3 and 4 also need VIP.
                    if (isOnlineIntercept()) {
                        return@setOnItemClickListener
                    }

                    if (!EmulatorConfig.getJumpGameModel().isSimulatorType3Or4() && vipIntercept()) {
                        return@setOnItemClickListener
                    }

                    // Clears the "new" marker in memory, persists it under newKey, and redraws
                    // just this cell.
                    item.isNews = false
                    MmkvStore.INSTANCE.putBoolean(newKey(item.id), false)
                    mSettingAdapter.notifyItemChanged(position)
                    // Types 3 and 4 open FingerActivity directly. Other types first need an
                    // existing cheat file or a successful unzip of "<extra>.xml", otherwise a
                    // toast is shown.
                    if (EmulatorConfig.getJumpGameModel().isSimulatorType3Or4()) {
                        activity?.let {
                            startActivity(Intent(it, FingerActivity::class.java).putExtra("vip", isVip))
                            dismiss()
                        }
                        return@setOnItemClickListener
                    }
                    val checkCheat = RomsManager.hasCheatFile(EmulatorConfig.sJumpGameModel.extra)

                    if (checkCheat || CheatUtils.checkAndUnZipFile(EmulatorConfig.getJumpGameModel().extra + ".xml")) {
                        dismiss()
                        activity?.let {
                            startActivity(Intent(it, FingerActivity::class.java).putExtra("vip", isVip))
                        }
                    } else {
                        AppUtils.showToast("该游戏尚未支持金手指功能")
                    }
                }
                ItemBean.TYPE_SAVE_STATE -> {
                    if (isOnlineIntercept()) {
                        return@setOnItemClickListener
                    }

                    ServiceLocator.getService(ReportService2::class.java).reportEvent("v050_MameSimulator_Setting_Save_click")
                    context?.startActivity(Intent(context, ArchiveFileActivity::class.java).putExtra("isVip", isVip))
                    dismiss()
                }
                ItemBean.TYPE_LOAD_STATE -> {
                    if (isOnlineIntercept()) {
                        return@setOnItemClickListener
                    }

                    ServiceLocator.getService(ReportService2::class.java).reportEvent("v050_MameSimulator_Setting_Load_click")
                    GbaReadFileDialog().show(requireActivity().supportFragmentManager, "")
                    dismiss()
                }
                ItemBean.TYPE_FAV -> {
                    ServiceLocator.getService(ReportService2::class.java).reportEvent("v050_MameSimulator_Setting_Collect_click")
                    // Favourite needs login, and isFastClick debounces repeated taps before the
                    // order dialog opens.
                    if (EmulatorConfig.checkNotLogin()) return@setOnItemClickListener
                    if (!isFastClick()) {
                        getFavoriteOperation()
                    }
                }
                ItemBean.TYPE_RESTART -> {
                    // Passing false skips the login check, so restart is only blocked in online
                    // mode.
                    if (isOnlineIntercept(false)) {
                        return@setOnItemClickListener
                    }

                    ServiceLocator.getService(ReportService2::class.java).reportEvent("v050_MameSimulator_Setting_Restart_click")
                    resetGame()
                }
                ItemBean.TYPE_HANDLE -> {
                    // Both the handle and key entries are refused while joinState is 1.
                    if (!isJoinGame()) {
                        return@setOnItemClickListener
                    }

                    KeyMappingDialog().show(requireActivity().supportFragmentManager, "KeyMappingDialog")
                    dismiss()
                }
                ItemBean.TYPE_KEY -> {
                    if (!isJoinGame()) {
                        return@setOnItemClickListener
                    }

                    // Toggles the on-screen input mode and posts ShowMenuEvent before closing.
                    EmulatorManager.emulatorUIManager.inputView?.changeMode()
                    CoreUtils.post(ShowMenuEvent())
                    dismiss()
                }
                ItemBean.TYPE_STRATEGY -> {
                    // The strategy dialog needs the anchor view; the sheet is dismissed even if
                    // the anchor is null and nothing opens.
                    anchorView?.let {
                        RaidersDialog(it, mGameId, mIsOnline).showDialog()
                    }
                    dismiss()
                }
                ItemBean.TYPE_SPEED -> {

                    // Speed-up order of checks: online mode, simulator type 2, then VIP. Only
                    // after all three pass does the speed step advance.
                    if (isOnlineIntercept()) {
                        return@setOnItemClickListener
                    }
                    if (EmulatorConfig.getJumpGameModel().isSimulatorType2()) {
                        AppUtils.showToast("FC游戏暂不支持加速功能")
                        return@setOnItemClickListener
                    }

                    if (vipIntercept()) return@setOnItemClickListener


                    // updateSpeed advances mSpeedNum, then setSpeed with toggle true saves it per
                    // game and applies it to the emulator before the title is rebuilt from the new
                    // mSpeedStr.
                    updateSpeed()
                    //保存数据
                    setSpeed(mSpeedNum, true)
                    // 改Ui
                    item.title = "${getStringV2(R.string.mame_setting_speed)}($mSpeedStr)"
                    item.isNews = false
                    MmkvStore.INSTANCE.putBoolean(newKey(item.id), false)
                    mSettingAdapter.notifyItemChanged(position)
                    ServiceLocator.getService(ReportService2::class.java).reportEvent("v060_MameSimulator_Setting_SpeedUp_click")
                }
                //连发
                ItemBean.TYPE_CONTINUOUS -> {
                    // The continuous-fire, combination and joystick dialogs take their online flag
                    // from the jump-game model, not from mIsOnline.
                    KeyContinuityDialog(anchorView, EmulatorConfig.getJumpGameModel().isOnline()).onShow()
                    dismiss()
                }
                //组合键
                ItemBean.TYPE_COMBINATION -> {
                    ComposeBtnDialog(anchorView, EmulatorConfig.getJumpGameModel().isOnline()).onShow()
                    dismiss()
                }

                //摇杆
                ItemBean.TYPE_JOYSTICK -> {
                    JoystickDialog(anchorView, EmulatorConfig.getJumpGameModel().isOnline()).onShow()
                    dismiss()
                }
            }
        }
        requireView().findViewById<TextView>(R.id.tvLogin).setOnClickListener(LoginClickListener)
    }

    /**
     * Returns false, after showing a toast, when joinState is 1. Callers treat false as "stop".
     */
    private fun isJoinGame(): Boolean {
        if (EmulatorConfig.getJumpGameModel().joinState == 1) {
            AppUtils.showToast("加入游戏后才可使用该功能")
            return false
        }

        return true
    }

    /**
     * Returns true to block the action. Online mode always blocks. Offline, it blocks only when
     * checkLogin is true and EmulatorConfig.checkNotLogin() returns true.
     */
    private fun isOnlineIntercept(checkLogin: Boolean = true): Boolean {
        if (mIsOnline) {
            AppUtils.showToast("联机模式下不可使用该功能")
            return true
        }
        if (checkLogin && EmulatorConfig.checkNotLogin()) return true

        return false
    }

    /**
     * "从未使用过"的标志 key
     */
    private fun newKey(id: Int) = "mame_is_not_new_$id"



    /**
     * Asks for confirmation first. Only the right button resets and resumes the emulator and then
     * closes this sheet.
     */
    private fun resetGame() {
        TwoBtnNormalDialog.Builder.buildByParams(
            mActivity as FragmentActivity,
            "是否确定重启游戏",
            "",
            "取消",
            "确认",
            true,
            object : TwoBtnNormalDialog.OnBtnClickListener() {
                override fun clickRightBtn(dialog: TwoBtnNormalDialog, view: View): Boolean {
                    EmulatorManager.resetGame()
                    EmulatorManager.resume()
                    dismiss()
                    return true
                }
            }
        )
    }

    override fun setView() {
        initCanceledOnTouchOutside()
        // The VIP state is requested as soon as the view is set up, before the grid exists, so
        // clicks made before the response arrives see isVip false.
        getVipTryOutInfo() // 进入就请求接口
        ServiceLocator.getService(ReportService2::class.java).reportEvent("v050_MameSimulator_Setting_OperationSetting_click")

        // Online sessions keep running while the sheet is open; offline ones are paused until a
        // close path calls resume.
        if (!mIsOnline) {
            EmulatorManager.pause()
        }

        // The speed is stored per game under "mame_speed<gameId>", defaulting to 100. setSpeed
        // without toggle only builds the label and neither saves nor applies the speed.
        mSpeedNum = PrefsHelper2.getInt22("mame_speed$mGameId", 100)

        setSpeed(mSpeedNum)


        view?.findViewById<RecyclerView>(R.id.vMameSettingRcy)?.apply {
            layoutManager = GridLayoutManager(this@SettingDialog.context, 4)
            addItemDecoration(CommonItemDecoration(0, AppUtils.dp2px(this@SettingDialog.context, 16f)))
            adapter = mSettingAdapter
        }

        // With no network both requests are skipped, so the flags stay false: no strategy item,
        // not favourited. The grid is still built afterwards.
        mainScope.launch {
            if (AppUtils.isNetworkAvailable(context)) {
                // Logged-in users get both the strategy and favourite flags. Guests get only the
                // strategy flag, with favourite forced to false.
                if (EmulatorConfig.isIsLogin()) {
                    val req = GameRequest2().apply {
                        gameId = mGameId
                    }
                    GameExtRequest.FetchGamePlaySetting(req).requestNetOnly().body?.run {
                        mHasStrategy = hasStrategy
                        mIsFav = isFav
                    }
                } else {
                    GameExtRequest.GetGamePlaySetting(GameStatusRequest().apply {
                        gameId = mGameId
                    }).requestNetOnly().let {
                        if (it.hasBody()) {
                            it.body?.run {
                                mHasStrategy = hasStrategy
                                mIsFav = false
                            }
                        } else {
                            // On error code 20032 while still logged out, the login manager's
                            // onLogout is called. Every error shows its message as a toast.
                            it.error?.run {
                                //token过期
                                if (errorCode == 20032 && !EmulatorConfig.isIsLogin()) {
                                    ServiceLocator.getService(UserService::class.java).getLoginManager()?.onLogout()
                                }
                            }
                            AppUtils.showToast(it.error?.message)
                        }
                    }
                }
            }
            // Skips building the grid if the fragment was detached while the request ran.
            if (isDetached) {
                return@launch
            }
            initList()
            mSettingAdapter.setList(mList)
        }



        requireView().findViewById<ConstraintLayout>(R.id.layoutLogin).visibility = if (EmulatorConfig.isIsLogin()) View.VISIBLE else View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.layoutNoLogin).visibility = if (EmulatorConfig.isIsLogin()) View.GONE else View.VISIBLE

        requireView().findViewById<TextView>(R.id.vMameSettingAward).apply {
            text = "x" + PrefsHelper2.getInt2("mame_quantity")
        }
        // Read once here and captured by the tick callback, so later changes to the stored value
        // don't affect this dialog.
        var nextTurnTime = PrefsHelper2.getInt2("mame_next_turn_time")
        TimeStatistics.getInstance().setOnTickCallback(object : TimeStatistics.OnTickCallback {
            override fun onTick(l: Long) {
                view?.findViewById<ProgressBar>(R.id.vMameSettingProgressBar)?.apply {
                    // l is milliseconds left. The Long division l/1000 truncates to whole seconds
                    // before the Double division. For example, l=30000 with nextTurnTime=60 gives
                    // (1-30/60)*100 = 50.
                    progress = ((1 - (l / 1000) / nextTurnTime.toDouble()) * 100).toInt()
                }



                view?.findViewById<TextView>(R.id.vMameSettingTime)?.apply {
                    // The seconds are split into minutes within the hour and leftover seconds. For
                    // example, l=125000 gives 125 s, which becomes 2 and 5, each passed through
                    // padZero.
                    text = (l / 1000).toInt().let { ScoreFormatter.padZero((it % 3600 / 60).toLong()) + ":" + ScoreFormatter.padZero((it % 60).toLong()) }
                }
                // Every tick below 500 ms starts a new pulse animation.
                if (l < 500) {
                    setAnimatorSet()
                }
            }
        })

        ServiceLocator.getService(ReportService2::class.java).reportEvent("v050_MameSimulator_Setting_ScreenSettings_click")

        FullScreenUtils.hideNavigationBar(dialog?.window?.decorView)

        // The navigation bar is hidden again whenever system UI visibility changes, keeping the
        // dialog full screen.
        dialog?.window?.decorView?.setOnSystemUiVisibilityChangeListener { visibility ->
            FullScreenUtils.hideNavigationBar(dialog?.window?.decorView)

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers for EventBus so onLogin can receive LoginSuccessEvent; the matching unregister
        // is in onDismiss.
        CoreUtils.register(this)
    }

    /**
     * Every resume after the first refreshes the VIP and try-out state again.
     */
    override fun onResume() {
        super.onResume()
        if (isFirstResume) {
            isFirstResume = false
        } else {
            getVipTryOutInfo()
        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        // Stops the SVGA animation before teardown. Cancelling mainScope afterwards stops pending
        // requests from writing into this dialog.
        view?.findViewById<SVGAImageView>(R.id.vMameSettingImg)?.stopAnimation(true)
        super.onDismiss(dialog)
        mainScope.cancel()
        anchorView = null
        TimeStatistics.getInstance().setOnTickCallback(null)
        CoreUtils.unregister(this)
    }

    private fun getFavoriteOperation() {
        // Does nothing, and stays open, when fragmentManager is null; otherwise it shows the order
        // dialog for this game and closes.
        fragmentManager?.run {
            ServiceLocator.getService(FragmentNameProvider::class.java).showGameOrderDialog(mGameId,0L,this)
            dismiss()
        }
    }

    /**
     * Delivered on the main thread. It switches the header to the logged-in layout and then closes
     * the sheet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: LoginSuccessEvent) {
        requireView().findViewById<ConstraintLayout>(R.id.layoutLogin).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.layoutNoLogin).visibility = View.GONE
        dismiss()
    }

    /**
     * Only blocks a logged-in non-VIP, who is then shown VipDialog; logged-out users pass. The
     * flag sent equals channelHasTryOut && !hasTryOut. For example, channelHasTryOut true and
     * hasTryOut false send true, and any other combination sends false.
     */
    private fun vipIntercept(): Boolean {
        if (!isVip && EmulatorConfig.isIsLogin()) {
            activity?.run { VipDialog.Builder.buildByParams(this, !(!channelHasTryOut || hasTryOut)) }
            dismiss()
            return true
        }
        return false
    }

    /**
     * Scales the stone layout from 1.0 to 1.5 and back on both axes together over 2000 ms. A fresh
     * AnimatorSet is created on each call.
     */
    private fun setAnimatorSet() {
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(view?.findViewById<ConstraintLayout>(R.id.vMameSettingStoneLayout), "scaleX", 1.0f, 1.5f, 1.0f).setDuration(2000),//设置动画时间
            ObjectAnimator.ofFloat(view?.findViewById<ConstraintLayout>(R.id.vMameSettingStoneLayout), "scaleY", 1.0f, 1.5f, 1.0f).setDuration(2000)
        )
        animatorSet.start()
    }

    /**
     * 设置模拟器加速
     */
    private fun setSpeed(speed: Int, toggle: Boolean = false) {
        // Only 150 keeps a decimal ("1.5"). Other values use integer division by 100, so 400
        // becomes 4.
        mSpeedStr = if (speed == 150) {
            (String).format("%.1f", speed.toFloat() / 100)
        } else {
            (String).format("%df", speed.toInt() / 100)
        }


        // Only toggle=true persists the value under the per-game key and pushes it to the
        // emulator.
        if (toggle) {
            PrefsHelper2.putInt2("mame_speed$mGameId", speed)
            EmulatorManager.setSpeed(speed)

        }

    }

    /**
     * 判断是否VIP
     * 是否试用VIP
     */
    private fun getVipTryOutInfo() {
        val req = TryOutRequest()
        mainScope.launch {
            // channelHasTryOut is only ever set to true here, and only for a logged-in user whose
            // response reports hasTryOut. The VIP fetch runs alongside it, not after it.
            PrivilegeExtRequest.GetVipTryOutInfo(req).requestNetOnly().let {
                if (it.hasBody()) {
                    it.body?.run {
                        if (EmulatorConfig.isIsLogin() && hasTryOut)
                            channelHasTryOut = true
                    }
                }
            }
        }
        fetchVipInfo(0)
    }

    /**
     * 刷新 VIP 信息，失败时重试
     */
    private fun fetchVipInfo(count: Int) {
        // Logged-out users are never queried. Retries happen only when a response has no body, and
        // counts 0 through 5 give at most six requests.
        if (!EmulatorConfig.isIsLogin() || count > 5) {
            return
        }
        val req = EmptyRequest8()
        mainScope.launch {
            PrivilegeExtRequest.FetchVipInfo(req).requestNetOnly().let {
                if (it.hasBody()) {
                    it.body?.run {
                        // VIP covers both isVip and isSvip from the response.
                        this@SettingDialog.hasTryOut = hasTryOut
                        this@SettingDialog.isVip = isVip || isSvip
                    }
                } else {
                    fetchVipInfo(count + 1)
                }
            }

        }
    }

    private fun initList() {
        // Item order here is the grid order, four per row. The strategy item is appended last and
        // only when mHasStrategy was set by the earlier request.
        mList.add(ItemBean(ItemBean.TYPE_SCREEN, getStringV2(R.string.mame_setting_menu),R.drawable.mame_setting_raiders))
        //音量
        mList.add(ItemBean(ItemBean.TYPE_VOLUME, getStringV2(R.string.mame_setting_volume), R.drawable.mame_setting_volume))
        //虚拟按键设置
        mList.add(ItemBean(ItemBean.TYPE_KEY, getStringV2(R.string.mame_setting_key), R.drawable.mame_setting_key))
        // 手柄
        mList.add(ItemBean(ItemBean.TYPE_HANDLE, getStringV2(R.string.mame_setting_handle), R.drawable.mame_setting_handle))
        //连发
        mList.add(ItemBean(ItemBean.TYPE_CONTINUOUS, getStringV2(R.string.mame_setting_continuous), R.drawable.mame_setting_continuous))

        //组合键
        mList.add(ItemBean(ItemBean.TYPE_COMBINATION, getStringV2(R.string.mame_setting_combination), R.drawable.mame_setting_combination))

        //摇杆
        mList.add(ItemBean(ItemBean.TYPE_JOYSTICK, getStringV2(R.string.mame_setting_joystick), R.drawable.mame_setting_joystick))

        // 重启游戏
        mList.add(ItemBean(ItemBean.TYPE_RESTART, getStringV2(R.string.mame_setting_restart), R.drawable.mame_setting_restart))
        // 收藏
        mList.add(ItemBean(ItemBean.TYPE_FAV, getStringV2(R.string.mame_setting_collect), R.drawable.mame_setting_item_favorites, flag = mIsFav))
        if (mHasStrategy) {
            ItemBean(ItemBean.TYPE_STRATEGY, getStringV2(R.string.mame_setting_raiders), R.drawable.mame_setting_raiders).let {
                mList.add(it)
            }

        }
    }

    /**
     * 更新加速描述
     */
    private fun updateSpeed() {
        val jumpGameModel = EmulatorConfig.getJumpGameModel()

        when {
            // type1
            jumpGameModel.isSimulatorType1() -> {
                // Type 1 steps by 50 and wraps past 200: 100 goes to 150, then 200, then 250,
                // which is reset to 100.
                mSpeedNum += 50
                if (mSpeedNum > 200) {
                    mSpeedNum = 100
                }
            }
            // type 3 4
            jumpGameModel.isSimulatorType3Or4() -> {
                // Types 3 and 4 cycle 100, 200, 400, 600, 800 and back to 100. Any other value,
                // such as a saved 150, is left unchanged; other simulator types don't change the
                // speed at all.
                when (mSpeedNum) {
                    100 -> mSpeedNum = 200
                    200 -> mSpeedNum = 400
                    400 -> mSpeedNum = 600
                    600 -> mSpeedNum = 800
                    800 -> mSpeedNum = 100
                }
            }
        }
    }


}
