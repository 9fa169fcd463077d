/*
 * Watches the panel slide started by HandlerCallback; when it ends while the interactive page is
 * hidden, tvClose becomes visible.
 */
package com.torsavio.miremex.mame.fragment

import android.animation.Animator
import android.view.View
import android.widget.TextView
import com.torsavio.miremex.mame.R

class HandlerAnimatorListener(private val handler: HandlerCallback) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        if (!handler.fragment.isShowInterActivePage) {
            // Requires the fragment view to still exist when the animation ends.
            handler.fragment.view!!.findViewById<TextView>(R.id.tvClose).visibility =
                View.VISIBLE
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
