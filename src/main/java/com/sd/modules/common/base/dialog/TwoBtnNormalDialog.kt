/*
 * Shows a dialog with a title, a message and left and right buttons, optionally with a custom
 * animation style and outside-touch cancelling. A Builder collects the settings; its constructor
 * copies the listener into a field and everything else into the fragment arguments. onCreate reads
 * the arguments back into fields, which setView and the two overridden style methods then use.
 * Each button click asks the listener's matching method whether to dismiss; by default the left
 * button closes the dialog and the right one keeps it open.
 */
package com.sd.modules.common.base.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.sd.modules.common.R
import com.sd.modules.common.base.SelfBaseDialog

import kotlinx.android.synthetic.main.base_dialog_two_btn_normal.*

open class TwoBtnNormalDialog() : SelfBaseDialog() {
    private var title = ""
    private var content = ""
    private var leftBtnText = ""
    private var rightBtnText = ""
    // Null until onCreate reads the arguments; it stays null only when the dialog has no
    // arguments.
    private var animatorStyle : Int? = null
    private var mIsSetCanceledOnTouchOutside : Boolean? = null

    // Falls back to the base style only while the field is null. A bundle from the Builder
    // constructor always holds an int, 0 when no style was chosen, so after onCreate such a dialog
    // returns that stored value.
    override fun animatorStyle(): Int {
        //动画样式
        return animatorStyle?:super.animatorStyle()
    }

    override fun getContentViewId(): Int {
        return R.layout.base_dialog_two_btn_normal
    }

    // Null means the arguments were never read, and then outside touches do not cancel the dialog.
    override fun isSetCanceledOnTouchOutside(): Boolean {
        return mIsSetCanceledOnTouchOutside?:false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString("title") ?: ""
            content = it.getString("content") ?: ""
            leftBtnText = it.getString("leftBtnText") ?: ""
            rightBtnText = it.getString("rightBtnText") ?: ""
            // getInt gives 0 and getBoolean gives false when a key is missing, so both fields
            // become non-null here.
            animatorStyle = it.getInt("animatorStyle")
            mIsSetCanceledOnTouchOutside = it.getBoolean("mIsSetCanceledOnTouchOutside")
        }
    }

    // Dropping the listener on dismiss stops stray clicks from reaching it, and the dialog stops
    // holding the caller's object.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener = null
    }

    override fun setListener() {
        super.setListener()
        // A button does nothing without a listener. With one, its return value decides: true
        // dismisses, false keeps the dialog open for the caller to handle.
        vDialogLeftBtn.setOnClickListener {
            listener?.let { listener ->
                if (listener.clickLeftBtn(this, it)) {
                    dismiss()
                }
            }
        }
        vDialogRightBtn.setOnClickListener {
            listener?.let { listener ->
                if (listener.clickRightBtn(this, it)) {
                    dismiss()
                }
            }
        }
    }

    override fun setView() {
        vDialogTitle.text = title
        vDialogContent.text = content
        vDialogLeftBtn.text = leftBtnText
        vDialogRightBtn.text = rightBtnText
    }

    private var listener: OnBtnClickListener? = null
    // The defaults make the left button close the dialog and the right button leave it open, so a
    // subclass that should close on the right button must override clickRightBtn to return true.
    abstract class OnBtnClickListener {
        open fun clickLeftBtn(dialog: TwoBtnNormalDialog, view: View) = true
        open fun clickRightBtn(dialog: TwoBtnNormalDialog, view: View) = false
    }

    constructor(build: Builder) : this() {
        listener = build.listener
        val bundle = Bundle()
        bundle.apply {
            putString("title", build.title)
            putString("content", build.content)
            putString("leftBtnText", build.leftBtnText)
            putString("rightBtnText", build.rightBtnText)
            // Null Builder values are written as 0 and false, because a Bundle int or boolean
            // cannot hold null.
            putInt("animatorStyle", build.animatorStyle?:0)
            putBoolean("mIsSetCanceledOnTouchOutside", build.isSetCanceledOnTouchOutside?:false)
        }
        arguments = bundle
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    open class Builder{
        var listener: OnBtnClickListener? = null
        var title = ""
        var content = ""
        /**
         * Both buildByParams overloads overwrite this default, so it only appears when build is
         * called on a Builder whose leftBtnText was left unchanged.
         */
        var leftBtnText = "取消"
        var rightBtnText = ""
        var animatorStyle : Int? = null
        var isSetCanceledOnTouchOutside : Boolean? = null

        companion object {
            /**
             * This overload leaves animatorStyle null, so the bundle gets 0 for it. The overload
             * below differs only by its Int animatorStyle parameter.
             */
            fun buildByParams(
                activity: FragmentActivity,
                title: String,
                content: String,
                leftBtnText: String,
                rightBtnText: String,
                isSetCanceledOnTouchOutside: Boolean? = null,
                listener: OnBtnClickListener? = null,
            ): TwoBtnNormalDialog {
                val builder = Builder()
                builder.title = title
                builder.content = content
                builder.leftBtnText = leftBtnText
                builder.rightBtnText = rightBtnText
                builder.listener = listener
                builder.isSetCanceledOnTouchOutside = isSetCanceledOnTouchOutside
                return builder.build(activity)
            }

            //对话框显示格式
            fun buildByParams(
                activity: FragmentActivity,
                title: String,
                content: String,
                leftBtnText: String,
                rightBtnText: String,
                animatorStyle: Int,
                isSetCanceledOnTouchOutside: Boolean? = null,
                listener: OnBtnClickListener? = null,
            ): TwoBtnNormalDialog {
                val builder = Builder()
                builder.title = title
                builder.content = content
                builder.leftBtnText = leftBtnText
                builder.rightBtnText = rightBtnText
                builder.animatorStyle = animatorStyle
                builder.listener = listener
                builder.isSetCanceledOnTouchOutside = isSetCanceledOnTouchOutside
                return builder.build(activity)
            }
        }

        fun build(activity: FragmentActivity): TwoBtnNormalDialog {
            val dialog = TwoBtnNormalDialog(this)
            // show is requested before returning, under the tag "TwoBtnNormalDialog".
            dialog.show(activity.supportFragmentManager, TwoBtnNormalDialog::class.java.simpleName)
            return dialog
        }
    }
}
