/*
 * Shows a two-button confirm dialog. Builder collects the texts, the outside-tap flag and the
 * click listener, then build checks them, creates the dialog and shows it at once. The secondary
 * constructor packs the texts and flag into the arguments Bundle. onCreate reads them back into
 * fields, and setView copies them onto the layout's four views. Each button click asks the
 * listener whether to dismiss. The listener lives only in a field and is dropped on dismiss.
 */
package com.sd.modules.common.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.sd.modules.common.R
import kotlinx.android.synthetic.main.base_dialog_normal.*

/**
 * 通用双按钮弹窗，通过 Builder 构建，参数经 arguments 传递
 */
class NormalDialog : SelfBaseDialog {

    private var title: String = ""
    private var content: String = ""
    private var leftBtnText: String = ""
    private var rightBtnText: String = ""
    private var listener: OnBtnClickListener? = null
    private var mIsSetCanceledOnTouchOutside: Boolean? = null

    override fun getContentViewId(): Int {
        return R.layout.base_dialog_normal
    }

    // This defaults to false, unlike the base class's true. The base isCanceled follows this
    // value, so false also makes onStart swallow the back key: neither an outside tap nor back
    // closes the dialog.
    override fun isSetCanceledOnTouchOutside(): Boolean {
        return mIsSetCanceledOnTouchOutside ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            title = getString("title") ?: ""
            content = getString("content") ?: ""
            leftBtnText = getString("leftBtnText") ?: ""
            rightBtnText = getString("rightBtnText") ?: ""
            // A missing key reads as false, which matches an unset Builder flag, since the
            // constructor stores null as false.
            mIsSetCanceledOnTouchOutside = getBoolean("mIsSetCanceledOnTouchOutside")
        }
    }

    constructor()

    constructor(builder: Builder) : this() {
        setArguments(Bundle().apply {
            putString("title", builder.title)
            putString("content", builder.content)
            putString("leftBtnText", builder.leftBtnText)
            putString("rightBtnText", builder.rightBtnText)
            putBoolean(
                "mIsSetCanceledOnTouchOutside",
                builder.isSetCanceledOnTouchOutside ?: false
            )
        })
        // The listener is kept only in this field and never in the arguments. A fragment rebuilt
        // from its arguments through the no-argument constructor has no listener, so its buttons
        // do nothing.
        this.listener = builder.listener
    }

    // The constructor takes rightBtnText before leftBtnText, and leftBtnText defaults to the same
    // text as Builder's.
    enum class DialogStyle(
        val title: String, val content: String, val rightBtnText: String,
        val leftBtnText: String = "取消"
    ) {
        SEAT_LOCK(
            "锁定座位",
            "锁定后其他用户不能加入\n但可以由房主邀请上座～",
            "确定锁定"
        ),

        SEAT_UNLOCK(
            "座位已锁定", "确定要恢复座位开启吗？", "确定开启"
        )
    }

    class Builder {
        var title: String = ""
        var content: String = ""
        var leftBtnText: String = "取消"
        var rightBtnText: String = ""
        var listener: OnBtnClickListener? = null
        var isSetCanceledOnTouchOutside: Boolean? = null

        companion object {
            /**
             * 按参数构造并显示dialog
             */
            fun buildByParams(
                activity: FragmentActivity,
                title: String,
                content: String,
                leftBtnText: String,
                rightBtnText: String,
                isSetCanceledOnTouchOutside: Boolean? = null,
                listener: OnBtnClickListener? = null
            ): NormalDialog {
                // Inside run, the bare names resolve to the function parameters, which shadow the
                // Builder properties, so each line copies a parameter into the receiver.
                return Builder().run {
                    this.title = title
                    this.content = content
                    this.leftBtnText = leftBtnText
                    this.rightBtnText = rightBtnText
                    this.listener = listener
                    this.isSetCanceledOnTouchOutside = isSetCanceledOnTouchOutside
                    build(activity)
                }
            }

            /**
             * 构造方式2
             */
            fun buildByStyle(
                activity: FragmentActivity,
                style: DialogStyle,
                listener: OnBtnClickListener? = null,
                isSetCanceledOnTouchOutside: Boolean? = null
            ): NormalDialog {
                return buildByParams(
                    activity,
                    style.title,
                    style.content,
                    style.leftBtnText,
                    style.rightBtnText,
                    isSetCanceledOnTouchOutside,
                    listener
                )
            }
        }

        fun build(activity: FragmentActivity): NormalDialog {
            // content and leftBtnText may be empty. For example, buildByParams(act, "Lock", "",
            // "", "") throws before any dialog exists, while (act, "Lock", "", "", "OK") shows a
            // dialog with blank content and a blank left button.
            if (title.isEmpty() || rightBtnText.isEmpty()) {
                throw NullPointerException("title and rightBtnText must set value")
            }
            val dialog = NormalDialog(this)
            // The dialog is shown right away under the tag NormalDialog through the base class's
            // state-loss-tolerant show, so callers get an already added instance.
            dialog.show(activity.supportFragmentManager, NormalDialog::class.java.simpleName)
            return dialog
        }
    }

    override fun setView() {
        vDialogNormalTitle.text = title
        vDialogNormalContent.text = content
        vDialogNormalLeftBtn.text = leftBtnText
        vDialogNormalRightBtn.text = rightBtnText
    }

    override fun setListener() {
        super.setListener()
        // With no listener, a click does nothing and the dialog stays open. Otherwise the
        // callback's return value decides whether to dismiss.
        vDialogNormalLeftBtn.setOnClickListener {
            listener?.let { btnListener ->
                if (btnListener.clickLeftBtn(this, it)) {
                    dismiss()
                }
            }
        }
        vDialogNormalRightBtn.setOnClickListener {
            listener?.let { btnListener ->
                if (btnListener.clickRightBtn(this, it)) {
                    dismiss()
                }
            }
        }
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cleared here so that later clicks, which go through listener?.let, no longer reach the
        // caller's listener.
        listener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // This nested class is distinct from the top-level OnBtnClickListener interface, and inside
    // this file the name resolves to it. With nothing overridden, the left button closes the
    // dialog and the right one keeps it open.
    abstract class OnBtnClickListener//统一两个参数
    {
        /**
         * 点击左侧按钮回调
         *
         * @return 为true时关闭弹窗
         */
        open fun clickLeftBtn(dialog: NormalDialog, view: View): Boolean {
            return true
        }

        /**
         * 点击右侧按钮回调
         *
         * @return 为true时关闭弹窗
         */
        open fun clickRightBtn(dialog: NormalDialog, view: View): Boolean {
            return false
        }
    }

}
