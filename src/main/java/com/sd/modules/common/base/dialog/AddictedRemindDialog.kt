/*
 * Shows a reminder dialog whose body text is read from MmkvStore under "anti_addiction_notice" and
 * whose one confirm button reports back through an OnBtnClickListener. Builder holds the listener,
 * builds the dialog through the builder constructor and shows it straight away, so callers usually
 * go through Builder.BuildByParams.
 */
package com.sd.modules.common.base.dialog

import android.annotation.SuppressLint
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.sd.modules.common.R
import com.sd.modules.common.base.OnBtnClickListener
import com.sd.modules.common.base.SelfBaseDialog
import app.storage.MmkvStore

//未成年人游戏弹窗
class AddictedRemindDialog : SelfBaseDialog {

    constructor() {
    }

    @SuppressLint("ValidFragment")
    constructor(builder: AddictedRemindDialog.Builder) : this() {
        // The base-class listener set here is what setListener reads later; with the no-arg
        // constructor it stays null and button clicks do nothing.
        mOnBtnClickListener = builder.listener
    }

    override fun getContentViewId(): Int {
        return R.layout.dialog_addicted_remind
    }

    override fun isSetCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun isCanceled(): Boolean {
        return false
    }

    override fun setListener() {
        super.setListener()
        // The click passes the dialog and the clicked view with a null payload, and nothing here
        // dismisses the dialog, so that is left to the listener.
        requireView().findViewById<Button>(R.id.vDialogAddictedYes)!!.setOnClickListener {
            mOnBtnClickListener?.clickBtn(this, it, null)
        }
    }

    override fun setView() {
        val str = MmkvStore.INSTANCE.getString("anti_addiction_notice")
        requireView().findViewById<TextView>(R.id.vDialogAntiAddictionNotice)!!.text = str
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    open class Builder {
        var listener: OnBtnClickListener<Any>? = null

        /**
         * The dialog is shown under the class's simple name as the fragment tag, and the instance
         * is returned so the caller can dismiss it later.
         */
        fun build(activity: FragmentActivity): AddictedRemindDialog {
            val baseDialog: AddictedRemindDialog = AddictedRemindDialog(this)
            baseDialog.show(
                activity.supportFragmentManager,
                AddictedRemindDialog::class.java.simpleName
            )
            return baseDialog
        }

        companion object {
            fun BuildByParams(
                activity: FragmentActivity,
                listener: OnBtnClickListener<Any>? = null
            ):AddictedRemindDialog {
                return Builder().apply {
                    this.listener = listener
                }.build(activity)
            }
        }
    }
}
