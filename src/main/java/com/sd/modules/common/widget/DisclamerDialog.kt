/*
 * Shows the disclaimer as HTML read from MmkvStore under "disclaimer", with an optional close
 * icon. The icon shows only if the "isCloseEnable" argument is true. Taps on the layout go to
 * mOnBtnClickListener, which is cleared on dismiss.
 */
package com.sd.modules.common.widget

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.core.text.HtmlCompat

import com.sd.modules.common.R
import com.sd.modules.common.base.SelfBaseDialog

import app.storage.MmkvStore

import kotlinx.android.synthetic.main.dialog_disclaimer.*

class DisclamerDialog : SelfBaseDialog() {
    // Stays false when no arguments are given, which hides the close icon.
    private var closeEnabled=false


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getInt("status")
            // This must be set before setView runs, since that reads it to choose the icon
            // visibility.
            closeEnabled = it.getBoolean("isCloseEnable")
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.dialog_disclaimer
    }



    override fun setListener() {
        super.setListener()
        vDisclaimerLayout.setOnClickListener {
            mOnBtnClickListener?.clickBtn(this, it)
        }

    }

    override fun setView() {
        val disclaimer = MmkvStore.INSTANCE.getString("disclaimer")
        tvContent.text = HtmlCompat.fromHtml(disclaimer, HtmlCompat.FROM_HTML_MODE_COMPACT)
        ivClose.visibility = if(closeEnabled) View.VISIBLE else View.GONE
        ivClose.setOnClickListener {
            //取消
            dismiss()
        }


    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        // Dropping the listener means the dialog neither calls back nor holds it after dismissal.
        mOnBtnClickListener = null
    }
}
