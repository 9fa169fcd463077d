/*
 * Handles the single button of the timeout dialog from JniMultipleCallback. It dismisses the
 * dialog and resumes the paused emulator. It then ends the game through the presenter when the
 * network is available, or finishes the activity when it is not.
 */
package com.torsavio.miremex.mame.fragment

import app.util.AppUtils
import android.view.View
import com.torsavio.miremex.mame.emulator.EmulatorManager
import com.sd.modules.common.base.OnBtnClickListener
import com.sd.modules.common.base.SelfBaseDialog
import com.dalvenix.core.app.BaseApp

class SingleBtnClickListener(private val callback: JniMultipleCallback) : OnBtnClickListener<Any> {

    override fun clickBtn(dialog: SelfBaseDialog, view: View, data: Any?) {
        dialog.dismiss()

        EmulatorManager.resume()
        if (AppUtils.isNetworkAvailable(BaseApp.gContext)) {
            callback.fragment.mPresenter?.endGame()
        } else {
            callback.fragment.mPresenter?.finishActivity()
        }
    }
}
