/*
 * Middle step of the dialog's animation chain: when the first animator ends, this runs a 0 to 1
 * float animator for 300 ms. It feeds StoneCriticalAnimListener on each frame and hands off to
 * CountUpAnimatorListener, which starts the count-up.
 */
package app.telnovio.receive;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.sd.modules.common.widget.telnovio.ReceiveStoneSuccessDialog;

public final class FadeInAnimatorListener implements Animator.AnimatorListener {
    public final ReceiveStoneSuccessDialog dialog;

    public FadeInAnimatorListener(ReceiveStoneSuccessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        // The animator is kept on the dialog through setFloatAnimator; the next step starts only
        // when this animator ends or is cancelled.
        dialog.setFloatAnimator(animator);
        if (animator != null) {
            animator.setDuration(300L);
            animator.addUpdateListener(new StoneCriticalAnimListener(dialog));
            animator.addListener(new CountUpAnimatorListener(dialog));
            animator.start();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

}
