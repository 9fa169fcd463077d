/*
 * Fades the clStone group of a ReceiveStoneSuccessDialog by copying each animator frame's value
 * into its alpha. The animator must produce Float values, because any other type fails the cast.
 */
package app.telnovio.receive

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import com.sd.modules.common.R
import com.sd.modules.common.widget.telnovio.ReceiveStoneSuccessDialog

class StoneClStoneAnimListener(
    private val dialog: ReceiveStoneSuccessDialog
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        dialog.view!!.findViewById<ConstraintLayout>(R.id.clStone)!!.alpha =
            animation.animatedValue as Float
    }
}
