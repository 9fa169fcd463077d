/*
 * Shows a dialog with one message and one button, created and shown at once by Builder.build or
 * Builder.buildByParams on the activity's supportFragmentManager. The message, button text and
 * outside-touch flag go through the fragment arguments Bundle and are read back in onCreate.
 * setView then puts the texts on the views. The click listener is held only as a field and is
 * cleared on dismiss.
 */
package com.sd.modules.common.base.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.sd.modules.common.R
import com.sd.modules.common.base.OnBtnClickListener
import com.sd.modules.common.base.SelfBaseDialog

/**
 * 单个按钮的弹窗
 */
open class OneBtnNormalDialog() : SelfBaseDialog() {
    private var content = ""
    private var btnText = ""
    /**
     * Nullable so an unset value falls back to false in isSetCanceledOnTouchOutside; after
     * onCreate reads arguments it is non-null, because getBoolean yields false for a missing key.
     */
    private var mIsSetCanceledOnTouchOutside: Boolean? = null

    /**
     * Only the display values go into arguments, so they survive fragment recreation; the listener
     * is a plain field, so a dialog rebuilt through the no-argument constructor has none. A null
     * builder flag is stored as false.
     */
    constructor(builder: Builder) : this() {
        mOnBtnClickListener = builder.listener
        val args = Bundle().apply {
            putString("content", builder.content)
            putString("btnText", builder.btnText)
            putBoolean(
                "mIsSetCanceledOnTouchOutside",
                builder.isSetCanceledOnTouchOutside ?: false
            )
        }
        arguments = args
    }

    override fun getContentViewId(): Int = R.layout.base_dialog_one_btn_normal
    override fun isSetCanceledOnTouchOutside(): Boolean = mIsSetCanceledOnTouchOutside
        ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, content and btnText stay empty strings and the flag stays null, which
        // is treated as false.
        arguments?.let {
            content = it.getString("content") ?: ""
            btnText = it.getString("btnText") ?: ""
            mIsSetCanceledOnTouchOutside = it.getBoolean("mIsSetCanceledOnTouchOutside")
        }
    }

    /**
     * 弹窗消失
     */
    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        // Clearing the listener drops whatever the caller captured in it, so nothing is forwarded
        // after dismissal.
        mOnBtnClickListener = null
    }

    override fun setListener() {
        super.setListener()
        // The click only forwards to the listener; the dialog does not dismiss itself, so the
        // listener must call dismiss to close it.
        requireView().findViewById<TextView>(R.id.vDialogBtn)!!
            .setOnClickListener { v ->
                mOnBtnClickListener?.clickBtn(this@OneBtnNormalDialog, v)
            }
    }

    override fun setView() {
        requireView().findViewById<TextView>(R.id.vDialogContent).let { vDialogContent ->
            vDialogContent!!.text = content
        }
        requireView().findViewById<TextView>(R.id.vDialogBtn).let { vDialogBtn ->
            vDialogBtn!!.text = btnText
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    open class Builder {
        var content = ""
        var btnText = ""
        var isSetCanceledOnTouchOutside: Boolean? = null
        var listener: OnBtnClickListener<Any>? = null

        /**构建*/
        fun build(activity: FragmentActivity): OneBtnNormalDialog {
            // show runs right after construction, so build both creates and displays the dialog;
            // every instance uses the class simple name as its tag.
            return OneBtnNormalDialog(this).apply {
                show(
                    activity.supportFragmentManager,
                    OneBtnNormalDialog::class.java.simpleName
                )
            }
        }

        companion object {
            /**
             * Example: buildByParams(activity, "msg", "OK") leaves the flag null, which the
             * constructor stores as false, so outside touches do not cancel the dialog.
             */
            fun buildByParams(
                activity: FragmentActivity,
                content: String,
                btnText: String,
                isSetCanceledOnTouchOutside: Boolean? = null,
                listener: OnBtnClickListener<Any>? = null
            ): OneBtnNormalDialog {
                return Builder().let {
                    it.content = content
                    it.btnText = btnText
                    it.listener = listener
                    it.isSetCanceledOnTouchOutside = isSetCanceledOnTouchOutside
                    it.build(activity)
                }
            }
        }
    }
}
