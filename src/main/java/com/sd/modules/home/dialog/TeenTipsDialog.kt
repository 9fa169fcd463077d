/*
 * Shows a bottom-anchored prompt that outside taps cannot close. It has a cancel button and a
 * teen-mode row. Both report the tap to the set button listener and then dismiss. The row also
 * opens the web route with a fixed URL and title before dismissing.
 */
package com.sd.modules.home.dialog

import android.content.DialogInterface
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.sd.modules.common.base.SelfBaseDialog
import com.sd.modules.home.R
import app.route.RouteUrls

class TeenTipsDialog : SelfBaseDialog() {

    override fun setView() {
    }

    override fun getContentViewId(): Int {
        return R.layout.home_dialog_teen_tips
    }

    override fun setDialogGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun isSetCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Clears the listener on every dismissal, so a listener set for one showing is not called
        // after that showing closes.
        mOnBtnClickListener = null
        super.onDismiss(dialog)
    }

    override fun setListener() {
        requireView().findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            mOnBtnClickListener?.clickBtn(this, it)
            dismiss()
        }
        requireView().findViewById<LinearLayout>(R.id.llTeen).setOnClickListener {
            mOnBtnClickListener?.clickBtn(this, it)
            ARouter.getInstance().build("/web/path")
                .withString("webview_url", RouteUrls.teensModel)
                .withString("webview_title", "青少年模式")
                .greenChannel()
                .navigation(context)
            dismiss()
        }
    }

}
