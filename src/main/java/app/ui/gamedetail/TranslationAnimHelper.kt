package app.ui.gamedetail

import android.animation.ValueAnimator
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView

class TranslationAnimHelper{
    /** How far the floating view slides out when the page scrolls down. */
    @JvmField var offset:Float? = null
    @JvmField var root:View? = null
    @JvmField var animator:ValueAnimator?=null
    @JvmField var reversed = false
    @JvmField var animating = false
    var pending = false

    var favoriteView: ImageView? = null
    var isFav = false

    /**
     * Returning false lets the handler's own handleMessage run after this callback for every
     * message.
     */
    var handler = Handler(Handler.Callback { msg ->
        when (msg.what) {
            // animate the view from its current offset back to 0
            1000 -> {
                // Starts from the view's current offset, so an interrupted slide resumes smoothly;
                // an absent view starts at 0.
                animator?.setFloatValues(root?.translationY ?: 0F,0F)
                animator?.start()
                // Only ever clears the flag; a false value is left as is.
                if (reversed) {
                    reversed = !reversed
                }
            }
        }
        false
    })

    /**
     * Builds the animator once; later calls reuse it and only the handler resets its values.
     */
    fun prepareAnimator() {
        if (animator == null) {
            val v = ValueAnimator.ofFloat(0F, 0F)
            v.duration = 500
            v.addUpdateListener { root?.translationY = it.animatedValue as Float }
            v.interpolator = DecelerateInterpolator()
            animator = v
        }
    }


    /** The page is going: no more delayed slide-back, no running animation. */
    fun release() {
        handler.removeCallbacksAndMessages(null)
        animator?.cancel()
    }
}
