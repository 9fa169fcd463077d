/*
 * Shows a game invitation popup on an activity's window and turns its buttons into accept or
 * refuse replies for one room. The view writes its text views into InviteTipsHelper's shared
 * fields and starts the countdown timer that showInviteTip creates before building it. Accept and
 * one refuse path go through InviteTipsHelper.respondInvite. The other refuse path sends its own
 * request with rejectType 2 and the inviter id. Each reply ends on the main thread by dismissing
 * the tip and clearing the helper's shared state.
 */
package game.invite.tips

import app.util.AppUtils
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.sd.modules.common.base.dialog.LaunchGameUtil
import com.sd.modules.game.R
import com.dalvenix.core.app.BaseApp
import game.invite.tips.InviteTipsHelper.countDownTimer
import game.invite.tips.InviteTipsHelper.currentTip
import game.invite.tips.InviteTipsHelper.refuseTextView
import game.invite.tips.InviteTipsHelper.tipsTextView
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.proto.InviteReplyRequest
import app.rpc.ext.RoomExtApi
import cn.bingoogolapple.transformerstip.TransformersTip

class InvitePopupView(
    private val activty: Activity,
    private val roomId: Long,
    private val tipOffsetY: Int,
    private val inviterId: Long,
    private val inviterName: String?,
    private val gameName: String,
    view: View?,
    layoutResId: Int
) : TransformersTip(view, layoutResId) {
    override fun customAttributes() {
        super.customAttributes()
        setFocusable(false)
        setOutsideTouchable(false)
    }

    override fun initView(view: View) {
        val container = view.findViewById<View>(R.id.vInvitationView)
        // Resets the layout to its resting position; the refuse handler later animates it by
        // tipOffsetY.
        container.translationY = 0f
        view.findViewById<View>(R.id.vInvitationJoin).setOnClickListener {
            // When showLaunchGameDialog returns true, no accept is sent. The cast requires the
            // activity to be a FragmentActivity.
            if (!LaunchGameUtil.showLaunchGameDialog(activty as FragmentActivity)) {
                // 同意
                InviteTipsHelper.respondInvite(roomId, true)
            }
        }
        // Stored in the shared helper object, which sets them back to null after every reply.
        tipsTextView = view.findViewById(R.id.vInvitationTips)
        refuseTextView = view.findViewById(R.id.vInvitationRefuse)
        // This refuse path passes no inviterId or rejectType, so those request fields keep their
        // defaults.
        tipsTextView?.setOnClickListener {
            // 拒绝
            InviteTipsHelper.respondInvite(roomId, false)
        }
        // The root view given to initView is the container that gets animated.
        refuseTextView?.setOnClickListener(InviteDismissClickListener(view, this))
        // 游戏
        val authorTextView = view.findViewById<TextView>(R.id.vInvitationAuthor)
        // A null inviterName shows as the word null, since Kotlin string concatenation writes null
        // that way.
        authorTextView.text = inviterName + "邀请你加入游戏"
        val gameNameTextView = view.findViewById<TextView>(R.id.vInvitationGameName)
        gameNameTextView.text = gameName
        // 开启计时器
        countDownTimer?.start()
    }

    private class InviteDismissClickListener(private val container: View, private val view: InvitePopupView) : View.OnClickListener {
        override fun onClick(v: View) {
            // Stops the countdown before the reply is sent.
            countDownTimer?.cancel()
            // Slides the layout by tipOffsetY, for example -124 when no navigation bar is visible.
            container.animate().translationY(view.tipOffsetY.toFloat())
            val req = InviteReplyRequest().apply {
                this.roomId = view.roomId
                this.inviterId = view.inviterId
                rejectType = 2
            }
            // The request runs in a coroutine. Its result is posted to the main handler because
            // the toast and dismissTip touch the UI.
            GlobalScope.launch {
                val call = RoomExtApi.RefuseInvite(req).requestNetOnly()
                BaseApp.gMainHandle.post {
                    if (call.hasBody()) {
                        AppUtils.showToast("你已拒绝邀请上座")
                    } else {
                        AppUtils.showToast("操作失败," + call.error?.message)
                    }
                    // Same cleanup as respondInvite; clearing currentTip lets showInviteTip
                    // display the next invite.
                    currentTip?.dismissTip()
                    countDownTimer?.cancel()
                    tipsTextView = null
                    refuseTextView = null
                    currentTip = null
                }
            }
        }
    }
}
