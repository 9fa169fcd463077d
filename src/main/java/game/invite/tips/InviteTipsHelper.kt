/*
 * Holds the one invitation tip shown at a time and sends the user's accept or refuse reply for it.
 * showInviteTip builds an InvitePopupView, which stores its text views here and starts the shared
 * countdown. respondInvite sends the reply on a coroutine and handles the result on the main
 * thread. It then dismisses the tip and clears all four fields. An accepted invite, or an accept
 * rejected with error 20011, goes on through RealNameUtils and RealNameCallback.
 */
package game.invite.tips

import com.blankj.utilcode.util.BarUtils
import app.util.AppUtils
import android.os.CountDownTimer
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.sd.modules.common.base.dialog.RealNameUtils
import com.sd.modules.game.R
import com.dalvenix.core.app.BaseApp
import app.service.ServiceLocator
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.proto.InviteReplyRequest
import app.proto.RoomRequest4
import app.rpc.ext.RoomExtApi
import cn.bingoogolapple.transformerstip.TransformersTip

object InviteTipsHelper {
    var tipsTextView: TextView? = null
    var refuseTextView: TextView? = null
    /**
     * While this is non-null and showing, showInviteTip shows no new invite.
     */
    var currentTip: TransformersTip? = null
    /**
     * Created once and reused across invites; every reply cancels it.
     */
    var countDownTimer: CountDownTimer? = null

    fun respondInvite(roomId: Long, accept: Boolean, rejectType: Int? = null, inviterId: Long? = null) {
        // 同意
        if (accept) {
            val req = RoomRequest4().apply {
                this.roomId = roomId
            }
            GlobalScope.launch {
                val call = RoomExtApi.AcceptInvite(req).requestNetOnly()
                BaseApp.gMainHandle.post {
                    if (call.hasBody()) {
                        // The top activity is read when the result arrives. If there is none, the
                        // real-name step is skipped.
                        val activity = BaseApp.gStack.topActivity as FragmentActivity?
                        if (activity != null) {
                            RealNameUtils.getRealName(activity, RealNameCallback(roomId))
                        }
                    } else {
                        //实名认证
                        if (call.error?.errorCode == 20011) {
                            val activity = BaseApp.gStack.topActivity as FragmentActivity?
                            if (activity != null) {
                                RealNameUtils.getRealName(activity, RealNameCallback(roomId))
                            }
                        } else {
                            AppUtils.showToast("操作失败," + call.error?.message)
                        }
                    }
                    // Runs on success and on failure, so a failed reply still closes the tip and
                    // frees the slot for the next invite.
                    currentTip?.dismissTip()
                    countDownTimer?.cancel()
                    tipsTextView = null
                    refuseTextView = null
                    currentTip = null
                }
            }
            // 取消 / 拒绝
        } else {
            val req = InviteReplyRequest().apply {
                this.roomId = roomId
                // Null arguments leave inviterId and rejectType at the request's own values; the
                // popup's tips text passes neither.
                if (inviterId != null) {
                    this.inviterId = inviterId
                }
                if (rejectType != null) {
                    this.rejectType = rejectType
                }
            }
            GlobalScope.launch {
                val call = RoomExtApi.RefuseInvite(req).requestNetOnly()
                BaseApp.gMainHandle.post {
                    if (call.hasBody()) {
                        AppUtils.showToast("你已拒绝邀请上座")
                    } else {
                        AppUtils.showToast("操作失败," + call.error?.message)
                    }
                    currentTip?.dismissTip()
                    countDownTimer?.cancel()
                    tipsTextView = null
                    refuseTextView = null
                    currentTip = null
                }
            }
        }
    }

    fun showInviteTip(inviterName: String?, roomId: Long, gameName: String, inviterId: Long) {
        // An invite that arrives while a tip is showing is dropped, not queued.
        if (currentTip != null && currentTip!!.isShowing) {
            return
        }
        val topActivity = BaseApp.gStack.topActivity ?: return

        if (countDownTimer == null) {
            // Runs 30000 ms in total with a tick every 1000 ms.
            countDownTimer = IgnoreCountdown(30000L, 1000L)
        }

        // Base vertical offset in dp. Only a visible navigation bar changes it.
        var tipOffsetY = -124
        val resources = topActivity.resources
        // 有导航栏时上移导航栏高度(dp)
        var navHeight = 0
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (resourceId > 0 && BarUtils.isNavBarVisible(topActivity)) {
            navHeight = resources.getDimensionPixelSize(resourceId)
        }
        if (navHeight > 0) {
            val originHeight = tipOffsetY
            // Converts the bar's pixel height to dp. For example, a 144 px bar at density 3 gives
            // 48, so tipOffsetY becomes -124 - 48 = -172.
            val heightDp = navHeight / (resources?.displayMetrics?.density ?: 3f)
            tipOffsetY = originHeight - heightDp.toInt()
        }
        // The same tipOffsetY goes to the view, for its refuse slide, and to setTipOffsetYDp. The
        // tip is anchored on the window's decor view.
        currentTip = InvitePopupView(
            topActivity,
            roomId,
            tipOffsetY,
            inviterId,
            inviterName,
            gameName,
            topActivity.window?.decorView,
            R.layout.view_invites
        )
            .setTipGravity(144)
            .setTipOffsetYDp(tipOffsetY)
            .setArrowHeightDp(0)
            .setBackgroundDimEnabled(false)
            .setShadowSizeDp(0)
            .setDismissOnTouchOutside(false)
            .show()
    }

}
