/*
 * Shows a dialog with a title and one right-hand button. It is built through Builder and shown at
 * once, tagged with the class's simple name. Builder values go into the fragment arguments, which
 * onCreate reads back into fields and setView writes into the two TextViews, while the listener is
 * held only in mOnBtnClickListener. A button click calls the listener and then dismisses, and
 * onDismiss drops the listener.
 */
package com.sd.modules.common.base.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.sd.modules.common.R
import com.sd.modules.common.base.OnBtnClickListener
import com.sd.modules.common.base.SelfBaseDialog

// 单按钮弹窗：标题 + 右侧按钮
open class SingleBtnBlockDialog : SelfBaseDialog {

    /**
     * Empty constructor so the fragment framework can recreate the dialog; a recreated dialog gets
     * its values only from the saved arguments.
     */
    constructor()

    /**
     * Text and the touch-outside flag travel in the arguments Bundle, but the listener is only
     * assigned to the field, so a recreated instance has no listener.
     */
    constructor(builder: Builder) : this() {
        val args = Bundle()
        args.putString("title", builder.title)
        args.putString("rightBtnText", builder.rightBtnText)
        // A null flag from the Builder is stored as false.
        args.putBoolean(
            "mIsSetCanceledOnTouchOutside",
            builder.isSetCanceledOnTouchOutside ?: false
        )
        arguments = args
        mOnBtnClickListener = builder.listener
    }

    open class Builder {
        var title: String = ""
        var rightBtnText: String = ""
        var isSetCanceledOnTouchOutside: Boolean? = null
        var listener: OnBtnClickListener<Any>? = null

        companion object {

            fun buildByParams(
                activity: FragmentActivity,
                title:String,
                rightBtnText:String,
                isSetCanceledOnTouchOutside: Boolean? = null,
                listener: OnBtnClickListener<Any>? = null
            ): SingleBtnBlockDialog {
                val builder = Builder()
                builder.title = title
                builder.rightBtnText = rightBtnText
                builder.listener=listener
                builder.isSetCanceledOnTouchOutside = isSetCanceledOnTouchOutside
                // Returns a dialog that is already shown, not one still waiting for show().
                return builder.build(activity)
            }
        }

        fun build(activity: FragmentActivity): SingleBtnBlockDialog {
            val dialog = SingleBtnBlockDialog(this)
            dialog.show(activity.supportFragmentManager, SingleBtnBlockDialog::class.java.simpleName)
            return dialog
        }

    }

    /**
     * 获取当前页面的contentViewId
     */
    override fun getContentViewId(): Int =
            R.layout.base_dialog_single_btn_block

    /**
     * 获取当前页面的是否可以取消显示
     */
    override fun isSetCanceledOnTouchOutside(): Boolean =
            mIsSetCanceledOnTouchOutside ?: false



    private var title: String = ""
    private var rightBtnText: String = ""
    private var mIsSetCanceledOnTouchOutside: Boolean? = null



    /**
     * fragment参数传递，读取传递过来的参数信息
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString("title") ?: ""
            rightBtnText = it.getString("rightBtnText") ?: ""
            // getBoolean yields false when the key is missing, so this field is never null once
            // arguments exist.
            mIsSetCanceledOnTouchOutside = it.getBoolean("mIsSetCanceledOnTouchOutside")
        }
    }

    /**
     * dialog消失时，清空按钮回调
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mOnBtnClickListener = null
    }

    /**
     * 监听右侧按钮
     */
    override fun setListener() {
        super.setListener()
        // The listener gets null as its data argument, and it runs before dismiss() because
        // onDismiss sets the listener to null.
        requireView().findViewById<TextView>(R.id.vDialogRightBtn)!!.setOnClickListener {
            //会主动调用 对按钮点击的回调
            mOnBtnClickListener?.clickBtn(this, it, null)
            dismiss()
        }
    }

    /**
     * 是标题头显示文案修改
     */
    override fun setView() {
        val r = requireView()
        r.findViewById<TextView>(R.id.vDialogTitle)!!.apply {
            text = title
        }

        r.findViewById<TextView>(R.id.vDialogRightBtn)!!.apply {
            text = rightBtnText
        }

    }

    /**
     * 销毁的时候
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
