/*
 * Animator listener that, when the sign-in collapse animation ends, hides the root layout, shows
 * the success layout and cancels the animator it was given; its start, repeat and cancel callbacks
 * do nothing.
 */
package app.sign.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class AnimatorEndListener implements Animator.AnimatorListener {
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout successLayout;
    public final ObjectAnimator animator;
    
    @Override
    public void onAnimationRepeat(Animator animation) {
    }
    
    /**
     * Visibility 8 is View.GONE and 0 is View.VISIBLE, so the two layouts trade places in one
     * step.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        (this.rootLayout).setVisibility(8);
        (this.successLayout).setVisibility(0);
        (this.animator).cancel();
    }
    
    @Override
    public void onAnimationCancel(Animator animation) {
    }
    
    @Override
    public void onAnimationStart(Animator animation) {
    }
    
    public AnimatorEndListener(ConstraintLayout rootLayout, ConstraintLayout successLayout, ObjectAnimator animator) {
        super();
        this.rootLayout = rootLayout;
        this.successLayout = successLayout;
        this.animator = animator;
    }
}
