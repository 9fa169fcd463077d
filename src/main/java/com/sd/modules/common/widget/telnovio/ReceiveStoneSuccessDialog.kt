/*
 * Shows a full-screen dialog announcing how many stones were received, then plays a chain of
 * animations on top of it. Half a second after the view is created, a posted runnable drives the
 * MotionLayout to its end state and starts spinning the background frame. When that MotionLayout
 * transition completes, a 300 ms value animator is started and handed to two listeners that
 * receive this dialog. Tapping confirm posts two events through CoreUtils and dismisses. Dismissal
 * cancels the stored animators, detaches the transition listener and reports the confirm view to
 * mOnBtnClickListener.
 */
package com.sd.modules.common.widget.telnovio

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.motion.widget.MotionLayout

import com.coorchice.library.SuperTextView
import com.sd.modules.common.R
import com.sd.modules.common.base.SelfBaseDialog

import app.common.util.StatusBarUtil
import app.telnovio.receive.StoneClStoneAnimListener
import app.telnovio.receive.FadeInAnimatorListener
import app.share3.SerializableFlag
import com.sd.service.api.home.event.RefreshUserEvent
import app.core.CoreUtils

class ReceiveStoneSuccessDialog : SelfBaseDialog() {

    /**
     * Filled from the "stoneNum" argument in setView; with no arguments it stays 0.
     */
    var stoneNum = 0L
    var criticalNum = 0L
    companion object {
        const val defaultIndex = 0
    }

    /**
     * Only transitionAnimator is assigned in this class, when the MotionLayout transition
     * completes; onDismiss cancels all three and skips any that are null.
     */
    var transitionAnimator: ValueAnimator? = null
    var rotationAnimator: ValueAnimator? = null
    var floatAnimator: ValueAnimator? = null

    override fun getContentViewId(): Int {
        return R.layout.receive_stone_success_dialog
    }

    override fun animatorStyle(): Int {
        return R.style.SmallToBigWindowAnimation
    }

    /**
     * StatusBarUtil is applied to the dialog window before MATCH_PARENT is returned as the window
     * height, so the dialog must already exist here.
     */
    override fun fullScreenWindowHeight(): Int {
        StatusBarUtil.setTranslucentStatus(dialog!!.window, false)
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun setView() {
        arguments?.let {
            stoneNum = it.getLong("stoneNum")
            criticalNum = it.getLong("criticalNum")
        }
        val tvStoneNum = requireView().findViewById<TextView>(R.id.tvStoneNum)
        // The count is shown with an "x" prefix, so 25 displays as "x25".
        tvStoneNum!!.text = "x$stoneNum"

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvConfirm = view.findViewById<SuperTextView>(R.id.tvConfirm)
        // tvConfirm only hosts the delayed runnable, so onDestroyView can remove the runnable from
        // the same view if the dialog closes within 500 ms.
        tvConfirm!!.postDelayed(rotateRunnable, 500)
    }

    override fun setListener() {
        requireView().findViewById<MotionLayout>(R.id.memberlayout)!!.addTransitionListener(totalAnimListener)
        requireView().findViewById<SuperTextView>(R.id.tvConfirm)!!.setOnClickListener {
            CoreUtils.post(SerializableFlag(false))
            CoreUtils.post(RefreshUserEvent())
            dismiss()
        }
    }

    private val totalAnimListener = object : MotionLayout.TransitionListener {
        override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {

        }

        override fun onTransitionChange(
            motionLayout: MotionLayout?,
            startId: Int,
            endId: Int,
            progress: Float
        ) {
        }

        // Fires once the transition started in rotateRunnable reaches its end state, so this fade
        // stage always follows the MotionLayout motion.
        override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
            transitionAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 300L
                addUpdateListener(StoneClStoneAnimListener(this@ReceiveStoneSuccessDialog))
                addListener(FadeInAnimatorListener(this@ReceiveStoneSuccessDialog))
                start()
            }
        }

        override fun onTransitionTrigger(
            motionLayout: MotionLayout?,
            triggerId: Int,
            positive: Boolean,
            progress: Float
        ) {
        }

    }

    private val rotateRunnable = Runnable {
        // The runnable can run after the view is gone, so it returns early instead of animating
        // nothing.
        val mMotionLayout = view?.findViewById<MotionLayout>(R.id.memberlayout) ?: return@Runnable
        mMotionLayout.transitionToEnd()

        val ivStoneBg = view?.findViewById<FrameLayout>(R.id.flBg)
        // The linear 8000 ms turn runs once and then repeats 10 more times, so it spins 11 full
        // turns, about 88 seconds in total.
        val animator = ObjectAnimator.ofFloat(ivStoneBg, "rotation", 0f, 360f).apply {
            interpolator = LinearInterpolator()
            duration = 8000L
            repeatMode = ValueAnimator.RESTART
            repeatCount = 10
        }
        animator.start()
    }
    override fun onDestroyView() {
        requireView().findViewById<SuperTextView>(R.id.tvConfirm)!!.removeCallbacks(rotateRunnable)
        super.onDestroyView()

    }

    override fun onDismiss(dialog: DialogInterface) {
        transitionAnimator?.cancel()
        rotationAnimator?.cancel()
        floatAnimator?.cancel()

        // Detaching the listener means that a transition finishing after dismissal cannot start a
        // new transitionAnimator.
        view?.findViewById<MotionLayout>(R.id.memberlayout)?.removeTransitionListener(
            totalAnimListener
        )
        view?.findViewById<SuperTextView>(R.id.tvConfirm)?.let {
            // The button listener is told about the confirm view on every dismissal, not just
            // after a confirm tap.
            mOnBtnClickListener?.clickBtn(this, it)
        }

        super.onDismiss(dialog)
    }
}
