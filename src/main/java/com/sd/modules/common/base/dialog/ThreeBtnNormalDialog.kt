/*
 * Shows a dialog with a title, a message and three text buttons, set up through a Builder. The
 * Builder's values reach the dialog in two ways: the listener is assigned directly to the
 * inherited field, while every string goes into the fragment arguments and is read back in
 * onCreate, then written to the views in setView. Every button reports to the same listener, which
 * must tell the buttons apart by the view it receives. The dialog never dismisses itself on a
 * click.
 */
package com.sd.modules.common.base.dialog

import android.content.DialogInterface
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.sd.modules.common.R
import com.sd.modules.common.base.OnBtnClickListener
import com.sd.modules.common.base.SelfBaseDialog

import kotlinx.android.synthetic.main.base_dialog_three_btn_normal.*

/**
 * 3个按钮
 */
class ThreeBtnNormalDialog() : SelfBaseDialog() {
    // Each text field starts empty and stays empty if the arguments lack its key or hold null for
    // it.
    private var title = ""          //标题
    private var content = ""        //内容
    private var contentTop = ""     //按钮1内容
    private var contentMiddle = ""  //按钮2内容
    private var contentBottom = ""  //按钮3内容
    override fun getContentViewId(): Int {
        return R.layout.base_dialog_three_btn_normal
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are restored when the fragment is recreated, so the text comes back from here;
        // with no arguments all five fields keep their empty defaults.
        arguments?.let {
            title = it.getString("title") ?: ""
            content = it.getString("content") ?: ""
            contentTop = it.getString("contentTop") ?: ""
            contentMiddle = it.getString("contentMiddle") ?: ""
            contentBottom = it.getString("contentBottom") ?: ""
        }
    }
    // Clearing the listener on dismiss means later clicks reach nothing and the dialog stops
    // holding the caller's listener.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mOnBtnClickListener = null
    }
    override fun setListener() {
        // Passing the clicked view lets one listener tell the three buttons apart by the view it
        // receives.
        tvSingle
            .setOnClickListener{
                mOnBtnClickListener?.clickBtn(this, it)
            }
        tvCreateRoom
            .setOnClickListener{
                mOnBtnClickListener?.clickBtn(this, it)
            }
        tvHall
            .setOnClickListener{
                mOnBtnClickListener?.clickBtn(this, it)
            }
    }
    override fun setView() {
        vDialogTitle.text = title
        vDialogContent.text = content

        tvSingle.text = contentTop

        tvCreateRoom.text = contentMiddle

        tvHall.text = contentBottom
    }
    // The listener is set only here and is not stored in the bundle, so an instance created
    // through the no-argument constructor starts without it.
    constructor(build: Builder) : this() {
        mOnBtnClickListener = build.listener
        val bundle = Bundle()
        bundle.apply {
            putString("title", build.title)
            putString("content", build.content)
            putString("contentTop", build.contentTop)
            putString("contentMiddle", build.contentMiddle)
            putString("contentBottom", build.contentBottom)
        }
        arguments = bundle
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    open class Builder{
        var listener: OnBtnClickListener<Any>? = null
        var title = ""
        var content = ""
        var contentTop = ""
        var contentMiddle = ""
        var contentBottom = ""

        companion object{
            /**
             * Copies each argument into a fresh Builder and hands it to build, so the returned
             * dialog has already been asked to show.
             */
            fun buildByParams(
                activity: FragmentActivity,
                listener: OnBtnClickListener<Any>? = null,
                title: String,
                content: String,
                contentTop: String,
                contentMiddle: String,
                contentBottom: String
            ): ThreeBtnNormalDialog {
                val builder = Builder()
                builder.listener = listener
                builder.title = title
                builder.content = content
                builder.contentTop = contentTop
                builder.contentMiddle = contentMiddle
                builder.contentBottom = contentBottom
                return builder.build(activity)
            }
        }

        fun build(activity: FragmentActivity): ThreeBtnNormalDialog {
            val dialog = ThreeBtnNormalDialog(this)
            // The tag is the simple class name, "ThreeBtnNormalDialog", so every instance shares
            // one tag in the fragment manager.
            dialog.show(activity.supportFragmentManager, ThreeBtnNormalDialog::class.java.simpleName)
            return dialog
        }
    }
}
