/*
 * Continues an accepted invite once real-name data arrives. It packs that data into a
 * UserVerifiedInfoBean and looks up the room by the id passed in as userId. If the room has game
 * info, it launches that game from the current top activity.
 */
package game.invite.tips

import app.util.AppUtils
import com.sd.modules.common.base.bean.UserVerifiedInfoBean
import com.sd.modules.common.base.dialog.LaunchGameUtil
import com.sd.modules.common.base.dialog.RealNameUtils
import com.dalvenix.core.app.BaseApp
import app.rpc.ext.RoomExtApi
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.proto.RealNameInfo2 as RealNameData
import app.proto.RoomIdRequest

/**
 * userId holds a room id; respondInvite constructs this with its roomId.
 */
class RealNameCallback(val userId: Long) : RealNameUtils.CallBackRealName {
    override fun back(data: RealNameData) {
        val verifiedInfo = UserVerifiedInfoBean(
            data.isReal,
            data.name,
            data.idNum,
            data.age,
            data.playDuration
        )
        GlobalScope.launch {
            val reqRoomInfo = RoomIdRequest().apply {
                roomId = userId
            }
            val callRoomInfo = RoomExtApi.GetRoomInfo(reqRoomInfo).requestNetOnly()
            // If the lookup fails or the room has no gameInfo, nothing happens and no toast is
            // shown.
            if (callRoomInfo.hasBody()) {
                val game = callRoomInfo.body?.roomInfo?.gameInfo
                if (game != null) {
                    // Posted to the main handler because the toast and the game launch touch the
                    // UI; the top activity is looked up at that moment.
                    BaseApp.gMainHandle.post {
                        AppUtils.showToast("同意邀请,正在进入房间")
                        val activity = BaseApp.gStack.topActivity as FragmentActivity?
                        if (activity != null) {
                            LaunchGameUtil.startGame(activity, game, verifiedInfo, 1, userId)
                        }
                    }
                }
            }
        }
    }
}
