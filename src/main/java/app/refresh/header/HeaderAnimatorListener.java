/*
 * Keeps a HeaderDrawView's state in step with its swing animator: isIdle is true while the
 * animator runs, and when it ends the angle resets to zero and the view redraws.
 */
package app.refresh.header;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class HeaderAnimatorListener extends AnimatorListenerAdapter {

    public final HeaderDrawView headerView;

    public HeaderAnimatorListener(HeaderDrawView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        headerView.isIdle = false;
        headerView.rotationAngle = 0.0F;
        headerView.invalidate();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        headerView.isIdle = true;
    }

}
