/*
 * Fades the critical-stone group and the stone hint of a ReceiveStoneSuccessDialog together. Each
 * animator frame's value is written to both alphas, so the two always match. The animator must
 * produce Floats, and the dialog's view must exist while it runs.
 */
package app.telnovio.receive

import android.animation.ValueAnimator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sd.modules.common.R
import com.sd.modules.common.widget.telnovio.ReceiveStoneSuccessDialog

class StoneCriticalAnimListener(
    private val dialog: ReceiveStoneSuccessDialog
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        dialog.view!!.findViewById<ConstraintLayout>(R.id.clCriticalStone)!!.alpha =
            animation.animatedValue as Float
        dialog.view!!.findViewById<TextView>(R.id.tvStoneHint)!!.alpha =
            animation.animatedValue as Float
    }
}
