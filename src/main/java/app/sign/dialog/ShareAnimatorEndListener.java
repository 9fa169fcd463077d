/*
 * Only onAnimationEnd acts: it cancels the animator this listener was built with. That may be a
 * different animator from the one whose end triggered the call.
 */
package app.sign.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;

/**
 * Stops the share bar's slide-in animator once it has run.
 */
public final class ShareAnimatorEndListener implements Animator.AnimatorListener {
    public final ObjectAnimator animator;

    public ShareAnimatorEndListener(ObjectAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Uses the stored animator, not the animation argument, so this listener can be attached
        // to one animator and stop another.
        this.animator.cancel();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
