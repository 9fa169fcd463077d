/*
 * Passes each animation frame's Float value to PullScrollView.applyZoom, so the animator must
 * produce Float values or the cast throws.
 */
package app.user.widget

import android.animation.ValueAnimator
import com.sd.modules.user.widget.PullScrollView

class ScrollAnimatorUpdateListener(private val scrollView: PullScrollView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        PullScrollView.applyZoom(scrollView, value)
    }
}
