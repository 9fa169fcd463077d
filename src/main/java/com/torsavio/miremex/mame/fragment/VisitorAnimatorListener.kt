/*
 * Drives the panel slide started by VisitorClickListener. At start it hides tvClose and shows
 * vLayoutOpen. At end it schedules MESSAGE_MOVE 5000 ms later, which HandlerCallback uses to move
 * the panel to the fragment's translationY.
 */
package com.torsavio.miremex.mame.fragment

import android.animation.Animator
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torsavio.miremex.mame.R

class VisitorAnimatorListener(private val clickListener: VisitorClickListener) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        clickListener.fragment.view!!.findViewById<TextView>(R.id.tvClose).visibility = View.GONE
        clickListener.fragment.view!!.findViewById<ConstraintLayout>(R.id.vLayoutOpen).visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        // Clearing all pending messages first means repeated opens leave one pending move, timed
        // from the latest open.
        clickListener.fragment.handler.removeCallbacksAndMessages(null)
        clickListener.fragment.handler.sendEmptyMessageDelayed(clickListener.fragment.MESSAGE_MOVE, 5000)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
