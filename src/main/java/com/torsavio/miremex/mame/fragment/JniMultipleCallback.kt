/*
 * Receives callbacks from the native multiplayer layer; only players and timeout act, and the
 * other methods are empty. A player count change goes straight to the presenter. A timeout shows
 * at most one dialog while isShowTimeoutDialog is set, pauses the emulator, and picks the dialog
 * by player count: two buttons handled by TimeoutDialogClickListener, or one blocking button
 * handled by SingleBtnClickListener.
 */
package com.torsavio.miremex.mame.fragment

import app.util.AppUtils
import com.torsavio.miremex.mame.EmulatorConfig
import com.torsavio.miremex.mame.callback.JNIMultipleCallBack
import com.torsavio.miremex.mame.emulator.EmulatorManager
import com.sd.modules.common.base.dialog.SingleBtnBlockDialog
import com.sd.modules.common.base.dialog.TwoBtnNormalDialog
import com.dalvenix.core.app.BaseApp

class JniMultipleCallback(val fragment: EmulatorUIFragment) : JNIMultipleCallBack {

    override fun players(playerCount: Int) {
        fragment.mPresenter?.playerChange(playerCount)
    }

    override fun reconnect(msg: String) {
    }

    override fun timeout(msg: String) {
        // Among the listeners here, only the right button of TimeoutDialogClickListener clears
        // this flag.
        if (fragment.isShowTimeoutDialog) return
        // Users who are not logged in have the game ended before any dialog appears.
        if (!EmulatorConfig.isIsLogin()) {
            fragment.mPresenter?.endGame()
        }
        fragment.isShowTimeoutDialog = true

        // More than one player selects the two-button dialog; one or fewer selects the
        // single-button dialog.
        if (EmulatorConfig.getJumpGameModel().playerCount > 1) {
            // With no activity, the flag stays set and no dialog appears, so later timeouts are
            // ignored as well.
            val activity = fragment.activity ?: return
            EmulatorManager.pause()
            TwoBtnNormalDialog.Builder.buildByParams(
                activity, "\u6e29\u99a8\u63d0\u793a", "\u7f51\u7edc\u8fde\u63a5\u65ad\u5f00\uff0c\u53ef\u5728\u5f53\u524d\u8fdb\u5ea6\u4e0b\u4ee5\u5355\u4eba\u6a21\u5f0f\u7ee7\u7eed\u6e38\u620f\u6216\u9000\u51fa\u6a21\u62df\u5668",
                "\u9000\u51fa", "\u7ee7\u7eed\u6e38\u620f", false, TimeoutDialogClickListener(this)
            )
        } else {
            fragment.activity?.let {
                EmulatorManager.pause()
                // The message text depends only on whether the network is available.
                val msg = if (!AppUtils.isNetworkAvailable(BaseApp.getContext())) {
                    "\u7f51\u7edc\u8fde\u63a5\u65ad\u5f00\uff0c\u8bf7\u70b9\u51fb\u9000\u51fa\u623f\u95f4"
                } else {
                    "\u623f\u4e3b\u5df2\u65ad\u5f00\u94fe\u63a5,\u8bf7\u8fdb\u5165\u5176\u4ed6\u623f\u95f4\u6216\u8005\u521b\u5efa\u623f\u95f4"
                }
                SingleBtnBlockDialog.Builder.buildByParams(
                    it, msg, "\u9000\u51fa", false,
                    SingleBtnClickListener(this)
                )
            }
        }
    }

    override fun disconnect(msg: String) {
    }

    override fun waiting(msg: String) {
    }

    override fun playing(msg: String) {
    }

    override fun noData(msg: String) {
    }

    override fun init_error(msg: String) {
    }

    override fun multi_exit() {
    }
}
