/*
 * Saves one notification switch: updateState sets at most one field of a Setting, wraps it and
 * sends it from a coroutine on mainScope. On success the view gets onSeatChanged with the
 * requested state; on failure it gets onRoomJoined with the opposite state and the error message,
 * and a toast shows that message.
 */
package app.messagepush

import app.proto.Setting
import app.proto.SettingWrapper
import app.rpc.ext.UserRequest
import com.sd.modules.common.base.SelfBasePresenter
import kotlinx.coroutines.launch

class MessagePushPresenter : SelfBasePresenter<RoomCallback>() {
    fun updateState(type: Int, open: Boolean) {

        val wr = SettingWrapper()
        val setting = Setting()
        // 1 switches the notification on, 2 switches it off
        val state = if (open) 1 else 2
        // Types 6, 7 and any other value match no branch, so the request is sent with no field
        // set.
        when (type) {

            1 -> {
                setting.notifyReplayEnable = state
            }

            2 -> {
                setting.notifyLikeEnable = state
            }

            3 -> {
                setting.notifyFollowedEnable = state
            }

            4 -> {
                setting.notifyPrivateMsgEnable = state
            }

            5 -> {
                setting.notifyOfficialEnable = state
            }

            8 -> {
                setting.notifySystemEnable = state
            }

            9 -> {
                setting.notifyMineFullEnable = state
            }

            10 -> {
                setting.notifyMineBeStealEnable = state
            }

        }

        wr.setting = setting
        mainScope.launch {
            val resp = UserRequest.SaveUserSettingsRequest(wr).requestNetOnly()

            if (resp.hasBody()) {

                resp.body?.apply {
                    view?.onSeatChanged(type, open)
                }

            } else {
                // The opposite of open goes back to the view, so the switch it reports is the
                // state before this call.
                view?.onRoomJoined(
                    type,
                    !open,
                    resp.error?.message.toString()
                )
                toast(resp.error?.message.toString())
            }

        }
    }
}
