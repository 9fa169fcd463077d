/*
 * Collects a name and an ID number and submits them as a verification request in a dialog that
 * reports false to the base dialog for both cancel checks. Builder.build shows the dialog and
 * registers a lifecycle observer that dismisses it, if still visible, when the activity is
 * destroyed. Both buttons pass control to the caller's listener and fall back to dismiss when no
 * listener is set. The confirm button does this only after a response with a body.
 */
package com.sd.modules.common.base.dialog

import app.util.AppUtils
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.proto.RealNameInfo
import app.rpc.ext.UserRequest
import com.sd.modules.common.R
import com.sd.modules.common.base.OnBtnClickListener
import com.sd.modules.common.base.SelfBaseDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class RealNameDialog(): SelfBaseDialog() {

    /**
     * Only the listener is kept, as a field; nothing goes into arguments, since the dialog has no
     * other state.
     */
    constructor(builder: Builder) : this() {
        mOnBtnClickListener = builder.listener
    }

    override fun getContentViewId(): Int = R.layout.dialog_real_name
    override fun setListener() {
        super.setListener()
        requireView().findViewById<Button>(R.id.vDialogRealNameYes)!!
            .setOnClickListener { v ->
                val name = requireView().findViewById<EditText>(R.id.vDialogStatusName)!!.text.toString()
                val nember = requireView().findViewById<EditText>(R.id.vDialogStatusNumber)!!.text.toString()

                // Checks run in order: an empty name is reported first, and the ID field is
                // checked only once the name is filled. No request is sent until both are
                // non-empty; whitespace counts as content because isEmpty does not trim.
                if (name.isEmpty()) {
                    AppUtils.showToast("请输入姓名")
                } else if (nember.isEmpty()) {
                    AppUtils.showToast("请输入身份证")
                } else {
                    // The request suspends inside a main-dispatcher coroutine, so the toast and
                    // listener calls below run on the main thread.
                    MainScope().launch {
                        //请求
                        val response =RealNameInfo().let { body ->
                            body.realName = name
                            body.idNumber = nember
                            UserRequest.UserVerifiedRequest(body).requestNetOnly()
                        }
                        // A body means success; the listener gets null args, and dismiss runs only
                        // when the listener is null, because clickBtn returns Unit and the elvis
                        // applies to the whole safe call.
                        if (response.hasBody()) {
                            mOnBtnClickListener?.clickBtn(this@RealNameDialog, v, null) ?: dismiss()
                        } else {
                            // On failure the dialog stays open and shows an error toast, with
                            // empty text when the error or its message is null.
                            AppUtils.showToast(
                                response.error?.message ?: ""
                            )
                        }
                    }
                }
            }

        // The cancel button follows the same listener-or-dismiss rule and sends no request.
        requireView().findViewById<Button>(R.id.vDialogRealNameNo)!!
            .setOnClickListener { view ->
                mOnBtnClickListener?.clickBtn(this@RealNameDialog, view, null) ?: dismiss()
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    open class Builder {

        var listener: OnBtnClickListener<Any>? = null

        /**构建*/
        fun build(activity: FragmentActivity): RealNameDialog {
            return RealNameDialog(this).apply {
                show(activity.supportFragmentManager, RealNameDialog::class.java.simpleName)
                // The observer holds both the activity and the dialog until ON_DESTROY, then
                // dismisses the dialog if it is visible and removes itself.
                activity.lifecycle.addObserver(RealNameLifecycle(activity, this))
            }
        }

        class RealNameLifecycle(activity: FragmentActivity, dialog: RealNameDialog) : LifecycleObserver {
            var activity: FragmentActivity? = activity
            var dialog: RealNameDialog? = dialog

            @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
            fun destroy() {
                dialog?.let {
                    if (it.isVisible) {
                        it.dismiss()
                    }
                }
                activity?.lifecycle?.removeObserver(this)
            }
        }

        companion object {
            fun buildByParams(
                activity: FragmentActivity,
                listener: OnBtnClickListener<Any>? = null
            ): RealNameDialog {
                return Builder().let {
                    it.listener = listener
                    it.build(activity)
                }
            }
        }
    }

    /**
     * Both return false, so neither back nor an outside touch is reported as cancelling; setView
     * is empty because the layout needs no runtime text.
     */
    override fun isCanceled(): Boolean = false
    override fun isSetCanceledOnTouchOutside(): Boolean = false
    override fun setView() {

    }

}
