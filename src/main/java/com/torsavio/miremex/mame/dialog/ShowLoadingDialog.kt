/*
 * Shows a reconnect notice with a looping loading animation, a message picked by a status code and
 * an exit button whose taps go to a caller-supplied listener. Callers go through Builder or
 * buildByParams: build passes the Builder to the secondary constructor, which stores the listener
 * in a field and only the status in the arguments, then shows the dialog at once. setListener
 * wires the exit button to that listener, setView starts the animation and fills the message, and
 * onDismiss drops the listener.
 */
package com.torsavio.miremex.mame.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.common.util.GameTimeAnimator
import com.torsavio.miremex.mame.R
import com.opensource.svgaplayer.SVGAImageView
import com.sd.modules.common.base.OnBtnClickListener
import com.sd.modules.common.base.SelfBaseDialog

class ShowLoadingDialog() : SelfBaseDialog() {

    /**
     * Only 0, 1 and 2 set a message; any other value leaves the layout's default text. It is kept
     * in the arguments, which survive the framework's re-creation through the no-arg constructor.
     */
    private val status get() = arguments?.getInt("status") ?: 0//0对方断线;1本机网络异常;2重连倒计时


    /**
     * Copies the Builder's values into the dialog; the status goes into a fresh arguments Bundle,
     * so any earlier arguments are replaced.
     */
    constructor(builder: Builder) : this() {
        mOnBtnClickListener = builder.listener
        arguments = Bundle().apply { putInt("status", builder.status) }
    }


    override fun getContentViewId(): Int {
        return R.layout.dialog_reconnect
    }

    /**
     * Clearing the listener after dismissal turns any later exit tap into a no-op through the safe
     * call in setListener.
     */
    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        mOnBtnClickListener = null
    }


    override fun setListener() {
        super.setListener()
        requireView().findViewById<TextView>(R.id.tvExit).setOnClickListener {
            // The listener receives the dialog itself plus the tapped view, so it can dismiss the
            // dialog or tell buttons apart.
            mOnBtnClickListener?.clickBtn(this, it)
        }

    }

    override fun setView() {


        // When the fragment has no activity, let yields null and the safe call skips load, so no
        // animation starts.
        activity?.let {
            GameTimeAnimator(it, requireView().findViewById<SVGAImageView>(R.id.vIvImg))
        }?.load("common_loading", true)

        when (status) {
            0 -> {
                requireView().findViewById<TextView>(R.id.tvContent)
                    .setText("对方已断线,请耐心等候")
            }
            1 -> {
                requireView().findViewById<TextView>(R.id.tvContent)
                    .setText("你的网络异常,正在尝试重连")
            }
            // The countdown text is two string resources with a fixed "10" between them; the
            // number is not updated by this code.
            2 -> {
                requireView().findViewById<TextView>(R.id.tvContent)
                    .setText(getStringV2(R.string.mame_reconnecting) + "10" + getStringV2(R.string.mame_exit_after_seconds))
            }
        }
    }

    class Builder {

        var listener: OnBtnClickListener<Any>? = null
        var status = 0//0对方断线;1本机网络异常;2重连倒计时

        /**
         * Returns a dialog that is already shown, tagged with the class's simple name in the
         * activity's fragment manager.
         */
        fun build(activity: FragmentActivity): ShowLoadingDialog {
            return ShowLoadingDialog(this).apply {
                show(activity.supportFragmentManager, ShowLoadingDialog::class.java.simpleName)
            }
        }

        companion object {
            /**
             * With the defaults, the dialog shows status 0 and has no listener, so the exit button
             * does nothing.
             */
            fun buildByParams(activity: FragmentActivity, listener: OnBtnClickListener<Any>? = null, status: Int = 0): ShowLoadingDialog {
                return Builder().apply {
                    this.listener = listener
                    this.status = status
                }.build(activity)

            }
        }

    }


}
