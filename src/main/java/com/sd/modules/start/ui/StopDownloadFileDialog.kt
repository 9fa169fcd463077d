package com.sd.modules.start.ui

import android.content.DialogInterface
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import app.image.ProxyImageLoader
import com.sd.modules.common.base.SelfBaseDialog
import com.sd.modules.start.R

/**
 * Shows a confirmation dialog that reuses the delete-game layout. An image URL, a message and a
 * cancel-on-outside-touch flag are read from the arguments in onCreate, and setView then loads the
 * image and sets the text. The confirm button forwards the tap to mOnBtnClickListener and
 * dismisses the dialog, while cancel only dismisses. The listener is released on dismiss, so it
 * must be set before every show.
 */
class StopDownloadFileDialog : SelfBaseDialog() {
    private var url: String = ""
    private var content: String = ""
    /**
     * Starts as true, but a non-null arguments bundle without the "cancelOutsideEnable" key turns
     * it false through getBoolean.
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
        // Clearing the listener here means a dialog shown again without a fresh assignment only
        // closes on confirm.
        mOnBtnClickListener = null
    }

    override fun setListener() {
        requireView().findViewById<TextView>(R.id.tvOk)!!.setOnClickListener {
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
            // An empty URL, which is what a missing "url" argument becomes, is passed to the
            // loader unchanged.
            ProxyImageLoader.INSTANCE.loadImage(this, url)
        }
    }
}
