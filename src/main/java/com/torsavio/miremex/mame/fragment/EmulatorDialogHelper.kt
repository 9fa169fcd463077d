/*
 * Builds the popups for the emulator room screen: confirmation dialogs, small menus anchored to
 * seats and comments, and the underage play-time notices. Most methods get their host activity
 * through `presenter` and send a confirmed choice back to a presenter method such as `endGame`,
 * `leaveSeat`, `killOutUser`, `informUser` or `operateSeat`. `release()` clears `presenter`. After
 * that, methods that need the activity show nothing, and buttons on dialogs that are still open do
 * nothing. The three anchored menus share one layout and reuse its `vTipAddFriend` and
 * `vTipKickOutRoom` views under different labels.
 */
package com.torsavio.miremex.mame.fragment

import app.service.ServiceLocator
import app.util.AppUtils
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.torsavio.miremex.mame.R
import com.torsavio.miremex.mame.dialog.AntiAddictionDialog
import com.torsavio.miremex.mame.emulator.EmulatorManager
import com.torsavio.miremex.mame.ui.exit.ExitActivity
import com.sd.modules.common.base.OnBtnClickListener
import com.sd.modules.common.base.SelfBaseDialog
import com.sd.modules.common.base.dialog.OneBtnNormalDialog
import com.sd.modules.common.base.dialog.TwoBtnNormalDialog
import com.sd.modules.common.report.ReportDetailDialog
import app.proto.CommentItem
import app.proto.SeatMessage
import app.report2.ReportService2
import app.user.UserService
import cn.bingoogolapple.transformerstip.TransformersTip

class EmulatorDialogHelper(var presenter: EmulatorPresenter?) {





    /**
     * 游戏推出前的提示，并且退出了房间
     */
    fun tickOutDialog() {
        // The pause runs before the activity check, so the emulator stays paused even when no
        // dialog can be shown.
        EmulatorManager.pause()
        presenter?.activity?.let {
            OneBtnNormalDialog.Builder.buildByParams(it, "房主已经将您移出房间",
                "返回游戏厅",
                false,
                object : OnBtnClickListener<Any> {
                    override fun clickBtn(dialog: SelfBaseDialog, v: View, data: Any?) {
                        // The game ends before the dialog is dismissed, so the player cannot stay
                        // in the room after being removed.
                        presenter?.endGame()
                        dialog.dismiss()
                    }
                })
        }
    }

    /**
     * This opens `ExitActivity` instead of building a dialog here.
     */
    fun exitDialog() {
        presenter?.activity?.let {
            it.startActivity(Intent(it, ExitActivity::class.java))
        }
    }

    /**
     * Callers should run this when the screen goes away, so the helper stops holding the presenter
     * and its activity.
     */
    fun release() {
        presenter = null
    }

    /**
     * 是否真的要下座位
     */
    fun leaveDialog(v: View, roomId: Long, accountId: Long) {
        // Only the first entry is relabelled. The second entry keeps whatever state the shared
        // layout gives it.
        object : TransformersTip(v, R.layout.mame_dialog_opt_user_avatar) {
            override fun initView(view: View?) {
                view?.let { v1 ->
                    val tv = v1.findViewById<View>(R.id.vTipAddFriend) as TextView
                    tv.text = "下座"
                    //点击下座
                    tv.setOnClickListener {
                        // `dismissTip()` sits inside this block, so when presenter or activity is
                        // null the tip stays open after the tap.
                        presenter?.activity?.let {
                            TwoBtnNormalDialog.Builder.buildByParams(it, "是否确定下座", "",
                                "取消", "确定", true,
                                object : TwoBtnNormalDialog.OnBtnClickListener() {
                                    override fun clickRightBtn(dialog: TwoBtnNormalDialog, v: View): Boolean {
                                        // The click event is reported before the seat is released,
                                        // and it is reported even if `presenter` is null by then.
                                        ServiceLocator.get(ReportService2::class.java).reportEvent("v060_MameSimulator_Interaction_OfferSeat_click")
                                        presenter?.leaveSeat(roomId, accountId)
                                        dialog.dismiss()
                                        // Unlike the other confirm handlers here, this one
                                        // dismisses the dialog itself and then returns the
                                        // superclass result.
                                        return super.clickRightBtn(dialog, v)
                                    }
                                })
                            dismissTip()
                        }
                    }
                }
            }
        }.setTipGravity(528).setTipOffsetXDp(-21).setTipOffsetYDp(-14).show()
    }


    /**
     * 点击别人头像 弹出的菜单 加好友 踢人
     * 不是房主 isMasterRole，不显示踢人
     * 如果是好友 不显示加好友
     */
    fun showUserOptDialog(v: View, item: SeatMessage, isMasterRole: Boolean, isFriend: Boolean) {
        // Showing a TransformersTip anchored to a seat view can throw. The exception is printed and no
        // menu appears.
        try {
            object : TransformersTip(v, R.layout.mame_dialog_opt_user_avatar) {
                override fun initView(view: View?) {
                    view?.let { v1 ->
                        //添加好友
                        val friendView = v1.findViewById<View>(R.id.vTipAddFriend)
                        // The toast fires while the menu is being built, not when the user taps
                        // anything. It appears as soon as a friend's menu opens.
                        if (isFriend) {
                            friendView.visibility = View.GONE
                            AppUtils.showToast("已经是对方好友")
                        }
                        // The listener is attached even when the entry is hidden, which has no
                        // effect because a gone view cannot be tapped.
                        friendView.setOnClickListener {
                            presenter?.addFriendReq(item)
                            dismissTip()

                        }

                        // The kick entry is made visible only for the room owner. Otherwise it
                        // keeps the layout's default visibility.
                        if (isMasterRole) {
                            //踢人
                            val kickOut = v1.findViewById<View>(R.id.vTipKickOutRoom)
                            kickOut.visibility = View.VISIBLE
                            kickOut.setOnClickListener {
                                dismissTip()
                                // The tip is dismissed before the confirmation opens, so the two
                                // popups never show at the same time.
                                showKickOutDialog(item)
                            }
                        }

                    }
                }
            }.setTipGravity(528).setTipOffsetXDp(-21).setTipOffsetYDp(-14).show()
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }


    /**
     * 评论操作菜单 复制 举报
     */
    fun showReportDialog(anchorView: View, info: CommentItem, violateType: Int) {
        object : TransformersTip(anchorView, R.layout.mame_dialog_opt_user_avatar) {
            override fun initView(view: View?) {
                view?.let { v1 ->

                    //复制 举报
                    val tvCopy = v1.findViewById<View>(R.id.vTipAddFriend) as TextView
                    tvCopy.text = "复制"
                    tvCopy.setOnClickListener {
                        val context = tvCopy.context
                        // "clipboard" is the value of `Context.CLIPBOARD_SERVICE`.
                        val clipboard = context.getSystemService("clipboard") as ClipboardManager
                        // Only the comment text is copied, under the label "txt".
                        clipboard.setPrimaryClip(ClipData.newPlainText("txt", info.content))
                        AppUtils.showToast(context.getString(com.sd.modules.common.R.string.user_copy_success))
                        dismissTip()
                    }

                    //举报
                    (v1.findViewById<View>(R.id.vTipKickOutRoom) as TextView).apply {
                        text = "举报"
                        visibility = View.VISIBLE
                        setOnClickListener {
                            // A user cannot report their own comment. For their own comment, the
                            // menu closes and a toast appears instead of the report form.
                            if (ServiceLocator.get(UserService::class.java).isSelf(info.userId)) {
                                dismissTip()
                                AppUtils.showToast("不能举报你自己哦")
                            } else {
                                showReportDetailDialog(info, violateType)
                                dismissTip()
                            }
                        }
                    }

                }
            }
        }.setTipGravity(528).setTipOffsetXDp(-21).setTipOffsetYDp(-14).show()
    }

    /**
     * `violateType` is captured here and passed on unchanged. `informUser` receives the reason id
     * chosen in the dialog, the comment the dialog returns, and this type.
     */
    private fun showReportDetailDialog(info: CommentItem, violateType: Int) {
        presenter?.activity?.let {
            val clickListener = object : ReportDetailDialog.ReportClickListener {
                override fun onClick(v: View, id: Int, dialog: ReportDetailDialog, data: CommentItem) {
                    presenter?.informUser(id, data, violateType)
                }
            }

            // `report` carries the comment into the dialog, and the dialog hands it back as `data`
            // in `onClick`.
            ReportDetailDialog().apply {
                this.listener = clickListener
                this.report = info
            }.show(it.supportFragmentManager, ReportDetailDialog::class.java.simpleName)
        }
    }

    /**
     * 房主踢人
     */
    fun showKickOutDialog(item: SeatMessage) {
        // If `item.player` is null, the Kotlin string template puts the text "null" where the name
        // would be.
        presenter?.activity?.let {
            TwoBtnNormalDialog.Builder.buildByParams(
                it,
                "是否确定将玩家 ${item.player?.playerName} 踢出房间",
                "",
                "取消",
                "确定",
                true,
                object : TwoBtnNormalDialog.OnBtnClickListener() {
                    override fun clickRightBtn(dialog: TwoBtnNormalDialog, v: View): Boolean {
                        // Returning true without calling `dismiss` leaves closing the dialog to
                        // `TwoBtnNormalDialog`.
                        presenter?.killOutUser(item)
                        return true
                    }
                })
        }
    }

    /**
     * 防沉迷弹窗
     */
    fun showAntiAddictionWarningDialog(view: View): AntiAddictionDialog {
        // This dialog is built on the given view and does not use `presenter`, so it still works
        // after `release()`. It is returned so the caller can keep it.
        return AntiAddictionDialog(
            view,
            "法定未成年游戏时间即将结束\n1分钟后将自动退出游戏，请及时保存"
        ).onShow()
    }

    /**
     * 防沉迷弹窗
     */
    fun showAntiAddictionDialog() {
        // As in `tickOutDialog`, the emulator is paused before the activity check. Confirming the
        // dialog ends the game.
        EmulatorManager.pause()
        presenter?.activity?.let {
            OneBtnNormalDialog.Builder.buildByParams(it, "根据国家法律规定，未成年人仅可在周五、周六、周日和法定节假日每日20时至21时使用游戏服务。请在指定时间进入游戏",
                "我知道了",
                false,
                object : OnBtnClickListener<Any> {
                    override fun clickBtn(dialog: SelfBaseDialog, v: View, data: Any?) {
                        presenter?.endGame()
                        dialog.dismiss()
                    }
                })

        }
    }




    /**
     * 锁定座位
     */
    fun showLockSeatDialog(item: SeatMessage) {
        presenter?.activity?.let {
            // The current lock state picks the dialog. For a locked seat at position 3, confirming
            // calls `operateSeat(3, 2)`. For an unlocked seat at position 3, it calls
            // `operateSeat(3, 1)`.
            if (item.lock) {
                TwoBtnNormalDialog.Builder.buildByParams(
                    it,
                    "座位已锁定",
                    "确定要恢复座位开启吗？",
                    "取消",
                    "确定开启",
                    true,
                    object : TwoBtnNormalDialog.OnBtnClickListener() {
                        override fun clickRightBtn(dialog: TwoBtnNormalDialog, v: View): Boolean {
                            presenter?.operateSeat(item.position, 2)
                            return true
                        }
                    })
            } else {
                TwoBtnNormalDialog.Builder.buildByParams(
                    it,
                    "锁定座位",
                    "锁定后其他用户不能加入\n但可以由房主邀请上座～",
                    "取消",
                    "确定锁定",
                    true,
                    object : TwoBtnNormalDialog.OnBtnClickListener() {
                        override fun clickRightBtn(dialog: TwoBtnNormalDialog, v: View): Boolean {
                            presenter?.operateSeat(item.position, 1)
                            return true
                        }
                    })
            }
        }
    }



    /**
     * 重置按键布局
     */
    fun showResetKeyDialog() {
        presenter?.activity?.let {
            TwoBtnNormalDialog.Builder.buildByParams(
                it,
                "是否确定重置所有按键布局",
                "",
                "取消",
                "确定",
                true,
                object : TwoBtnNormalDialog.OnBtnClickListener() {
                    override fun clickRightBtn(dialog: TwoBtnNormalDialog, v: View): Boolean {
                        // If no input view is attached, confirming does nothing.
                        EmulatorManager.emulatorUIManager.inputView?.resetValue()
                        return true
                    }
                })
        }
    }

}
