/*
 * Shows a confirmation dialog with an image and a message, both read from the fragment arguments
 * in onCreate, before setView fills them in. The confirm button calls mOnBtnClickListener and then
 * dismisses the dialog. The cancel button only dismisses. The listener is cleared on dismiss, so a
 * caller must assign it again before each show.
 */
package com.sd.modules.start.ui

import android.content.DialogInterface
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import app.image.ProxyImageLoader
import com.sd.modules.common.base.SelfBaseDialog
import com.sd.modules.start.R

class DelGameDialog : SelfBaseDialog() {
    private var url: String = ""
    private var content: String = ""
    /**
     * Defaults to true. onCreate overwrites it whenever arguments exist, and getBoolean gives
     * false if the "cancelOutsideEnable" key is absent from a non-null bundle.
     */
    private var cancelOutsideEnabled: Boolean = true
    override fun getContentViewId(): Int {
        return R.layout.start_game_dialog_del_game
    }

    override fun isSetCanceledOnTouchOutside(): Boolean {
        return cancelOutsideEnabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            url = getString("url").orEmpty()
            content = getString("content").orEmpty()
            cancelOutsideEnabled = getBoolean("cancelOutsideEnable")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dropping the reference after dismissal keeps the dialog from holding the caller's
        // listener.
        mOnBtnClickListener = null
    }

    override fun setListener() {
        requireView().findViewById<TextView>(R.id.tvOk)!!.setOnClickListener {
            // The listener runs before dismiss, so it receives the dialog while it is still
            // showing; with no listener set, the tap only closes the dialog.
            mOnBtnClickListener?.clickBtn(this, it)
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.tvCancel)!!.setOnClickListener {
            dismiss()
        }
    }

    override fun setView() {
        requireView().findViewById<TextView>(R.id.tvContent)!!.apply {
            text = content
        }
        requireView().findViewById<ImageView>(R.id.ivAvatar)!!.apply {
            ProxyImageLoader.INSTANCE.loadImage(this, url)
        }
    }
}
