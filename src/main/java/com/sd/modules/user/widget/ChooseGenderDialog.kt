/*
 * A bottom-anchored gender picker that passes female and male taps, with the tapped view, to the
 * caller's listener, while cancel closes the dialog itself.
 */
package com.sd.modules.user.widget

import android.content.DialogInterface
import android.view.Gravity
import com.sd.modules.common.base.SelfBaseDialog
import com.sd.modules.user.R
import kotlinx.android.synthetic.main.user_dialog_gender.*

/**************************************
 * 选择性别弹框
 **************************************/

class ChooseGenderDialog : SelfBaseDialog() {

    override fun getContentViewId(): Int {
        return R.layout.user_dialog_gender
    }

    override fun setDialogGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setView() {}

    override fun setListener() {
        itvFemale.setOnClickListener {
            mOnBtnClickListener?.clickBtn(this, it)
        }
        itvMale.setOnClickListener {
            mOnBtnClickListener?.clickBtn(this, it)
        }
        // Cancel dismisses directly and never reaches the listener, so the caller hears only about
        // a gender choice.
        tvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        mOnBtnClickListener = null
    }
}
