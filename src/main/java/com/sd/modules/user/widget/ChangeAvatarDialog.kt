/*
 * A bottom-anchored avatar dialog that gives the base dialog its layout, bottom gravity and a
 * bottom-to-top animation, and passes every button tap to the caller's listener.
 */
package com.sd.modules.user.widget

import android.content.DialogInterface
import android.view.Gravity
import com.sd.modules.common.base.SelfBaseDialog
import com.sd.modules.user.R
import kotlinx.android.synthetic.main.user_dialog_change_avatar.*

/**************************************
 * 设置用户头像Dialog
 **************************************/

class ChangeAvatarDialog : SelfBaseDialog() {

    override fun getContentViewId(): Int {
        return R.layout.user_dialog_change_avatar
    }

    override fun animatorStyle(): Int {
        return R.style.BottomToTopWindowAnimation
    }

    override fun setDialogGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setView() {}

    override fun setListener() {
        super.setListener()
        // All three buttons, including the last one, pass the dialog and the tapped view to the
        // caller, who tells them apart by view and decides when to dismiss.
        vUserUploadAvatar.setOnClickListener {
            mOnBtnClickListener?.clickBtn(this, it)
        }
        vUserChooseAvatar.setOnClickListener {
            mOnBtnClickListener?.clickBtn(this, it)
        }
        vUserChangeAvatarCancle.setOnClickListener {
            mOnBtnClickListener?.clickBtn(this, it)
        }
    }


    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        // Because the listener is cleared here, a dialog that is shown again stays silent until a
        // new listener is set.
        mOnBtnClickListener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
