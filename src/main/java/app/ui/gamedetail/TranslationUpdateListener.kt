/*
 * Moves a banner holder's root vertically on every frame, so the animator must produce Float
 * values.
 */
package app.ui.gamedetail

import android.animation.ValueAnimator

class TranslationUpdateListener(private val view : BannerHolder): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.root?.translationY = animation.animatedValue as Float
    }
}
