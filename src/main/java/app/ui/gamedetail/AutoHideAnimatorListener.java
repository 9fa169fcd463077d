/*
 * Animator listener that, when a TranslationAnimHelper animation ends, schedules message 1000 on
 * that helper's handler to arrive 3000 ms after the most recent end.
 */
package app.ui.gamedetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AutoHideAnimatorListener extends AnimatorListenerAdapter {
    public final TranslationAnimHelper controller;

    public AutoHideAnimatorListener(TranslationAnimHelper translationAnimHelper) {
        this.controller = translationAnimHelper;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // restart the 3 s delay of message 1000
        if (this.controller.getHandler().hasMessages(1000)) {
            // Removing any pending copy first means repeated animation ends push the deadline back
            // rather than each leaving its own queued message.
            this.controller.getHandler().removeMessages(1000);
        }
        this.controller.getHandler().sendEmptyMessageDelayed(1000, 3000L);
    }
}
