/*
 * Handles the two buttons of the multiplayer timeout dialog. The left button ends the game and
 * then defers to the base class. The right button clears the timeout flag and resumes the
 * emulator. It also leaves the online room when there is network, then swaps this fragment for a
 * new EmulatorUIFragment.
 */
package com.torsavio.miremex.mame.fragment

import app.util.AppUtils
import android.view.View
import com.torsavio.miremex.mame.R
import com.torsavio.miremex.mame.emulator.EmulatorManager
import com.sd.modules.common.base.dialog.TwoBtnNormalDialog
import com.dalvenix.core.app.BaseApp

class TimeoutDialogClickListener(private val callback: JniMultipleCallback) : TwoBtnNormalDialog.OnBtnClickListener() {

    override fun clickLeftBtn(dialog: TwoBtnNormalDialog, view: View): Boolean {
        callback.fragment.mPresenter?.endGame()
        return super.clickLeftBtn(dialog, view)
    }

    override fun clickRightBtn(dialog: TwoBtnNormalDialog, view: View): Boolean {
        // Cleared first so a later timeout can show the dialog again.
        callback.fragment.isShowTimeoutDialog = false

        EmulatorManager.resume()
        if (AppUtils.isNetworkAvailable(BaseApp.gContext)) {
            // 线上需要退出房间
            callback.fragment.mPresenter?.onlineOnlyLeaveRoom(callback.fragment.jumpGameModel.roomId)
        }

        // 重开这个fragment
        callback.fragment.activity?.let {
            // Set before the transaction so the model holds playType 0 when the replacement
            // fragment starts.
            callback.fragment.jumpGameModel.playType = 0
            it.supportFragmentManager.beginTransaction()
                .remove(callback.fragment)
                .add(R.id.sub_content, EmulatorUIFragment(), "EmulatorUIFragment")
                .commit()
        }
        return true
    }
}
