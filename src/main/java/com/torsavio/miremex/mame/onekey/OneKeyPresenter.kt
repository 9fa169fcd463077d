/*
 * Presenter for a one-key combo screen: it loads the player's VIP status and game roles, keeps
 * track of whether combos are switched on, and counts down the paid combo time shown to the view.
 * onCreate fetches membership and then the role. VIP users take their on/off state from
 * EmulatorConfig, while other users take the server state and remaining seconds. A Runnable on the
 * shared main handler ticks the countdown once a second until it reaches zero. optOpenState sends
 * the switch to the server, and onDestroy writes the final state back to EmulatorConfig. EventBus
 * events for purchases, ad rewards and key binding refresh the view.
 */
package com.torsavio.miremex.mame.onekey

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.launch

import com.torsavio.miremex.mame.EmulatorConfig
import com.torsavio.miremex.mame.onekey.dialog.GetTimeSuccessDialog
import com.torsavio.miremex.mame.onekey.dialog.OneKeyGetTimeDialog
import com.sd.modules.common.base.SelfBaseDialog
import com.sd.modules.common.base.SelfBasePresenter
import com.dalvenix.core.app.BaseApp

import app.rpc.ext.GameExtRequest
import app.rpc.ext.PrivilegeExtRequest

import app.ad.reward.AdRewardVerifyEvent

import app.logging.Logger

import app.proto.ComboSkill
import app.proto.GameCloseNotify
import app.proto.GameIdRequest
import app.proto.GameRoleRequest
import app.proto.EmptyRequest8
import app.proto.RoleInfo

import java.util.Locale

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OneKeyPresenter : SelfBasePresenter<IOneKeyView>() {

    /**
     * Replaced by the jump game's id in onCreate, so requests sent before that use this default.
     */
    var gameId: Long = 21L
    private var isVip: Boolean = false
    /**
     * originOpenState is the state loaded at startup; currentOpenState follows later switches and
     * is the value saved in onDestroy.
     */
    private var originOpenState: Boolean = false
    private var currentOpenState: Boolean = false
    /**
     * Combo details cached per roleId. Only successful responses are stored, so a failed load is
     * fetched again next time.
     */
    private var comboMap = hashMapOf<Int, MutableList<ComboSkill>>()

    /**
     * Remaining combo time in seconds, for example 125 is shown as "02:05". It is overwritten by
     * every role fetch and switch response, and the timer lowers it.
     */
    private var comboLeftSeconds = 0

    /**
     * Refreshes only the remaining time. It does not restart the timer or change the open state.
     */
    private fun fetchGameRole() {
        mainScope.launch {
            val roleInfo = GameExtRequest.FetchGameRole(GameIdRequest().apply {
                this.gameId = this@OneKeyPresenter.gameId
            }).requestNetOnly()
            if (roleInfo.hasBody()) {
                roleInfo.body?.let {
                    comboLeftSeconds = it.comboLeftSeconds
                    view?.refreshDuration(
                        if (comboLeftSeconds <= 0)
                            "00:00"
                        else
                            String.format(Locale.CANADA, "%02d:%02d", comboLeftSeconds / 60, comboLeftSeconds % 60)
                    )
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun buyTimeSuccess(event: BuyTimeSuccess) {
        fetchGameRole()
    }

    override fun onCreate() {
        super.onCreate()
        gameId = EmulatorConfig.getJumpGameModel().gameId
        mainScope.launch {
            val memberInfo = PrivilegeExtRequest.FetchVipInfo(EmptyRequest8()).requestNetOnly().body
            if (memberInfo != null)
                // isVip stays false when no member info comes back, so that user is handled as
                // non-VIP.
                isVip = memberInfo.isVip || memberInfo.isSvip

            val roleInfoResult = GameExtRequest.FetchGameRole(GameIdRequest().apply {
                this.gameId = this@OneKeyPresenter.gameId
            }).requestNetOnly()
            if (roleInfoResult.hasBody()) {
                roleInfoResult.body?.let {
                    view?.fetchGameRoleSuccess(it)
                    if (isVip) {
                        originOpenState = EmulatorConfig.isIsOpenCombo()
                        view?.optOpenStateSuccess(originOpenState)
                    } else {
                        view?.showGetTimeLayout()
                        comboLeftSeconds = it.comboLeftSeconds
                        view?.refreshDuration(
                            if (comboLeftSeconds <= 0)
                                "00:00"
                            else
                                String.format(Locale.CANADA, "%02d:%02d", comboLeftSeconds / 60, comboLeftSeconds % 60)
                        )
                        originOpenState = it.isOpenCombo
                        view?.optOpenStateSuccess(it.isOpenCombo)
                    }

                    currentOpenState = originOpenState
                    // The timer starts from the server flag for VIP users as well. Removing the
                    // callback first keeps two copies of the Runnable from ticking and counting
                    // down twice per second.
                    if (it.isOpenCombo) {
                        BaseApp.gMainHandle.removeCallbacks(timerTask)
                        BaseApp.gMainHandle.post(timerTask)
                    }
                }
            } else {
                view?.fetchGameRoleFailed()
            }
        }
    }

    /**
     * Pass useCache = false to force a network fetch that replaces the cached list for this role.
     */
    fun loadComboDetail(roleId: Int, useCache: Boolean = true) {
        if (useCache && comboMap.containsKey(roleId)) {
            view?.loadComboDetailSuccess(comboMap[roleId] ?: mutableListOf())
            return
        }
        mainScope.launch {
            val detailListResult = GameExtRequest.FetchRoleCombos(
                GameRoleRequest().apply {
                    this.gameId = this@OneKeyPresenter.gameId
                    this.roleId = roleId
                }
            ).requestNetOnly()
            if (detailListResult.hasBody()) {
                val comboSkills = detailListResult.body?.details?.toMutableList() ?: mutableListOf()
                view?.loadComboDetailSuccess(comboSkills)
                comboMap[roleId] = comboSkills
            } else
                view?.loadComboDetailSuccess(mutableListOf())
        }
    }

    fun loadFirstComboDetail(list: MutableList<RoleInfo>) {
        // -1 in OneKeyBigMove.lastRoleId means no role is remembered, so the first role is
        // used, or 0 when the list is empty.
        val currentRoleId = if (-1 == OneKeyBigMove.lastRoleId) {
            list.getOrNull(0)?.roleId ?: 0
        } else {
            // Scrolls to the remembered role if the list contains it, but still loads its combos
            // when it does not.
            OneKeyBigMove.lastRoleId.also {
                list.forEachIndexed { index, role ->
                    if (role.roleId == it) {
                        view?.scrollToPosition(index)
                    }
                }
            }
        }
        loadComboDetail(currentRoleId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdRewardVerifyEvent(event: AdRewardVerifyEvent) {
        // Runs on the main thread because of ThreadMode.MAIN, so view and dialog calls are made
        // directly.
        Logger.warnGlobal("PUSH_CMD_AD_REWARD_RESULT onAdRewardVerifyEvent:$event")
        // refresh game role
        fetchGameRole()

        // 看广告获取成功，弹窗提示
        if (event.success) {
            activity?.let {
                // The dialog shows EmulatorConfig.getAdvertisingMinute(), not the server's updated
                // remaining time.
                GetTimeSuccessDialog(EmulatorConfig.getAdvertisingMinute()).show(it.supportFragmentManager, "GetTimeSuccessDialog")
            }
        }
    }

    // 每秒递减剩余连招时长并刷新显示
    private var timerTask: Runnable = object : Runnable {
        override fun run() {
            // Each run decrements first and then shows the new value. Zero or less is shown as
            // "00:00".
            comboLeftSeconds--
            view?.refreshDuration(
                if (comboLeftSeconds <= 0)
                    "00:00"
                else
                    String.format(Locale.CANADA, "%02d:%02d", comboLeftSeconds / 60, comboLeftSeconds % 60)
            )
            nextTime()
        }
    }

    /**
     * When time runs out it calls optOpenState(false, ...). For a non-VIP user with exactly 0
     * seconds, that call shows OneKeyGetTimeDialog and sends no request.
     */
    private fun nextTime() {
        if (comboLeftSeconds > 0)
            BaseApp.gMainHandle.postDelayed(timerTask, 1000)
        else if (null != activity) {
            optOpenState(false, activity!!)
        } else
            view?.optOpenStateSuccess(false)
    }

    override fun onDestroy() {
        // The timer is stopped before teardown so the handler does not keep calling into a
        // destroyed presenter. The last switch state is then saved, and it becomes originOpenState
        // for VIP users on the next onCreate.
        BaseApp.gMainHandle.removeCallbacks(timerTask)
        super.onDestroy()
        EmulatorConfig.setIsOpenCombo(currentOpenState)
    }

    /**
     * 连招总开关
     *
     * @param isOpen 为 true 时关闭连招，为 false 时开启
     */
    fun optOpenState(isOpen: Boolean, activity: FragmentActivity) {
        // Non-VIP users with no time left are sent to the get-time dialog, whichever direction
        // they ask for.
        if (!isVip && 0 == comboLeftSeconds) {
            SelfBaseDialog.show(activity, OneKeyGetTimeDialog(true))
            return
        }
        mainScope.launch {
            val optOpenStatusResult = GameExtRequest.OpCombo(GameCloseNotify().apply {
                this.close = isOpen
                this.gameId = this@OneKeyPresenter.gameId
            }).requestNetOnly()
            if (optOpenStatusResult.hasBody()) {
                // If the body is null, the time falls back to 60 * 15 = 900 seconds.
                comboLeftSeconds = optOpenStatusResult.body?.comboLeftSeconds ?: 60 * 15
                // The view gets the inverted flag because isOpen = true means the combos are now
                // closed.
                view?.optOpenStateSuccess(!isOpen)
                if (isOpen) {
                    currentOpenState = false
                    BaseApp.gMainHandle.removeCallbacks(timerTask)
                } else {
                    currentOpenState = true
                    // The countdown only runs for non-VIP users; VIP time does not tick down here.
                    if (!isVip) {
                        BaseApp.gMainHandle.removeCallbacks(timerTask)
                        BaseApp.gMainHandle.post(timerTask)
                    }
                }
            } else {
                // When the error has no message, the toast text is an empty string.
                toast(optOpenStatusResult.error?.message ?: "")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateSkillBindState(event: BindKeyEvent) {
        // Passes the bind event to the view unchanged, on the main thread.
        view?.updateSkillBindState(event)
    }
}
