/*
 * Shows a centered popup advertisement whose image URL comes from the "url" argument read in
 * onCreate. setView sends URLs containing ".gif" to loadUrl and the rest to loadImage. The image
 * and the close button both report to the same mOnBtnClickListener, which tells them apart by the
 * clicked view. That listener is dropped on dismiss.
 */
package com.miremex.advertise.popup

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import com.miremex.advertise.R
import com.sd.modules.common.base.SelfBaseDialog
import app.image.ProxyImageLoader
import kotlinx.android.synthetic.main.advertise_popup_dialog.*

class HomeAdDialog : SelfBaseDialog() {

    var url: String = ""

    override fun getContentViewId(): Int {
        return R.layout.advertise_popup_dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = this.arguments
        if (bundle != null) {
            // A missing bundle or key leaves url empty rather than null.
            url = bundle.getString("url") ?: ""
        }
    }

    override fun setDialogGravity(): Int {
        return Gravity.CENTER
    }

    override fun setView() {
        if (url.contains(".gif")) {
            ProxyImageLoader.INSTANCE.loadUrl(ivBg, url)
        } else {
            ProxyImageLoader.INSTANCE.loadImage(ivBg, url)
        }
    }

    override fun setListener() {
        ivBg.setOnClickListener { v ->
            mOnBtnClickListener?.clickBtn(this@HomeAdDialog, v)
        }
        tvClose.setOnClickListener { v ->
            mOnBtnClickListener?.clickBtn(this@HomeAdDialog, v)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        // Cleared before super so the dialog holds no caller callback once dismissed.
        mOnBtnClickListener = null
        super.onDismiss(dialogInterface)
    }

}
