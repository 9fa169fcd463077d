/*
 * Drives the mission select screen: it loads the select list for the current jump game, spends one
 * select entry, and loads VIP info. Each call runs a network-only request in a coroutine and hands
 * a non-null body to the attached view, if there is one. When the first two calls get no body,
 * they show the error message as a toast. A main-thread event handler reacts to a verified ad
 * reward with a one-button dialog, and its button reloads the list.
 */
package com.torsavio.miremex.mame.ui.select

import android.view.View
import com.torsavio.miremex.mame.EmulatorConfig
import com.torsavio.miremex.mame.utils.MameMainScopeUtils
import com.sd.modules.common.base.OnBtnClickListener
import com.sd.modules.common.base.SelfBaseDialog
import com.sd.modules.common.base.SelfBasePresenter
import com.sd.modules.common.base.dialog.OneBtnNormalDialog
import kotlinx.coroutines.launch
import app.util.AppUtils.showToast
import app.ad.reward.AdRewardVerifyEvent
import app.rpc.ext.GameExtRequest
import app.rpc.ext.PrivilegeExtRequest
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.proto.EmptyRequest8
import app.proto.GameIdRequest3
import app.proto.IdMessage

class SelectPresenter : SelfBasePresenter<SelectView>() {
    /**
     * position is not sent to the server. It is only passed back to the view with the response, so
     * the view can update the entry that was used.
     */
    fun useMissionSelectNumber(position: Int, id: Long) {
        mainScope.launch {
            val request = IdMessage().apply { this.id = id }
            val result = GameExtRequest.UseMissionSelectNumber(request).requestNetOnly()
            if (result.hasBody()) {
                // If hasBody is true but body is still null, nothing happens, not even a toast.
                result.body?.let { body ->
                    getView()?.useMissionSelectNumber(body, position)
                }
            } else {
                // Falls back to an empty string when the result carries no error.
                showToast(result.error?.message ?: "")
            }
        }
    }

    fun fetchMissionSelectList() {
        mainScope.launch {
            // The game id is read when the call is made, so the list matches the jump game that is
            // current at that moment.
            val request = GameIdRequest3().apply { gameId = EmulatorConfig.getJumpGameModel().gameId }
            val result = GameExtRequest.FetchMissionSelectList(request).requestNetOnly()
            if (result.hasBody()) {
                result.body?.let { body ->
                    getView()?.fetchMissionSelectList(body)
                }
            } else {
                showToast(result.error?.message ?: "")
            }
        }
    }

    fun fetchVipInfo() {
        val req = EmptyRequest8()
        // Runs on the shared scope from MameMainScopeUtils instead of mainScope. A result without
        // a body is dropped silently.
        MameMainScopeUtils.getInstance().getMainScope().launch {
            val result = PrivilegeExtRequest.FetchVipInfo(req).requestNetOnly()
            if (result.hasBody()) {
                result.body?.let { body ->
                    getView()?.fetchVipInfo(body)
                }
            }
        }
    }

    /**
     * 广告奖励校验事件：提示已获得选关次数，确认后刷新选关列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdRewardVerifyEvent(event: AdRewardVerifyEvent) {
        // With no activity, no dialog is shown and the list is not reloaded for this event.
        getActivity()?.let { activity ->
            OneBtnNormalDialog.Builder.buildByParams(
                activity, "已获得3次选关次数", "确定", false, object : OnBtnClickListener<Any> {
                    override fun clickBtn(dialog: SelfBaseDialog, view: View, value: Any?) {
                        // The reload waits for the button press, not for the event's arrival.
                        fetchMissionSelectList()
                        dialog.dismiss()
                    }
                }
            )
        }
    }
}
