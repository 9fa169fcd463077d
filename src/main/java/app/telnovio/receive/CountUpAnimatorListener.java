/*
 * Final step of the dialog's animation chain: when the preceding animator ends, this counts an
 * integer from 0 up to the critical number over 800 ms, and CountUpUpdateListener writes each
 * value to the screen.
 */
package app.telnovio.receive;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.sd.modules.common.widget.telnovio.ReceiveStoneSuccessDialog;

public final class CountUpAnimatorListener implements Animator.AnimatorListener {

    public final ReceiveStoneSuccessDialog dialog;

    public CountUpAnimatorListener(ReceiveStoneSuccessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The count runs from 0 to criticalNum; the cast truncates criticalNum to int.
        ValueAnimator animator = ValueAnimator.ofInt(0, (int) dialog.getCriticalNum());
        // Android calls onAnimationEnd after a cancel as well, so the count-up also starts when
        // the preceding animator is cancelled.
        dialog.setRotationAnimator(animator);
        if (animator != null) {
            animator.setDuration(800L);
            animator.addUpdateListener(new CountUpUpdateListener(dialog));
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
