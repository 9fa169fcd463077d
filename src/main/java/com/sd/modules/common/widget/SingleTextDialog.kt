/*
 * Arguments are copied into fields once in onCreate, and setView and isSetCanceledOnTouchOutside
 * only read those fields. Without arguments the defaults hold: no close button, and a tap outside
 * cancels the dialog.
 */
package com.sd.modules.common.widget

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.sd.modules.common.R
import com.sd.modules.common.base.SelfBaseDialog

/**
 * 单按钮文字弹窗：标题、内容、按钮文字、是否显示关闭按钮、点击外侧是否消失都由arguments传入
 * (title / content / btnText / closeBtnEnable / cancelOutsideEnable)。
 * 按钮和关闭按钮都会关闭弹窗，再回调listener。
 */
class SingleTextDialog : SelfBaseDialog() {

    interface OnDialogClickListener {
        fun onClick()

        fun onClose()
    }

    @JvmField
    var listener: OnDialogClickListener? = null

    private var title: String? = null
    private var content: String? = null
    private var btnText: String? = null
    private var closeBtnEnable = false
    private var cancelOutsideEnable = true

    override fun getContentViewId(): Int = R.layout.common_dialog_single_text

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString("title")
            content = it.getString("content")
            btnText = it.getString("btnText")
            closeBtnEnable = it.getBoolean("closeBtnEnable")
            // Only cancelOutsideEnable defaults to true when its key is missing; a missing
            // closeBtnEnable reads as false.
            cancelOutsideEnable = it.getBoolean("cancelOutsideEnable", true)
        }
    }

    override fun isSetCanceledOnTouchOutside(): Boolean = cancelOutsideEnable

    override fun setView() {
        (findViewById(R.id.vDialogTitle) as TextView).text = title
        (findViewById(R.id.vDialogContent) as TextView).let {
            it.text = content
            // Empty or missing content hides the content line rather than showing it blank.
            it.visibility = if (content.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        (findViewById(R.id.vDialogBtn) as TextView).text = btnText
        findViewById(R.id.vDialogClose).visibility = if (closeBtnEnable) View.VISIBLE else View.GONE
    }

    override fun setListener() {
        super.setListener()
        findViewById(R.id.vDialogBtn).setOnClickListener {
            // dismiss runs before the callback, so the dialog is already closing when listener
            // reacts; with no listener a tap only closes it.
            dismiss()
            listener?.onClick()
        }
        findViewById(R.id.vDialogClose).setOnClickListener {
            dismiss()
            listener?.onClose()
        }
    }
}
