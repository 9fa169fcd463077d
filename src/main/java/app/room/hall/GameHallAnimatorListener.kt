/*
 * Drives a size animation on the room hall fragment. Each frame scales the fragment's join-image
 * and reset layout params by the animator's current value and stores that value as slideProgress.
 * The one join-image params object is assigned to five image views, so they all take the same
 * size, while the reset text view gets its own params.
 */
package app.room.hall

import android.animation.ValueAnimator
import android.widget.ImageView
import android.widget.TextView
import com.miremex.R
import com.miremex.room_hall.RoomHallFragment

/**
 * 动画监听实现类
 */

class GameHallAnimatorListener(val activity: RoomHallFragment) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Float values, or this cast fails; a value of 0.5 with
        // joinImgWidth 200 gives a width of 100.
        val fraction = animation.animatedValue as Float

        activity.joinImgParams?.width = (activity.joinImgWidth * fraction).toInt()
        activity.joinImgParams?.height = (activity.joinImgHeight * fraction).toInt()
        activity.resetParams?.width = (activity.resetWidth * fraction).toInt()
        activity.resetParams?.height = (activity.resetHeight * fraction).toInt()
        activity.slideProgress = fraction

        // Assigning layoutParams again is what makes each view lay out with the changed size.
        activity.view?.findViewById<ImageView>(R.id.vGameHallJoinImg)?.layoutParams =
            activity.joinImgParams
        activity.view?.findViewById<ImageView>(R.id.vGameHallCreateImg)?.layoutParams =
            activity.joinImgParams
        activity.view?.findViewById<ImageView>(R.id.vGameHallFindImg)?.layoutParams =
            activity.joinImgParams
        activity.view?.findViewById<ImageView>(R.id.vGameHallChooseImg)?.layoutParams =
            activity.joinImgParams
        activity.view?.findViewById<ImageView>(R.id.vGameHallChooseDefaultImg)?.layoutParams =
            activity.joinImgParams
        activity.view?.findViewById<TextView>(R.id.vGameHallChooseReset)?.layoutParams =
            activity.resetParams
    }
}
