/*
 * Feeds each animated float into the target's rotationAngle, then invalidates it so the next draw
 * shows that angle.
 */
package app.refresh.header

import android.animation.ValueAnimator

class FloatAnimationUpdater(val target: HeaderDrawView) : ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(animation: ValueAnimator) {
        target.rotationAngle = animation.animatedValue as Float
        target.invalidate()
    }
}
