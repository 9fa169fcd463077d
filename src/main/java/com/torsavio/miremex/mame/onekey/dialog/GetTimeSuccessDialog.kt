/*
 * The dialog fills its text from the minute argument in setView, and its OK view only dismisses
 * it; a dialog built without a count shows 0.
 */
package com.torsavio.miremex.mame.onekey.dialog

import android.widget.TextView
import com.sd.modules.common.base.SelfBaseDialog
import com.torsavio.miremex.mame.R

/**
 * Shown once play time was bought: tells how many minutes were added; OK closes it.
 */
class GetTimeSuccessDialog(private val minute: Int = 0) : SelfBaseDialog() {

    override fun getContentViewId(): Int = R.layout.mame_dialog_get_time_success

    override fun setView() {
        requireView().findViewById<TextView>(R.id.tvGetTimeContent)!!.text = "获得${minute}分钟游戏时长"
    }

    override fun setListener() {
        requireView().findViewById<TextView>(R.id.tvGetTimeOk)!!.setOnClickListener {
            dismiss()
        }
    }
}
